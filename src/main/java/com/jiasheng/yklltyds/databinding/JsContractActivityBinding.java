/*
 * Inflates the agreement text layout and holds typed references to its toolbar and content view,
 * which the contract screen fills.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import com.google.android.material.textview.MaterialTextView;
import com.jiasheng.yklltyds.R;

public final class JsContractActivityBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final MaterialTextView tvContent;

    private JsContractActivityBinding(LinearLayout rootView, Toolbar toolbar, MaterialTextView tvContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static JsContractActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.js_contract_activity, null, false));
    }

    private static JsContractActivityBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws; a missing id leaves that field null.
        return new JsContractActivityBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.tv_content));
    }
}
