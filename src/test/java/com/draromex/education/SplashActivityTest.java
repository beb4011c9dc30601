/*
 * Tests the first-launch path of the splash screen. The agreement dialog is shown, and agreeing
 * leads to the main screen with its grid and tabs; a later start skips the dialog. Disagreeing
 * shows a second dialog that can go on or exit. A config answer with status 0 ends without the
 * main screen, and with no network init waits for a connectivity broadcast. Each test starts the
 * stub server, builds the splash through start(), reads dialogs via ShadowDialog and reads started
 * intents via TestSupport.nextActivity.
 */
package com.draromex.education;

import static com.draromex.education.TestSupport.app;
import static com.draromex.education.TestSupport.nextActivity;
import static com.draromex.education.TestSupport.texts;
import static com.draromex.education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.ErFragment;
import com.draromex.education.activity.main.HomeFragment;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.main.MineFragment;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;
import com.jiasheng.yklltyds.R;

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
public class SplashActivityTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * setup runs create, start, resume and makes the window visible; the controller is returned so
     * callers can take the activity or ignore it.
     */
    private static ActivityController<SplashActivity> start() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Clicks a view inside the dialog's own layout by id.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** Start: agree, the config from the server, the main screen with its tabs; a second start skips the dialog. */
    @Test
    public void agreeingOpensMainScreenAndIsRemembered() {
        // Robolectric gives each test a fresh application, so nothing is stored yet and the
        // agreement dialog appears.
        SplashActivity splash = start().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        click(dialog, R.id.tv_agree);
        Intent intent = nextActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());

        // Built from the splash's intent so any extras it set reach the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        GridView list = main.findViewById(R.id.recycler_view);
        // The grid fills after server data arrives, so the test waits for a first child before
        // counting.
        waitFor(() -> list.getChildCount() > 0);
        // Prints the visible texts for diagnosis only; no assertion depends on it.
        System.out.println("Main screen: " + texts(main.getWindow().getDecorView()));
        // Four entries are expected, though only the first three labels are checked below.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(texts(list).startsWith("新手入门 | 名师教学 | 进阶课程"));
        // A non-null drawable shows that the first cell's image was loaded.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_image)).getDrawable());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.layout_content) instanceof HomeFragment);
        main.findViewById(R.id.er).performClick();
        // The fragment swap may commit in a later looper message, hence the wait.
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.layout_content) instanceof ErFragment);
        assertTrue(main.findViewById(R.id.er).isSelected());
        main.findViewById(R.id.mine).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.layout_content) instanceof MineFragment);

        // The shown-dialog count is taken before the second start; an unchanged count proves no
        // new agreement dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Same application within this test, so the stored agreement applies and the splash goes
        // straight on.
        start();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeShowsSecondDialogWhoseAgreeGoesOn() {
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        // The privacy link opens a contract page while the dialog stays, so disagree can still be
        // clicked on it.
        click(first, R.id.tv_privacy_policy);
        assertEquals(JSContractActivity.class.getName(), nextActivity().getComponent().getClassName());
        click(first, R.id.tv_disagree);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof OnDisagreeDialog);
        click(second, R.id.tv_user_agreement);
        assertEquals(JSContractActivity.class.getName(), nextActivity().getComponent().getClassName());
        click(second, R.id.tv_agree);
        // Agree in the second dialog continues just like agree in the first.
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void exitInSecondDialogFinishesWithoutInit() {
        SplashActivity splash = start().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_disagree);
        click(ShadowDialog.getLatestDialog(), R.id.tv_exit);
        assertTrue(splash.isFinishing());
        // Nothing was started earlier in this test, so an empty queue means exit never reached the
        // main screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refusedConfigFinishesWithoutMainScreen() {
        // Overrides the config response for this test; startServer clears it for the next.
        StubServer.override("/api/config", "{\"code\":200,\"data\":{\"status\":0,\"channel\":1}}");
        SplashActivity splash = start().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        // Finishing follows the asynchronous config answer, so the test waits for it.
        waitFor(splash::isFinishing);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void initWaitsForTheNetworkToComeBack() {
        // The current network is saved so it can be restored after being cleared.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        // Checked right after the click, without waiting, so the toast must be shown
        // synchronously.
        assertEquals("网络不可用，请先连接网络！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The splash stays open while waiting for the network.
        assertFalse(splash.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The broadcast is delivered on the main looper, which nextActivity idles; init then
        // resumes and starts the main screen.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("网络可用，正在初始化！", ShadowToast.getTextOfLatestToast());
    }
}
