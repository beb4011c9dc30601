/*
 * Gives typed access to the views of the long_image_activity layout, whose root must be a
 * FrameLayout or the cast in bind fails. inflate creates the tree, bind wraps it, and the
 * constructor looks up the toolbar, top view and image once, so callers read these fields instead
 * of repeating findViewById.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.jiasheng.yklltyds.R;

public final class LongImageActivityBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final AppCompatImageView ivImage;

    private LongImageActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        topView = rootView.findViewById(R.id.top_view);
        ivImage = rootView.findViewById(R.id.iv_image);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LongImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied and nothing is
        // attached, so the caller must attach getRoot() itself, for example with setContentView.
        return bind(inflater.inflate(R.layout.long_image_activity, null, false));
    }

    @NonNull
    private static LongImageActivityBinding bind(@NonNull View rootView) {
        return new LongImageActivityBinding((FrameLayout) rootView);
    }
}
