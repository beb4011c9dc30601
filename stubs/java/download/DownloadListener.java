// Stand-in for a file-download library's listener: the callbacks of one download task, called on the main thread
// (a small replacement written for this project, not the library's code).
package download;

public abstract class DownloadListener {
    /** The task was queued; soFar is 0 and total -1 (not known yet). */
    protected abstract void pending(DownloadTask task, int soFar, int total);

    /** Bytes received so far and the full size (-1 when the server does not say). */
    protected abstract void progress(DownloadTask task, int soFar, int total);

    /** The file is complete at the task's path. */
    protected abstract void completed(DownloadTask task);

    /** The task was stopped by pauseAll; its partial file is removed. */
    protected abstract void paused(DownloadTask task, int soFar, int total);

    protected abstract void error(DownloadTask task, Throwable e);

    /** A task for the same path is already running, so this one was not started. */
    protected abstract void warn(DownloadTask task);
}
