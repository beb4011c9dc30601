// Stand-in for AndroidX RecyclerView: GridLayoutManager, a vertical grid of spanCount columns (a small replacement
// written for this project, not the library's code).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    int columns() {
        return spanCount;
    }
}
