/*
 * Splash screen that gates startup: the user must accept the agreement dialogs, the network must
 * be up, and a remote config must report an enabled status before the SDKs start and the main
 * screen opens. Control runs from checkAgreement to checkNetworkAndInit to init, then through the
 * config callback and StartupTask. When channel is 1 it also initialises the ad SDK and shows a
 * splash ad whose close opens MainActivity. The initialized flag is shared by the direct path and
 * the connectivity receiver, so init runs at most once per activity instance. A missing or
 * disabled config finishes the activity without opening the main screen.
 */
package com.draromex.education.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.jiasheng.yklltyds.databinding.SplashActivityBinding;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import core.AgreementStore;

import io.reactivex.rxjava3.disposables.Disposable;

import ad.AdManager;

import config.ConfigLoader;

import sdk.SdkManager;

import stats.AppStats;

import startup.StartupTask;

import util.CommonUtils;

import setup.AppHelper;

/**
 * @description: 欢迎页面
 */
public class SplashActivity extends BaseActivity {
    private SplashActivityBinding binding;
    /**
     * Set at the start of init; checkNetworkAndInit and the receiver both return early once it is
     * true.
     */
    private boolean initialized;

    /**
     * Without network only a toast is shown; startup is then left to networkReceiver, which calls
     * init when connectivity returns.
     */
    private void checkNetworkAndInit() {
        if (initialized) return;
        if (CommonUtils.isNetworkAvailable(this)) {
            init();
        } else {
            showToast("网络不可用，请先连接网络！");
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * initialized is set before any asynchronous work, so a connectivity broadcast arriving while
     * the config loads cannot start a second init.
     */
    private void init() {
        initialized = true;
        AppHelper.init(this);
        AppStats.getInstance().init(this, "YOUR_APP_SECRET", "YOUR_APP_ID");
        ConfigLoader.load(new ConfigLoader.Callback() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes into the activity's compositeDisposable so the pending
                // request can be disposed along with it.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onResult(JsonObject result) {
                // Continues only when result is non-null, code is 200 and data.status is 1. Any
                // other case, for example code 200 with status 0, finishes the splash without
                // reaching MainActivity.
                if (result == null) {
                    finish();
                    return;
                }
                int code = result.get("code").getAsInt();
                if (code == 200) {
                    int status = result.get("data").getAsJsonObject().get("status").getAsInt();
                    if (status != 1) {
                        finish();
                        return;
                    }
                } else {
                    finish();
                    return;
                }
                SdkManager.getInstance().initSdk(SplashActivity.this);
                StartupTask.run(SplashActivity.this, "1", new StartupTask.Callback() {
                    @Override
                    public void onReady() {
                        // Channel 1 gets the ad flow; any other value goes straight to the main
                        // screen.
                        if (ConfigLoader.channel == 1) {
                            AdManager.getInstance().initSdk(SplashActivity.this, null, new AdManager.InitCallback() {
                                @Override
                                public void onSuccess() {
                                    // Personal ads are turned off, and full-screen and splash ads
                                    // are preloaded, before the splash ad is shown in
                                    // splashContainer.
                                    AdManager.getInstance().setAllowPersonalAds(false);
                                    AdManager.getInstance().preloadFullScreen();
                                    AdManager.getInstance().preloadSplash();
                                    AdManager.getInstance().showSplashAd(SplashActivity.this, binding.splashContainer, new AdManager.SplashCallback() {
                                        @Override
                                        public void onAdShow() {
                                            // An interstitial is requested as soon as the splash
                                            // ad appears; navigation waits for onAdClose.
                                            AdManager.getInstance().showInterstitial(SplashActivity.this, 1);
                                        }

                                        @Override
                                        public void onAdClose() {
                                            goToMain();
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                    // A failed ad SDK init does not block the user; the main
                                    // screen opens anyway.
                                    goToMain();
                                }
                            });
                        } else {
                            goToMain();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }
                });
            }
        });
    }

    /**
     * Users who already agreed skip the dialogs. A first refusal shows a second dialog that offers
     * agreeing or exiting; both agree paths save the choice and continue the same way.
     */
    private void checkAgreement() {
        if (!AgreementStore.isAgreed()) {
            new AgreementDialog(this, new AgreementDialog.Listener() {
                @Override
                public void onAgree() {
                    AgreementStore.setAgreed(true);
                    checkNetworkAndInit();
                }

                @Override
                public void onDisagree() {
                    new OnDisagreeDialog(SplashActivity.this, new OnDisagreeDialog.Listener() {
                        @Override
                        public void onAgree() {
                            AgreementStore.setAgreed(true);
                            checkNetworkAndInit();
                        }

                        @Override
                        public void onExit() {
                            finish();
                        }

                        @Override
                        public void onPrivacyPolicy() {
                            JSContractActivity.startPrivacyPolicy(SplashActivity.this);
                        }

                        @Override
                        public void onUserAgreement() {
                            JSContractActivity.startUserAgreement(SplashActivity.this);
                        }
                    }).show();
                }

                @Override
                public void onPrivacyPolicy() {
                    JSContractActivity.startPrivacyPolicy(SplashActivity.this);
                }

                @Override
                public void onUserAgreement() {
                    JSContractActivity.startUserAgreement(SplashActivity.this);
                }
            }).show();
        } else {
            checkNetworkAndInit();
        }
    }

    /**
     * Fires on connectivity broadcasts. When the network is available, it starts init only if the
     * agreement was accepted and init has not yet run, so a network change cannot bypass the
     * agreement dialogs.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtils.isNetworkAvailable(SplashActivity.this)) {
                if (!AgreementStore.isAgreed()) return;
                if (initialized) return;
                showToast("网络可用，正在初始化！");
                init();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Android 13 added the registerReceiver overload that takes an export flag; older versions
        // keep the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, intentFilter);
        }
        // The receiver is registered before the agreement check, so a later network change can
        // still start init.
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // 取消注册广播接收器
        unregisterReceiver(networkReceiver);
        // Clearing splashContainer detaches any splash ad view from the layout before the activity
        // is torn down.
        binding.splashContainer.removeAllViews();
        super.onDestroy();
    }
}
