/*
 * Shows a dialog that cannot be cancelled, where each of its four buttons calls one Listener
 * method. Disagree and agree dismiss the dialog first. The two document links leave it open, so
 * the user comes back to it after reading.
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
 * First-start dialog asking the user to accept the user agreement and the privacy policy.
 */
public class AgreementDialog extends Dialog {
    private final Listener listener;

    public AgreementDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.agreement_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do nothing; only disagree or agree close it.
        setCancelable(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this::onUserAgreement);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onPrivacyPolicy);
        findViewById(R.id.tv_disagree).setOnClickListener(this::onDisagree);
        findViewById(R.id.tv_agree).setOnClickListener(this::onAgree);
    }

    private void onUserAgreement(View view) {
        listener.onUserAgreement();
    }

    private void onPrivacyPolicy(View view) {
        listener.onPrivacyPolicy();
    }

    private void onDisagree(View view) {
        // Dismisses before the callback, so the listener can show another dialog right away.
        dismiss();
        listener.onDisagree();
    }

    private void onAgree(View view) {
        dismiss();
        listener.onAgree();
    }

    public interface Listener {
        void onAgree();

        void onDisagree();

        void onPrivacyPolicy();

        void onUserAgreement();
    }
}
