/*
 * Keeps the application context in a static field for code that has none at hand; getContext
 * returns null until init runs.
 */
package setup;

import android.content.Context;

public class AppHelper {
    private static Context context;

    public static void init(Context context) {
        AppHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
