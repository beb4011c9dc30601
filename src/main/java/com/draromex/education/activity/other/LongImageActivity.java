/*
 * Shows a single image given by the "url" extra, downloading remote images into the app's files
 * directory and reusing the stored file afterwards. onCreate works out a local file name, then
 * either decodes the existing file or downloads it and decodes it on completion. showImage also
 * requests an interstitial ad each time an image is displayed. Values that do not start with
 * "http" are decoded directly as a file path.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.jiasheng.yklltyds.databinding.LongImageActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.io.File;

import ad.AdManager;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

import util.CommonUtils;

public class LongImageActivity extends BaseActivity {
    private LongImageActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = LongImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar, binding.topView);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        String url = getIntent().getStringExtra("url");
        if (url.startsWith("http")) {
            String name = CommonUtils.toFileName(url);
            // If the text after the last "?" has no dot, the query is dropped before naming the
            // file, so the same image with a different query maps to one stored file. E.g.
            // "x/pic.png?t=1" is named from "x/pic.png", while a query containing a dot keeps the
            // full URL in the name.
            if (url.contains("?")) {
                int index = url.lastIndexOf("?");
                String suffixString = url.substring(index);
                if (!suffixString.contains(".")) {
                    name = CommonUtils.toFileName(url.substring(0, index));
                }
            }
            File file = new File(getFilesDir(), name);
            // An existing file is reused without any freshness check.
            if (file.exists() && file.isFile()) {
                showImage(file.getAbsolutePath());
            } else {
                downloadImage(url, file.getAbsolutePath());
            }
        } else {
            showImage(url);
        }
    }

    private void showImage(String file) {
        // decodeFile returns null when the file cannot be decoded, leaving the image view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        binding.ivImage.setImageBitmap(bitmap);
        showInterstitialAd();
    }

    /**
     * The url may be a remote address or a local path.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LongImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Asks the shared download manager to pause its downloads when this screen is destroyed.
        DownloadManager.getInstance().pauseAll();
        super.onDestroy();
    }

    private void downloadImage(String url, String file) {
        showLoading();
        DownloadManager.getInstance().create(url).setPath(file)
                .setListener(new DownloadListener() {
                    @Override
                    protected void completed(DownloadTask downloadTask) {
                        hideLoading();
                        showImage(file);
                    }

                    @Override
                    protected void error(DownloadTask downloadTask, Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    protected void progress(DownloadTask downloadTask, int downLoadSize, int totalSize) {
                        // Float percentage avoids int overflow; e.g. 300 of 1200 gives 25%.
                        setLoadingText((int) (downLoadSize * 100.0f / totalSize) + "%");
                    }

                    @Override
                    protected void paused(DownloadTask downloadTask, int breakpointDownloadSize, int totalSize) {

                    }

                    @Override
                    protected void pending(DownloadTask downloadTask, int bytesCurrent, int totalLength) {

                    }

                    @Override
                    protected void warn(DownloadTask downloadTask) {

                    }
                })
                .start();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void showInterstitialAd() {
        AdManager.getInstance().showInterstitialAd(this, 1, new AdManager.AdCloseCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
