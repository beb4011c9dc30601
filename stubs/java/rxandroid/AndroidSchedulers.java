// Stand-in for RxAndroid: the main-thread scheduler (a small replacement written for this project, not the
// library's code).
package rxandroid;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = Schedulers.from(AndroidSchedulers::postToMain);

    private AndroidSchedulers() {
    }

    /** An RxJava scheduler that runs its work on the main Looper. */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
