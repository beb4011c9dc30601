/*
 * Robolectric tests that drive the home grid, a video list, the sheet list and the long image
 * screen against a StubServer started before each test. Helpers open an activity with setup() run,
 * wait for asynchronous loads to fill a grid or show a toast, click an item's first child and read
 * a bitmap's height. The tests check the intents each item starts, playback of a lesson in a
 * dialog, download-once caching of a long image under the files directory, and an error toast with
 * empty screens when the server is stopped.
 */
package com.draromex.education;

import static com.draromex.education.TestSupport.app;
import static com.draromex.education.TestSupport.nextActivity;
import static com.draromex.education.TestSupport.texts;
import static com.draromex.education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.LongImageActivity;
import com.draromex.education.activity.other.PuActivity;
import com.draromex.education.activity.other.VideoListActivity;
import com.jiasheng.yklltyds.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {
    /**
     * The network error text each failing screen is expected to toast.
     */
    private static final String ERROR = "网络连接错误，请重试！";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static String url(String file) {
        // Builds the absolute URL of a served file from base_url, used to compare intent extras
        // and video paths.
        return app().getString(R.string.base_url) + "files/" + file;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so an intent captured from another screen can be
        // reused; setup() runs create, start and resume.
        return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    }

    private static GridView list(Activity activity, int count) {
        GridView grid = activity.findViewById(R.id.recycler_view);
        // Loads are asynchronous; waiting for both the adapter count and laid-out children means
        // getChildAt in click finds a view.
        waitFor(() -> grid.getAdapter().getCount() == count && grid.getChildCount() > 0);
        return grid;
    }

    private static void click(GridView grid, int i) {
        ((ViewGroup) grid.getChildAt(i)).getChildAt(0).performClick();
    }

    /**
     * Gives 0 while the image holds no bitmap, so waitFor keeps looping until a decoded image
     * arrives.
     */
    private static int height(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() : 0;
    }

    private static void toast(int count) {
        // The count is the running total within one test, so each failing screen must add exactly
        // one toast.
        waitFor(() -> ShadowToast.shownToastCount() == count);
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeItemsOpenVideoListsAndSheets() {
        GridView home = list(open(MainActivity.class, new Intent()), 4);
        // Items 0 to 2 open the video list with type 1 to 3; nextActivity takes each started
        // intent in order.
        for (int i = 0; i < 3; i++) {
            click(home, i);
            Intent intent = nextActivity();
            assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("type", 0));
        }
        click(home, 3);
        assertEquals(PuActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void videoLessonOfItsTypePlays() {
        VideoListActivity activity = open(VideoListActivity.class, new Intent().putExtra("type", 3));
        GridView grid = list(activity, 3);
        // The expected string has a separator after every title, the last included.
        assertEquals("切音技巧 | 分解和弦进阶 | 独奏曲目精讲 | ", texts(grid));
        click(grid, 1);
        // The dialog's content is filled asynchronously, so the test waits until its first child
        // is a VideoView.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0) instanceof VideoView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoView video = (VideoView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url("lesson.mp4"), shadowOf(video).getVideoPath());
        assertTrue(dialog.isShowing());
        assertTrue(video.isPlaying());
    }

    @Test
    public void sheetOpensAsLongImageDownloadedOnceThenCached() {
        PuActivity pu = open(PuActivity.class, new Intent());
        GridView grid = list(pu, 6);
        assertEquals(3, grid.getNumColumns());
        assertTrue(texts(grid).startsWith("小星星 | 欢乐颂 | 送别 | "));
        // Thumbnails load asynchronously; 160 is the expected bitmap height of the first one.
        waitFor(() -> height(grid.getChildAt(0).findViewById(R.id.iv_image)) == 160);
        click(grid, 0);
        Intent intent = nextActivity();
        assertEquals(LongImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url("sheet_long.png"), intent.getStringExtra("url"));
        File file = new File(app().getFilesDir(), CommonUtils.toFileName(url("sheet_long.png")));
        // Choosing the sheet only starts the screen; no file is written before LongImageActivity
        // runs.
        assertFalse(file.exists());

        // Baseline, so only dialogs shown from here on are counted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        LongImageActivity image = open(LongImageActivity.class, intent);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> height(image.findViewById(R.id.iv_image)) == 1200);
        // The loading dialog's text reaches 100% and the dialog is dismissed once the image is
        // shown.
        assertEquals("100%", ((TextView) loading.findViewById(R.id.tv_loading_text)).getText().toString());
        assertFalse(loading.isShowing());
        assertTrue(file.isFile());

        // A second open of the same URL and an open by local path read the cached file, and the
        // height is asserted without waiting.
        assertEquals(1200, height(open(LongImageActivity.class, intent).findViewById(R.id.iv_image)));
        assertEquals(1200, height(open(LongImageActivity.class,
                new Intent().putExtra("url", file.getAbsolutePath())).findViewById(R.id.iv_image)));
        // Only the first, downloading open shows a dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void serverDownGivesToastOnListsAndImage() {
        // Stopping the server makes every request fail; the finally block restarts it for later
        // tests.
        StubServer.stop();
        try {
            Activity pu = open(PuActivity.class, new Intent());
            toast(1);
            Activity videos = open(VideoListActivity.class, new Intent().putExtra("type", 1));
            toast(2);
            Activity image = open(LongImageActivity.class, new Intent().putExtra("url", url("sheet_long.png")));
            toast(3);
            assertEquals(0, ((GridView) pu.findViewById(R.id.recycler_view)).getAdapter().getCount());
            assertEquals(0, ((GridView) videos.findViewById(R.id.recycler_view)).getAdapter().getCount());
            assertNull(((ImageView) image.findViewById(R.id.iv_image)).getDrawable());
            assertFalse(new File(app().getFilesDir(), CommonUtils.toFileName(url("sheet_long.png"))).exists());
            // No loading dialog may be left showing after a failure.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        } finally {
            TestSupport.startServer();
        }
    }
}
