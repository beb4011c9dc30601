/*
 * Shows the app's own icon, label and version name, all read from the package manager when the
 * screen is created. The toolbar's back arrow behaves like the back button.
 */
package com.draromex.jspagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.draromex.utillib.activity.BaseActivity;
import com.jiasheng.yklltyds.databinding.JsAboutActivityBinding;

/**
 * @description: 关于我们
 */
public class JSAboutActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, JSAboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        JsAboutActivityBinding binding = JsAboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        // Icon and label come from the running app's ApplicationInfo, so no package lookup can
        // fail here.
        PackageManager packageManager = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        binding.ivIcon.setImageDrawable(info.loadIcon(packageManager));
        binding.tvName.setText(info.loadLabel(packageManager));
        // Looks up the app's own package. If that throws NameNotFoundException, the label keeps
        // its prefix with no version after it.
        try {
            String versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("版本号：");
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
