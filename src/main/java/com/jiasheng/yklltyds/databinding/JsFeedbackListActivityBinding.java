/*
 * Inflates the feedback layout and holds typed references to its toolbar, list, input field and
 * send button, which the feedback screen wires up. inflate passes no parent, so the root gets its
 * layout params when it is set as content.
 */
package com.jiasheng.yklltyds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jiasheng.yklltyds.R;

public final class JsFeedbackListActivityBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final EditText etContent;
    public final MaterialTextView tvSend;

    private JsFeedbackListActivityBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView,
                                          EditText etContent, MaterialTextView tvSend) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.etContent = etContent;
        this.tvSend = tvSend;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static JsFeedbackListActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.js_feedback_list_activity, null, false));
    }

    private static JsFeedbackListActivityBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Any id missing
        // from the layout leaves that field null.
        return new JsFeedbackListActivityBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.et_content),
                rootView.findViewById(R.id.tv_send));
    }
}
