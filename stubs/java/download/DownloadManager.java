// Stand-in for a file-download library's manager: creates download tasks and pauses the running ones
// (a small replacement written for this project, not the library's code).
package download;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class DownloadManager {
    private static DownloadManager instance;

    final OkHttpClient client = new OkHttpClient();
    private final List<DownloadTask> running = new ArrayList<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(this, url);
    }

    /** Cancels every running task; each reports paused and loses its partial file. */
    public void pauseAll() {
        List<DownloadTask> tasks;
        synchronized (running) {
            tasks = new ArrayList<>(running);
            running.clear();
        }
        for (DownloadTask task : tasks) {
            task.pause();
        }
    }

    boolean add(DownloadTask task) {
        synchronized (running) {
            for (DownloadTask other : running) {
                if (other.getPath().equals(task.getPath())) {
                    return false;
                }
            }
            running.add(task);
            return true;
        }
    }

    void remove(DownloadTask task) {
        synchronized (running) {
            running.remove(task);
        }
    }
}
