/*
 * Binds main_mine_fragment, a LinearLayout tree with a settings image, four buttons made of an
 * image and a label each, a pointer tip image, a pointer view and low and high tip labels. inflate
 * creates the tree with the parent's layout params, optionally adds it to that parent, and hands
 * it to bind, which casts the root and lets the constructor resolve all thirteen views by id once.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.jiasheng.yklltyds.R;

public final class MainMineFragmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final AppCompatImageView ivBtn1;

    @NonNull
    public final AppCompatImageView ivBtn2;

    @NonNull
    public final AppCompatImageView ivBtn3;

    @NonNull
    public final AppCompatImageView ivBtn4;

    @NonNull
    public final MaterialTextView labelBtn1;

    @NonNull
    public final MaterialTextView labelBtn2;

    @NonNull
    public final MaterialTextView labelBtn3;

    @NonNull
    public final MaterialTextView labelBtn4;

    /**
     * pointerTip is an image view while pointer is declared as a plain View, so only View methods
     * are available on pointer without a cast.
     */
    @NonNull
    public final AppCompatImageView pointerTip;

    @NonNull
    public final View pointer;

    @NonNull
    public final MaterialTextView tipLow;

    @NonNull
    public final MaterialTextView tipHigh;

    private MainMineFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivSetting = rootView.findViewById(R.id.iv_setting);
        ivBtn1 = rootView.findViewById(R.id.iv_btn_1);
        ivBtn2 = rootView.findViewById(R.id.iv_btn_2);
        ivBtn3 = rootView.findViewById(R.id.iv_btn_3);
        ivBtn4 = rootView.findViewById(R.id.iv_btn_4);
        labelBtn1 = rootView.findViewById(R.id.label_btn_1);
        labelBtn2 = rootView.findViewById(R.id.label_btn_2);
        labelBtn3 = rootView.findViewById(R.id.label_btn_3);
        labelBtn4 = rootView.findViewById(R.id.label_btn_4);
        pointerTip = rootView.findViewById(R.id.pointer_tip);
        pointer = rootView.findViewById(R.id.pointer);
        tipLow = rootView.findViewById(R.id.tip_low);
        tipHigh = rootView.findViewById(R.id.tip_high);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout is added at most once, by the explicit addView
        // below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static MainMineFragmentBinding bind(@NonNull View rootView) {
        return new MainMineFragmentBinding((LinearLayout) rootView);
    }
}
