/*
 * Builds one OkHttpClient and Retrofit pair lazily on the first getInstance call and reuses it
 * afterwards; ResourceManager, ConfigLoader and StartupTask all reach the network through it.
 * Responses are converted with Gson and calls are exposed as RxJava 3 Observables.
 */
package network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jiasheng.yklltyds.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import setup.AppHelper;

/**
 * The app's one Retrofit instance. Needs AppHelper.init first: the base URL is the base_url
 * string, and every request carries the header version_code with this app's versionCode.
 */
public class HttpManager {
    /**
     * Guarded by the synchronized getInstance, so concurrent first calls still build one client.
     */
    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        Context context = AppHelper.getContext();
        // Read once here; the header value stays fixed for the life of the instance.
        String versionCode = String.valueOf(getVersionCode(context));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("version_code", versionCode)
                        .build()))
                .build();
        // Retrofit requires the base_url string to end with '/', and the relative paths in
        // ApiService are appended to it.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    @SuppressWarnings("deprecation")
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info sends 0 as the header value instead of failing construction.
            return 0;
        }
    }
}
