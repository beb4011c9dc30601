/*
 * Shows either the user agreement or the privacy policy as plain text read from a raw resource.
 * The two public start methods set one boolean extra, and that flag picks both the title and the
 * text.
 */
package com.draromex.jspagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draromex.utillib.activity.BaseActivity;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.JsContractActivityBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * @description: 用户协议 / 隐私政策
 */
public class JSContractActivity extends BaseActivity {
    /**
     * Key of the boolean extra; when it is missing, the user agreement is shown.
     */
    private static final String EXTRA_PRIVACY = "privacy";

    public static void startUserAgreement(Context context) {
        start(context, false);
    }

    public static void startPrivacyPolicy(Context context) {
        start(context, true);
    }

    private static void start(Context context, boolean privacy) {
        Intent intent = new Intent(context, JSContractActivity.class);
        intent.putExtra(EXTRA_PRIVACY, privacy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        JsContractActivityBinding binding = JsContractActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        boolean privacy = getIntent().getBooleanExtra(EXTRA_PRIVACY, false);
        // Sets the activity title, which the toolbar shows because it is the support action bar.
        setTitle(privacy ? "隐私政策" : "用户协议");
        binding.tvContent.setText(readRaw(privacy ? R.raw.privacy_policy : R.raw.user_agreement));
    }

    /**
     * Copies the whole raw resource into memory 4096 bytes at a time and decodes it as UTF-8 only
     * at the end. That way a multi-byte character split between two reads stays whole. Any
     * IOException gives empty text, and try-with-resources closes the stream in both cases.
     */
    private String readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
