// Stand-in for AndroidX AppCompat: AppCompatActivity on the framework Activity (a small replacement written for
// this project, not the library's code).
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Uses the framework toolbar as this activity's action bar (the theme must have no window action bar). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The framework fragment manager, which hosts the androidx.fragment.app.Fragment stand-ins. */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
