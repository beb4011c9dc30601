/*
 * Binds the pu_activity layout: a LinearLayout root holding a framework Toolbar and a list view,
 * resolved once by id in the constructor. inflate builds the tree with no parent, so the caller
 * attaches getRoot() itself.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jiasheng.yklltyds.R;

public final class PuActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private PuActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // This is android.widget.Toolbar, not the AppCompat one, so it becomes an action bar
        // through setActionBar rather than setSupportActionBar.
        toolbar = rootView.findViewById(R.id.toolbar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.pu_activity, null, false));
    }

    @NonNull
    private static PuActivityBinding bind(@NonNull View rootView) {
        return new PuActivityBinding((LinearLayout) rootView);
    }
}
