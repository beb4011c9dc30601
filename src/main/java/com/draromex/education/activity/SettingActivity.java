/*
 * Settings screen that links out to the feedback, user-agreement, privacy-policy and about pages,
 * empties the app cache directory on request, and shows a banner ad under the toolbar. onCreate
 * wires each row's click handler and starts the banner load. The ad object handed back by the
 * loader is kept in a field so onDestroy can release it.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jiasheng.yklltyds.databinding.SettingActivityBinding;
import com.draromex.education.activity.main.MineFragment;
import com.draromex.jspagelib.JSAboutActivity;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.jspagelib.JSFeedbackListActivity;
import com.draromex.utillib.activity.BaseActivity;
import ad.AdManager;
import util.CommonUtils;

import java.io.File;

/**
 * @description: 设置
 */
public class SettingActivity extends BaseActivity {
    private SettingActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openFeedback(View view) {
        JSFeedbackListActivity.start(this);
    }

    private void openUserAgreement(View view) {
        JSContractActivity.startUserAgreement(this);
    }

    private void openPrivacyPolicy(View view) {
        JSContractActivity.startPrivacyPolicy(this);
    }

    private void openAbout(View view) {
        JSAboutActivity.start(this);
    }

    /**
     * The size is read before deleting so the toast can report how much was freed. Only the direct
     * children of the cache directory are listed, and each is handed to deleteFile. listFiles
     * returns null when the directory cannot be read; then nothing is deleted, but the toast still
     * shows the measured size.
     */
    private void clearCache(View view) {
        File cacheDir = getCacheDir();
        String dirSize = CommonUtils.getDirSize(cacheDir);
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                CommonUtils.deleteFile(file);
            }
        }
        showToast("释放" + dirSize);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.itemFeedback.setOnClickListener(this::openFeedback);
        binding.itemAgreement.setOnClickListener(this::openUserAgreement);
        binding.itemPrivacy.setOnClickListener(this::openPrivacyPolicy);
        binding.itemAbout.setOnClickListener(this::openAbout);
        binding.itemClearCache.setOnClickListener(this::clearCache);
        loadBannerAd();
    }

    /**
     * Set by the banner load callback and null until that callback runs, which is why onDestroy
     * checks it.
     */
    private TTNativeExpressAd expressAd;

    private void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    /**
     * The banner is the screen width minus 17 dp on each side, at a 300:45 ratio. Example: a 1080
     * px screen at density 3 gives 1080 - 51*2 = 978 px wide and (int)(978/300f*45) = 146 px high.
     */
    private void loadBannerAd() {
        String tag = MineFragment.class.getSimpleName() + "-banner";
        int width = CommonUtils.getScreenWidth(this);
        width = width - CommonUtils.dp2px(this, 17) * 2;
        int height = (int) (width / 300f * 45);
        AdManager.getInstance().loadBanner(this, binding.bannerContainer, width, height, tag, this::setExpressAd);
    }

    @Override
    protected void onDestroy() {
        // Releases the loaded ad before the activity goes away, then clears the field so the
        // reference is not held.
        if (expressAd != null) {
            expressAd.destroy();
        }
        expressAd = null;
        super.onDestroy();
    }
}
