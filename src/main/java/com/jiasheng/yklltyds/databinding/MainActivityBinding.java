/*
 * Binds the main_activity layout: inflate builds the tree without a parent, bind casts its root to
 * LinearLayout, and the constructor resolves the top bar container and the bottom navigation view
 * once. Callers attach getRoot() themselves and then work through the two fields.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jiasheng.yklltyds.R;

public final class MainActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout topBar;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    private MainActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        topBar = rootView.findViewById(R.id.top_bar);
        bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is unattached until the caller adds it.
        return bind(inflater.inflate(R.layout.main_activity, null, false));
    }

    @NonNull
    private static MainActivityBinding bind(@NonNull View rootView) {
        return new MainActivityBinding((LinearLayout) rootView);
    }
}
