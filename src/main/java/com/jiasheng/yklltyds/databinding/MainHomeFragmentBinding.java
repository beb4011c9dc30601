/*
 * Binds main_home_fragment: the constructor looks up the settings image and the list view under a
 * LinearLayout root once, and inflate either returns the tree unattached or adds it to the given
 * parent.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jiasheng.yklltyds.R;

public final class MainHomeFragmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final RecyclerView recyclerView;

    private MainHomeFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivSetting = rootView.findViewById(R.id.iv_setting);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the root's layout_ params
        // while leaving attachment to the attachToParent flag; when that flag is true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static MainHomeFragmentBinding bind(@NonNull View rootView) {
        return new MainHomeFragmentBinding((LinearLayout) rootView);
    }
}
