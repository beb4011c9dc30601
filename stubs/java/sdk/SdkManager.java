// Stand-in for the app's third-party SDK setup: there is no SDK to start (a small replacement written for this
// project, not the library's code).
package sdk;

import android.app.Activity;

public class SdkManager {
    private static SdkManager instance;

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void initSdk(Activity activity) {
    }
}
