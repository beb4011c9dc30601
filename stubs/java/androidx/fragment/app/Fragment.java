// Stand-in for AndroidX Fragment: a framework android.app.Fragment with requireContext (a small replacement
// written for this project, not the library's code).
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {

    /** The context this fragment is attached to; throws IllegalStateException when it is not attached. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
