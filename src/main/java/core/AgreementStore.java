/*
 * Stores one flag, agreed, in the private agreement preferences file; init must run before
 * isAgreed or setAgreed, and an unset flag reads as false.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user accepted the agreement, across starts.
 */
public class AgreementStore {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed() {
        return preferences.getBoolean("agreed", false);
    }

    public static void setAgreed(boolean agreed) {
        // apply changes the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean("agreed", agreed).apply();
    }
}
