/*
 * Inflates the about layout and holds typed references to the views the about screen uses. inflate
 * passes no parent, so the root gets its layout params when the activity sets it as content.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.jiasheng.yklltyds.R;

/**
 * Built only through inflate; the constructor is private.
 */
public final class JsAboutActivityBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final AppCompatImageView ivIcon;
    public final MaterialTextView tvName;
    public final MaterialTextView tvVersion;

    private JsAboutActivityBinding(LinearLayout rootView, Toolbar toolbar, AppCompatImageView ivIcon,
                                   MaterialTextView tvName, MaterialTextView tvVersion) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static JsAboutActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.js_about_activity, null, false));
    }

    private static JsAboutActivityBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Any id missing
        // from the layout leaves that field null.
        return new JsAboutActivityBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.iv_icon),
                rootView.findViewById(R.id.tv_name),
                rootView.findViewById(R.id.tv_version));
    }
}
