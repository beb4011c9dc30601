// Stand-in for the app's analytics service: collects and sends nothing (a small replacement written for this
// project, not the library's code).
package stats;

import android.content.Context;

public class AppStats {
    private static AppStats instance;

    public static synchronized AppStats getInstance() {
        if (instance == null) {
            instance = new AppStats();
        }
        return instance;
    }

    public void init(Context context, String appSecret, String appId) {
    }
}
