/*
 * Shows a dialog that cannot be cancelled, with a message and two buttons. show(message) sets the
 * text and then shows the dialog, and each button dismisses it before calling its Listener method.
 */
package com.draromex.utillib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jiasheng.yklltyds.R;

/**
 * Offers a new version: update now or cancel.
 */
public class VersionDialog extends Dialog {
    private final Listener listener;
    /**
     * Looked up once in the constructor so show(message) can set it directly.
     */
    private final TextView tvMessage;

    public VersionDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirm);
    }

    /**
     * The plain show() keeps whatever text was set before.
     */
    public void show(String message) {
        tvMessage.setText(message);
        show();
    }

    private void onCancel(View view) {
        dismiss();
        listener.onCancel();
    }

    private void onConfirm(View view) {
        dismiss();
        listener.onConfirm();
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
