// Stand-in for a file-download library's task: downloads one URL over HTTP (OkHttp) on a worker thread into
// "<path>.tmp", renames it to the path when complete and reports to its listener on the main thread
// (a small replacement written for this project, not the library's code).
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final DownloadManager manager;
    private final String url;
    private String path;
    private DownloadListener listener;
    private Handler handler;
    private volatile Call call;
    private volatile boolean paused;

    DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    String getPath() {
        return path;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        handler = new Handler(Looper.getMainLooper());
        if (!manager.add(this)) {
            post(() -> listener.warn(this));
            return;
        }
        post(() -> listener.pending(this, 0, -1));
        new Thread(this::download, "DownloadTask").start();
    }

    void pause() {
        paused = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void download() {
        File tmp = new File(path + ".tmp");
        int soFar = 0;
        int total = -1;
        try {
            call = manager.client.newCall(new Request.Builder().url(url).build());
            if (paused) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                total = (int) body.contentLength();
                File parent = tmp.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        soFar += n;
                        int done = soFar;
                        int size = total;
                        post(() -> listener.progress(this, done, size));
                    }
                }
            }
            if (paused) {
                throw new IOException("Canceled");
            }
            File target = new File(path);
            target.delete();
            if (!tmp.renameTo(target)) {
                throw new IOException("Cannot rename " + tmp + " to " + target);
            }
            manager.remove(this);
            post(() -> listener.completed(this));
        } catch (Exception e) {
            tmp.delete();
            manager.remove(this);
            if (paused) {
                int done = soFar;
                int size = total;
                handler.post(() -> {
                    if (listener != null) {
                        listener.paused(this, done, size);
                    }
                });
            } else {
                post(() -> listener.error(this, e));
            }
        }
    }

    /** Runs a callback on the main thread unless the task has been paused since. */
    private void post(Runnable callback) {
        handler.post(() -> {
            if (listener != null && !paused) {
                callback.run();
            }
        });
    }
}
