/*
 * Hosts the three bottom-navigation tabs and, on the first resume, shows a popup ad and asks the
 * server for a newer app version. Tab selection swaps one of three fragment instances, built once
 * in onCreate, into the content container. The version check passes a network response into a
 * dialog, then into downloadAndInstall. That method downloads the package into the cache
 * directory, checks its package name with isPackageOfThisApp and hands it to the system installer.
 * When the server marks an update as enforced, declining it or any download or check failure
 * finishes this activity.
 */
package com.draromex.education.activity.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.MainActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import ad.AdManager;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

import manager.ResourceManager;

import network.ApiService;
import network.HttpManager;

import rxandroid.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    private MainActivityBinding binding;
    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    /**
     * Set by checkUpdateOnce so the version request runs only on the first onResume of this
     * instance, not on every return to the screen.
     */
    private boolean updateChecked;
    /**
     * Set when the popup ad first shows, so the follow-up video ad is requested at most once per
     * activity instance even though showAd runs on every resume.
     */
    private boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.topBar);

        // A null tint list keeps the icons' own drawable colors instead of the navigation view's
        // tint.
        binding.bottomNavigation.setItemIconTintList(null);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::selectTab);
        homeFragment = new HomeFragment();
        erFragment = new ErFragment();
        mineFragment = new MineFragment();
        // The home tab is shown first; the other two fragments stay unattached until selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, homeFragment).commit();
    }

    /**
     * Maps a menu id to its fragment and marks the matching item checked by index, so the menu
     * order must be home, er, mine. Returning false tells the navigation view not to select the
     * item itself, which is why each branch calls setChecked. Ids matching none of the three
     * change nothing.
     */
    private boolean selectTab(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.home) {
            binding.bottomNavigation.getMenu().getItem(0).setChecked(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, homeFragment).commit();
        } else if (id == R.id.er) {
            binding.bottomNavigation.getMenu().getItem(1).setChecked(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, erFragment).commit();
        } else if (id == R.id.mine) {
            binding.bottomNavigation.getMenu().getItem(2).setChecked(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mineFragment).commit();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases shared resources and asks the shared download manager to pause its downloads
        // before the activity is destroyed, so an update download started here does not outlive
        // the screen.
        ResourceManager.getInstance().release();
        DownloadManager.getInstance().pauseAll();
        super.onDestroy();
    }

    /**
     * Requests version info and builds a message from the version, enforce flag and content, then
     * shows a VersionDialog. This happens only when the response code is 200 and data is non-null.
     * The call runs on the IO scheduler and its result arrives on the main thread, where the
     * dialog must be created. Errors are ignored, so a failed check shows nothing.
     */
    private void checkUpdate() {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .checkUpdate()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject.get("code").getAsInt() == 200 && !jsonObject.get("data").isJsonNull()) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            // An is_enforce value of 1 marks a mandatory update; any other value
                            // is handled as optional.
                            int is_enforce = data.get("is_enforce").getAsInt();
                            String version = data.get("version").getAsString();
                            String content = data.get("content").getAsString();
                            String download = data.get("download_url").getAsString();

                            String message = "新版本：" + version;
                            message += "\n类型：" + (is_enforce == 1 ? "强制" : "非强制");
                            message += "\n更新内容：" + content;
                            new VersionDialog(MainActivity.this, new VersionDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    downloadAndInstall(download, is_enforce);
                                }

                                @Override
                                public void onCancel() {
                                    // For a mandatory update, declining the dialog closes the
                                    // activity.
                                    if (is_enforce == 1) {
                                        finish();
                                    }
                                }
                            }).show(message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the inherited compositeDisposable so it is
                        // tracked with the activity's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Downloads the package at download into the cache directory and installs it. The loading
     * overlay stays up while progress rewrites its text, and it is hidden on completion or error.
     */
    private void downloadAndInstall(String download, int is_enforce) {
        showLoading();
        // The file name is the text after the last slash, e.g. "a/b/app.apk" gives "app.apk"; with
        // no slash, lastIndexOf returns -1 and the whole string is used.
        String fileName = download.substring(download.lastIndexOf("/") + 1);
        String filePath = new File(getCacheDir(), fileName).getAbsolutePath();
        DownloadManager.getInstance().create(download).setPath(filePath).setListener(new DownloadListener() {
            @Override
            protected void completed(DownloadTask downloadTask) {
                hideLoading();
                File file = new File(filePath);
                // A file the package manager cannot parse, or whose package name differs from this
                // app's, is deleted and reported as a network error; for an enforced update the
                // activity then closes.
                if (!isPackageOfThisApp(file)) {
                    file.delete();
                    showToast("网络连接错误，请重试！");
                    if (is_enforce == 1) {
                        finish();
                    }
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK starts the installer in its own task, and the read-grant flag lets it
                // open the content URI.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider turns the cache file into a content URI. The authority is the
                // package name plus ".fileprovider", which must match the provider declared for
                // this app.
                install.setDataAndType(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                startActivity(install);
                // The activity finishes once the installer has been launched.
                finish();
            }

            @Override
            protected void error(DownloadTask downloadTask, Throwable e) {
                hideLoading();
                showToast("网络连接错误，请重试！");
                if (is_enforce == 1) {
                    finish();
                }
            }

            @Override
            protected void progress(DownloadTask downloadTask, int progressCount, int totalCount) {
                // Float arithmetic keeps progressCount * 100 from overflowing int on large files;
                // e.g. 512 of 2048 gives 25%.
                setLoadingText("下载新版本：" + (int) (progressCount * 100.0f / totalCount) + "%");
            }

            @Override
            protected void paused(DownloadTask downloadTask, int progressCount, int totalCount) {
            }

            @Override
            protected void pending(DownloadTask downloadTask, int progressCount, int totalCount) {
            }

            @Override
            protected void warn(DownloadTask downloadTask) {
            }
        }).start();
    }

    private boolean isPackageOfThisApp(File file) {
        // Flags 0 request only basic package info; a null result means the file is not a readable
        // package.
        PackageInfo archive = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        return archive != null && getPackageName().equals(archive.packageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; adShown and updateChecked keep the video ad and the update check
        // to one time each.
        showAd();
        checkUpdateOnce();
    }

    private void showAd() {
        AdManager.getInstance().showPopupAd(this, 1, new AdManager.AdCallback() {
            @Override
            public void onAdShow() {
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showVideoAd(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    private void checkUpdateOnce() {
        if (!updateChecked) {
            updateChecked = true;
            checkUpdate();
        }
    }
}
