/*
 * Checks the main screen's update check against the stub server's /api/version. The default answer
 * must show a non-forced dialog whose confirm downloads and then fires an install intent through a
 * file provider. A failed download deletes the file and closes the screen on a forced update.
 * Cancel closes only on a forced update. The check runs once per screen instance, and null data
 * shows no dialog. Dialogs are counted through ShadowDialog, whose shown list grows over a test.
 */
package com.draromex.education;

import static com.draromex.education.TestSupport.app;
import static com.draromex.education.TestSupport.texts;
import static com.draromex.education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.jiasheng.yklltyds.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;

import network.HttpManager;
import setup.AppHelper;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * is_enforce 1 marks the update as forced, in contrast to the default answer's "非强制".
     */
    private static final String FORCED = "{\"code\":200,\"data\":{\"version\":\"1.0.1\",\"is_enforce\":1,"
            + "\"content\":\"c\",\"download_url\":\"{base}files/update.apk\"}}";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Waits until exactly `shown` dialogs were shown in this test, then returns the latest.
     */
    private static Dialog dialog(int shown) {
        waitFor(() -> ShadowDialog.getShownDialogs().size() == shown);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the progress text of the latest dialog, which after confirm is the download one.
     */
    private static String loadingText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading_text)).getText().toString();
    }

    @Test
    public void confirmDownloadsAndInstallsThroughProvider() throws ReflectiveOperationException {
        // As after Android ended the process in the background: a new process restores the main
        // screen without passing the splash screen.
        for (Field field : new Field[]{AppHelper.class.getDeclaredField("context"), HttpManager.class.getDeclaredField("instance")}) {
            // The static fields are private, so access must be opened before they are set to null;
            // app().onCreate() then repeats the app's setup.
            field.setAccessible(true);
            field.set(null, null);
        }
        app().onCreate();
        start();
        Dialog dialog = dialog(1);
        assertTrue(dialog instanceof VersionDialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(
                "新版本：1.0.1\n类型：非强制\n更新内容：修复已知问题，优化调音体验。"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Waits for the install intent, which appears only after the download.
        Intent install = TestSupport.nextActivity();
        // By then the progress text must read as a whole-number percentage.
        assertTrue(loadingText(), loadingText().matches("下载新版本：\\d+%"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.jiasheng.yklltyds.fileprovider", uri.getAuthority());
        // With a null projection, a FileProvider answers with the display name and size columns,
        // read below as columns 0 and 1.
        Cursor file = app().getContentResolver().query(uri, null, null, null, null);
        file.moveToFirst();
        assertEquals("update.apk", file.getString(0));
        // The provided file must have the same length as target/yklltyds.ap_.
        assertEquals(new File("target/yklltyds.ap_").length(), file.getLong(1));
    }

    @Test
    public void packageOfAnotherAppIsDeletedAndForcedUpdateCloses() {
        // setProperty returns the previous value, which finally restores or clears so later tests
        // see the original.
        String old = System.setProperty("stub.apk", "pom.xml");
        try {
            StubServer.override("/api/version", FORCED);
            MainActivity main = start().get();
            dialog(1).findViewById(R.id.tv_confirm).performClick();
            // The toast appears only once the download has ended, so the test waits for it.
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
            // Progress reached 100%, so the failure comes after the whole download.
            assertEquals("下载新版本：100%", loadingText());
            assertFalse(new File(main.getCacheDir(), "update.apk").exists());
            // Forced update: the screen closes and no install intent is started.
            assertTrue(main.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            if (old == null) {
                System.clearProperty("stub.apk");
            } else {
                System.setProperty("stub.apk", old);
            }
        }
    }

    @Test
    public void cancelClosesOnlyOnForcedUpdate() {
        // The default answer is not forced, so cancel keeps the screen.
        MainActivity normal = start().get();
        dialog(1).findViewById(R.id.tv_cancel).performClick();
        assertFalse(normal.isFinishing());
        StubServer.override("/api/version", FORCED);
        MainActivity forced = start().get();
        // Two, because the first screen's dialog is still in the shown list.
        dialog(2).findViewById(R.id.tv_cancel).performClick();
        assertTrue(forced.isFinishing());
    }

    @Test
    public void checkRunsOncePerScreenAndCurrentAppSeesNoDialog() {
        // With trampoline, io-scheduled work runs on the subscribing thread instead of a pool
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            // Pause and resume must not repeat the check, so exactly one dialog is shown.
            start().pause().resume();
            assertEquals(1, settledDialogs());
            // With null data there is no newer version, so the second screen's check adds no
            // dialog.
            StubServer.override("/api/version", "{\"code\":200,\"data\":null}");
            start();
            assertEquals(1, settledDialogs());
        } finally {
            // Restores the default scheduler handlers for later tests.
            RxJavaPlugins.reset();
        }
    }

    private static int settledDialogs() {
        // Waits until the OkHttp client behind Retrofit has no running calls, then idles the main
        // looper so posted results show before counting.
        Dispatcher calls = ((OkHttpClient) HttpManager.getInstance().getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size();
    }
}
