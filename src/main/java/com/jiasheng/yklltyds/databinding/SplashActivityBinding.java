/*
 * Binds splash_activity, a FrameLayout root with one inner FrameLayout, splashContainer, looked up
 * once by id. inflate creates the tree with no parent and bind casts the root, so the layout's
 * root must stay a FrameLayout.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jiasheng.yklltyds.R;

public final class SplashActivityBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout splashContainer;

    private SplashActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        splashContainer = rootView.findViewById(R.id.splash_container);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.splash_activity, null, false));
    }

    @NonNull
    private static SplashActivityBinding bind(@NonNull View rootView) {
        return new SplashActivityBinding((FrameLayout) rootView);
    }
}
