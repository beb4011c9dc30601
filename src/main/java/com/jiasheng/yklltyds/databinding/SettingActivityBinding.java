/*
 * Binds setting_activity: under a LinearLayout root, a framework Toolbar, five row layouts for
 * feedback, agreement, privacy, about and clearing the cache, and a FrameLayout named
 * bannerContainer. The constructor resolves them once; inflate creates the tree without a parent
 * and returns the binding for the caller to attach.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;

import com.jiasheng.yklltyds.R;

public final class SettingActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each item is typed as the row's LinearLayout, so a handler set on it covers the whole row
     * rather than one child view.
     */
    @NonNull
    public final LinearLayout itemFeedback;

    @NonNull
    public final LinearLayout itemAgreement;

    @NonNull
    public final LinearLayout itemPrivacy;

    @NonNull
    public final LinearLayout itemAbout;

    @NonNull
    public final LinearLayout itemClearCache;

    @NonNull
    public final FrameLayout bannerContainer;

    private SettingActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        itemFeedback = rootView.findViewById(R.id.item_feedback);
        itemAgreement = rootView.findViewById(R.id.item_agreement);
        itemPrivacy = rootView.findViewById(R.id.item_privacy);
        itemAbout = rootView.findViewById(R.id.item_about);
        itemClearCache = rootView.findViewById(R.id.item_clear_cache);
        bannerContainer = rootView.findViewById(R.id.banner_container);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.setting_activity, null, false));
    }

    @NonNull
    private static SettingActivityBinding bind(@NonNull View rootView) {
        return new SettingActivityBinding((LinearLayout) rootView);
    }
}
