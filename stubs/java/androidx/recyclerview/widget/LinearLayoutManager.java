// Stand-in for AndroidX RecyclerView: LinearLayoutManager, a vertical list of one column (a small replacement
// written for this project, not the library's code).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
