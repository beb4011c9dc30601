// Stand-in for the app's ad service: shows no ads and sends nothing, and calls back at once so that the app's own
// flow runs on (a small replacement written for this project, not the library's code).
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdManager {
    private static AdManager instance;

    public interface InitCallback {
        void onSuccess();

        void onFail();
    }

    public interface SplashCallback {
        void onAdShow();

        void onAdClose();
    }

    public interface AdCallback {
        void onAdShow();

        void onAdClose();
    }

    public interface AdCloseCallback {
        void onAdShow();

        void onAdClose();
    }

    public interface BannerCallback {
        void onLoad(TTNativeExpressAd ad);
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Nothing to set up: reports success. */
    public void initSdk(Activity activity, Object config, InitCallback callback) {
        callback.onSuccess();
    }

    public void setAllowPersonalAds(boolean allow) {
    }

    public void preloadFullScreen() {
    }

    public void preloadSplash() {
    }

    /** No splash ad: reports it closed. */
    public void showSplashAd(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onAdClose();
    }

    public void showInterstitial(Activity activity, int position) {
    }

    /** No popup ad: reports it closed. */
    public void showPopupAd(Activity activity, int position, AdCallback callback) {
        callback.onAdClose();
    }

    public void showVideoAd(Activity activity, int position) {
    }

    /** No interstitial ad: reports it closed. */
    public void showInterstitialAd(Activity activity, int position, AdCloseCallback callback) {
        callback.onAdClose();
    }

    /** No banner: the container stays empty and the callback is never called. */
    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag, BannerCallback callback) {
    }
}
