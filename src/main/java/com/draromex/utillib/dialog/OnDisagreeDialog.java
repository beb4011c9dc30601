/*
 * Shows a dialog that cannot be cancelled, where each of its four buttons calls one Listener
 * method. Exit and agree dismiss the dialog first, while the two document links leave it open so
 * the user returns to the choice.
 */
package com.draromex.utillib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.jiasheng.yklltyds.R;

/**
 * Shown after the agreement was refused: agree after all, or leave the app.
 */
public class OnDisagreeDialog extends Dialog {
    private final Listener listener;

    public OnDisagreeDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.on_disagree_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do nothing; only exit or agree close the dialog.
        setCancelable(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this::onUserAgreement);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onPrivacyPolicy);
        findViewById(R.id.tv_exit).setOnClickListener(this::onExit);
        findViewById(R.id.tv_agree).setOnClickListener(this::onAgree);
    }

    private void onUserAgreement(View view) {
        listener.onUserAgreement();
    }

    private void onPrivacyPolicy(View view) {
        listener.onPrivacyPolicy();
    }

    private void onExit(View view) {
        // Dismisses before the callback, so the listener can leave the screen or show another
        // dialog.
        dismiss();
        listener.onExit();
    }

    private void onAgree(View view) {
        dismiss();
        listener.onAgree();
    }

    public interface Listener {
        void onAgree();

        void onExit();

        void onPrivacyPolicy();

        void onUserAgreement();
    }
}
