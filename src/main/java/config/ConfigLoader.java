/*
 * Fetches the remote config once per load call: the request runs on the io scheduler and results
 * come back through AndroidSchedulers.mainThread(). On success a numeric data.channel, when
 * present, is stored in the static channel field before the whole answer goes to the callback; on
 * error the callback gets null instead. The Disposable is passed on so the caller can cancel the
 * request.
 */
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import network.HttpManager;
import rxandroid.AndroidSchedulers;

/**
 * Loads the remote config; channel is taken from data.channel when the answer has one.
 */
public class ConfigLoader {
    /**
     * Starts at 0 and keeps its previous value when an answer has no data object or no channel
     * key.
     */
    public static int channel;

    public interface Callback {
        void onSubscribe(Disposable d);

        void onResult(JsonObject result);
    }

    public static void load(Callback cb) {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .getConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        cb.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement data = jsonObject.get("data");
                        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("channel")) {
                            channel = data.getAsJsonObject().get("channel").getAsInt();
                        }
                        cb.onResult(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cb.onResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
