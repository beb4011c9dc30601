/*
 * Sends the startup request with the given type on the io scheduler and observes it through
 * AndroidSchedulers.mainThread(). onReady fires after a response or after an error, so a failed
 * request never stops the app; onComplete does nothing, so onReady comes once for the single
 * response. Disposing the Disposable handed to onSubscribe cancels the request, and then onReady
 * never fires.
 */
package startup;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import network.HttpManager;
import rxandroid.AndroidSchedulers;

/**
 * Reports the start to the server; the app goes on (onReady) whether that worked or not.
 */
public class StartupTask {
    public interface Callback {
        void onReady();

        void onSubscribe(Disposable d);
    }

    public static void run(Context context, String type, Callback cb) {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .startup(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        cb.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        cb.onReady();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cb.onReady();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
