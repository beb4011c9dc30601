/*
 * Gives each screen built on it three shared services: status bar setup, a loading dialog built
 * when first needed, and request, which runs an RxJava Observable off the main thread. request
 * ties the other two together: subscribing stores the Disposable and shows the loading dialog, and
 * the first result or error hides it again. onDestroy disposes every stored subscription before
 * hiding the dialog, so pending calls no longer reach a finished screen.
 */
package com.draromex.utillib.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.jiasheng.yklltyds.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rxandroid.AndroidSchedulers;

/**
 * Base of the app's activities: status bar handling, toasts, a loading dialog and the
 * disposables that end with the activity.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Collects the subscription of each request. After onDestroy disposes it, any subscription
     * added later is disposed at once.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Built on first use by getLoadingDialog; tvLoadingText is set at the same moment, so both
     * stay null until then.
     */
    private Dialog loadingDialog;
    private TextView tvLoadingText;

    /**
     * Lets the layout draw under a transparent status bar (see fitStatusBar); light = dark icons
     * for a light background (API 23+).
     */
    public void setLightStatusBar(boolean light) {
        Window window = getWindow();
        // setStatusBarColor takes effect only when translucent status is cleared and system bar
        // backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lets the content extend under the status bar, which is why views need fitStatusBar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists from API 23; on older devices the icons stay light.
        if (light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Adds the status bar height to the top padding of each view (and to a fixed height).
     */
    public void fitStatusBar(View... views) {
        // Finds the system dimension by name. If it is absent, id is 0 and height is 0, so the
        // views are left unchanged.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only a fixed positive height grows, because MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // are negative. For example, a 56 px toolbar under a 24 px bar becomes 80 px tall with
            // 24 px more top padding. Each call adds the height again, so call it once per view.
            if (params != null && params.height > 0) {
                params.height += height;
                view.setLayoutParams(params);
            }
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        getLoadingDialog();
        // Resets the text on every show, so a setLoadingText call made before showLoading is
        // overwritten.
        tvLoadingText.setText("加载中...");
        // Skips showing on a screen that is already finishing, and avoids showing the dialog
        // twice.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setLoadingText(String text) {
        getLoadingDialog();
        tvLoadingText.setText(text);
    }

    private Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_dialog);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside touches cannot close it; only hideLoading does.
            loadingDialog.setCancelable(false);
            tvLoadingText = loadingDialog.findViewById(R.id.tv_loading_text);
        }
        return loadingDialog;
    }

    public interface OnResult {
        void onResult(JsonObject jsonObject);
    }

    /**
     * Runs a server call on the io scheduler with the loading dialog shown; the answer reaches
     * onResult on the main thread, a failure shows the network toast.
     */
    protected void request(Observable<JsonObject> observable, OnResult onResult) {
        // The call runs on the io scheduler, and the answer is handled on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Hides first, so a callback that starts another request shows the dialog
                        // again. One dialog is shared, so the first request to finish hides it
                        // even while others are still running.
                        hideLoading();
                        onResult.onResult(jsonObject);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that called request, before any work
                        // starts, so showLoading needs request to be called from the main thread.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Shows one fixed message and drops the error itself; onResult is not
                        // called.
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        hideLoading();
        super.onDestroy();
    }
}
