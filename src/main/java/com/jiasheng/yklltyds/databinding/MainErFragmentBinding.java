/*
 * Holds the views of the main_er_fragment layout: six image and text pairs numbered 1 to 6, a
 * settings image, a pointer image, a line view and low and high labels. inflate builds the tree
 * against an optional parent, bind casts the root to LinearLayout, and the constructor looks every
 * view up once by id so later code reads fields. Each id must be present in the layout for the
 * @NonNull fields to hold.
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

public final class MainErFragmentBinding {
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
    public final AppCompatImageView ivBtn5;

    @NonNull
    public final AppCompatImageView ivBtn6;

    @NonNull
    public final MaterialTextView tvBtn1;

    @NonNull
    public final MaterialTextView tvBtn2;

    @NonNull
    public final MaterialTextView tvBtn3;

    @NonNull
    public final MaterialTextView tvBtn4;

    @NonNull
    public final MaterialTextView tvBtn5;

    @NonNull
    public final MaterialTextView tvBtn6;

    @NonNull
    public final AppCompatImageView ivPointer;

    @NonNull
    public final View viewLine;

    @NonNull
    public final MaterialTextView tvLow;

    @NonNull
    public final MaterialTextView tvHigh;

    /**
     * Runs once per inflation; the fields are final, so inflating the layout again needs a new
     * binding.
     */
    private MainErFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivSetting = rootView.findViewById(R.id.iv_setting);
        ivBtn1 = rootView.findViewById(R.id.iv_btn_1);
        ivBtn2 = rootView.findViewById(R.id.iv_btn_2);
        ivBtn3 = rootView.findViewById(R.id.iv_btn_3);
        ivBtn4 = rootView.findViewById(R.id.iv_btn_4);
        ivBtn5 = rootView.findViewById(R.id.iv_btn_5);
        ivBtn6 = rootView.findViewById(R.id.iv_btn_6);
        tvBtn1 = rootView.findViewById(R.id.tv_btn_1);
        tvBtn2 = rootView.findViewById(R.id.tv_btn_2);
        tvBtn3 = rootView.findViewById(R.id.tv_btn_3);
        tvBtn4 = rootView.findViewById(R.id.tv_btn_4);
        tvBtn5 = rootView.findViewById(R.id.tv_btn_5);
        tvBtn6 = rootView.findViewById(R.id.tv_btn_6);
        ivPointer = rootView.findViewById(R.id.iv_pointer);
        viewLine = rootView.findViewById(R.id.view_line);
        tvLow = rootView.findViewById(R.id.tv_low);
        tvHigh = rootView.findViewById(R.id.tv_high);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attachToRoot is false
        // here and attaching is left to the flag below, so a fragment can return the root from
        // onCreateView with attachToParent false and let the framework add it. When the flag is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.main_er_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static MainErFragmentBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new MainErFragmentBinding((LinearLayout) rootView);
    }
}
