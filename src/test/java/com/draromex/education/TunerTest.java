/*
 * Tests the guitar and ukulele tuner tabs of the main screen and the pitch detector, using a sine
 * tone fed to every AudioRecord. setUp installs a source whose reads synthesize the tone at the
 * current hz. tune() moves hz below, near and above a target and waits for the low and high hints,
 * the pointer offset and the green line. The tests also walk the permission paths: cancel in the
 * app's dialog, and system deny or grant through a synthesized result. Recording must stop on tab
 * switch or pause, and a reading queued for the old string must be ignored after a switch.
 */
package com.draromex.education;

import static com.draromex.education.TestSupport.app;
import static com.draromex.education.TestSupport.texts;
import static com.draromex.education.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import com.draromex.education.activity.main.MainActivity;
import com.jiasheng.yklltyds.R;

import core.PitchDetector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TunerTest {
    /**
     * The background color the line must reach when the tone counts as in tune.
     */
    private static final int GREEN = Color.parseColor("#10B888");
    /**
     * Volatile because the test thread writes hz and reads rec while the recorder thread reads hz
     * and the source provider sets rec.
     */
    private volatile double hz;
    private volatile AudioRecord rec;
    /**
     * Kept between reads so that consecutive blocks join without a phase jump.
     */
    private double phase;
    private ActivityController<MainActivity> ctl;
    private MainActivity main;

    /**
     * Writes n samples from off at a 44100 Hz rate, advancing phase by 2π·hz/44100 per sample; at
     * 440 Hz that is about 0.0627 radians. Returning n makes every read report a full buffer.
     */
    private int tone(short[] a, int off, int n, int amp) {
        for (int i = 0; i < n; i++, phase += 2 * Math.PI * hz / 44100) {
            a[off + i] = (short) (amp * Math.sin(phase));
        }
        return n;
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Every AudioRecord created gets this source, and rec keeps the latest one so tests can
        // check its state; 8000 is the sample amplitude.
        ShadowAudioRecord.setSourceProvider(r -> {
            rec = r;
            return new ShadowAudioRecord.AudioRecordSource() {
                public int readInShortArray(short[] a, int off, int n, boolean b) {
                    return tone(a, off, n, 8000);
                }
            };
        });
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        main = ctl.get();
    }

    @After
    public void tearDown() {
        ctl.pause();
        // Clearing the source keeps later tests from inheriting the tone provider.
        ShadowAudioRecord.clearSource();
    }

    private View v(int id) {
        return main.findViewById(id);
    }

    /**
     * Clicks a tab and waits until the button from its fragment can be found.
     */
    private void tab(int tab, int button) {
        v(tab).performClick();
        waitFor(() -> v(button) != null);
    }

    /**
     * Without the permission, clicking a start button must show the app's explanation dialog.
     */
    private Dialog askPermission(int button) {
        v(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * A null rec means the source provider was never called, so no recorder was created.
     */
    private void assertNothingStarted(int button) {
        assertEquals("未获得录制音频权限", ShadowToast.getTextOfLatestToast());
        assertFalse(v(button).isSelected());
        assertNull(rec);
    }

    /**
     * Builds the result that the permission request receives, using the platform's extra keys.
     * grant uses the platform constants: 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
     */
    private void systemAnswers(int grant) {
        String extra = "android.content.pm.extra.REQUEST_PERMISSIONS_";
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(extra + "NAMES", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(extra + "RESULTS", new int[]{grant}));
    }

    /**
     * half is half the screen width, computed with integer division before widening. At 20 Hz
     * below target the pointer must sit near -half/2 with tolerance half/40+1; on a 1080 px screen
     * that is -270 ± 14.5. Three hertz above turns the line green with both hints hidden. Sixty
     * hertz above shows the high hint with the pointer at exactly +half.
     */
    private void tune(int label, int button, double target, int line, int pointer, int low, int high) {
        assertTrue(v(button).isSelected() && v(label).isSelected());
        float half = main.getResources().getDisplayMetrics().widthPixels / 2;
        hz = target - 20;
        waitFor(() -> v(low).getVisibility() == VISIBLE);
        assertEquals(GONE, v(high).getVisibility());
        assertEquals(-half / 2, v(pointer).getTranslationX(), half / 40 + 1);
        assertEquals(v(pointer).getTranslationX(), v(line).getTranslationX(), 0);
        hz = target + 3;
        waitFor(() -> ((ColorDrawable) v(line).getBackground()).getColor() == GREEN);
        assertEquals(GONE, v(low).getVisibility());
        assertEquals(GONE, v(high).getVisibility());
        hz = target + 60;
        waitFor(() -> v(high).getVisibility() == VISIBLE);
        assertEquals(GONE, v(low).getVisibility());
        assertEquals(half, v(pointer).getTranslationX(), 0);
    }

    /** A reading of the old string still queued when another string is chosen must not show against it. */
    private void switchWithReadingQueued(int other, int high, int pointer) {
        // Spins until the main looper has pending work, meaning a reading from the recorder thread
        // is queued but not yet handled.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.yield();
        }
        // With hz at 0 the phase stops advancing, so further blocks hold one constant sample value
        // instead of a tone.
        hz = 0;
        // Granted so the other string starts without the permission dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        v(other).performClick();
        // Runs the queued old reading after the switch; the hidden high hint and zero pointer show
        // it was not applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v(high).getVisibility() == GONE && v(pointer).getTranslationX() == 0);
    }

    @Test
    public void guitarTunerFollowsToneAndStopsWhenTabIsLeft() {
        tab(R.id.er, R.id.iv_btn_6);
        Dialog dialog = askPermission(R.id.iv_btn_6);
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("录制音频 | 用以录制音频文件"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertNothingStarted(R.id.iv_btn_6);

        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Kept because after the tab change v() finds views of another fragment.
        View button = v(R.id.iv_btn_6);
        // Clicking the label starts the string too; tune asserts both are selected.
        v(R.id.tv_btn_6).performClick();
        tune(R.id.tv_btn_6, R.id.iv_btn_6, 329.63, R.id.view_line, R.id.iv_pointer, R.id.tv_low, R.id.tv_high);
        switchWithReadingQueued(R.id.iv_btn_5, R.id.tv_high, R.id.iv_pointer);
        tab(R.id.home, R.id.recycler_view);
        // Leaving the tab must release the recorder.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, rec.getState());
        assertFalse(button.isSelected());
    }

    @Test
    public void ukuleleTunerFollowsToneAndResetsOnPause() {
        tab(R.id.mine, R.id.iv_btn_4);
        askPermission(R.id.label_btn_4).findViewById(R.id.tv_confirm).performClick();
        // Denied, which must leave nothing started.
        systemAnswers(-1);
        assertNothingStarted(R.id.iv_btn_4);

        askPermission(R.id.label_btn_4).findViewById(R.id.tv_confirm).performClick();
        systemAnswers(0);
        tune(R.id.label_btn_4, R.id.iv_btn_4, 440, R.id.pointer, R.id.pointer_tip, R.id.tip_low, R.id.tip_high);
        switchWithReadingQueued(R.id.iv_btn_1, R.id.tip_high, R.id.pointer_tip);
        // Pausing must stop recording and reset selection, hint and pointers.
        ctl.pause();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, rec.getState());
        assertFalse(v(R.id.iv_btn_4).isSelected() || v(R.id.label_btn_4).isSelected());
        assertEquals(GONE, v(R.id.tip_high).getVisibility());
        assertTrue(v(R.id.pointer).getTranslationX() == 0 && v(R.id.pointer_tip).getTranslationX() == 0);
    }

    @Test
    public void detectorGivesPitchOfToneAndNoneForSilence() {
        short[] block = new short[4096];
        for (double f : new double[]{82.41, 440}) {
            hz = f;
            // The 440 Hz tone uses amplitude 300 and 82.41 Hz uses 8000; both must be found within
            // 1 Hz.
            tone(block, 0, 4096, f > 400 ? 300 : 8000);
            assertEquals(f, PitchDetector.detect(block, 4096, 44100), 1);
        }
        // Amplitude 250 at the last hz of 440 must give -1, so a tone at 300 is detected but 250
        // is not.
        tone(block, 0, 4096, 250);
        assertEquals(-1, PitchDetector.detect(block, 4096, 44100), 0);
    }
}
