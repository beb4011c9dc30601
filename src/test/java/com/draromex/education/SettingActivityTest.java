/*
 * Drives the settings screen under Robolectric against the stub server, which is restarted before
 * each test. Clicking a row must fire an intent for the expected page, and that page is then built
 * from the same intent. Back is checked through the page's toolbar button. The tests cover several
 * things: contract pages show their raw-resource text under the right title, and the about page
 * shows the app label and version name. Sent feedback is listed and still there on reopening,
 * while blank feedback is refused. Clearing the cache empties the cache directory and toasts the
 * freed size.
 */
package com.draromex.education;

import static com.draromex.education.TestSupport.app;
import static com.draromex.education.TestSupport.nextActivity;
import static com.draromex.education.TestSupport.texts;
import static com.draromex.education.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.draromex.education.activity.SettingActivity;
import com.draromex.jspagelib.JSAboutActivity;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.jspagelib.JSFeedbackListActivity;
import com.jiasheng.yklltyds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Built fresh in setUp for each test; open clicks its rows and the clear-cache test uses its
     * cache directory.
     */
    private SettingActivity setting;

    @Before
    public void setUp() {
        // The server runs on the port of base_url, with earlier overrides cleared, before the
        // screen is created.
        TestSupport.startServer();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks the row and waits for the intent it fires. It checks the target class by name, then
     * creates and resumes that class with the same intent so any extras the row set reach the
     * page. asSubclass throws ClassCastException if page is not an Activity.
     */
    private Activity open(int row, Class<?> page) {
        setting.findViewById(row).performClick();
        Intent intent = nextActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return (Activity) Robolectric.buildActivity(page.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The framework Toolbar shows its navigation icon as an ImageButton child, so every
     * ImageButton child is clicked. If none exists, the isFinishing assertion fails.
     */
    private static void back(Activity page) {
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void rowsOpenContractAndAboutPagesWhoseBackCloses() throws Exception {
        // Each pair is a row id and the raw resource with the text that page must show; titles are
        // index-aligned with it.
        int[][] contracts = {{R.id.item_agreement, R.raw.user_agreement}, {R.id.item_privacy, R.raw.privacy_policy}};
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            Activity page = open(contracts[i][0], JSContractActivity.class);
            assertEquals(titles[i], ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
            try (InputStream in = app().getResources().openRawResource(contracts[i][1])) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(text.startsWith(titles[i]));
                // texts appends " | " after each text view, and the regex strips only the trailing
                // one. So the page must show the file in one visible text view: "abc | " becomes
                // "abc", but two views would leave an inner separator and fail.
                assertEquals(text, texts(page.findViewById(R.id.tv_content)).replaceAll(" \\| $", ""));
            }
            back(page);
        }

        Activity about = open(R.id.item_about, JSAboutActivity.class);
        PackageManager pm = app().getPackageManager();
        String shown = texts(about.getWindow().getDecorView());
        // The trailing " | " means the label must be the whole text of one view; the version name
        // is checked the same way, while app_name may appear anywhere.
        assertTrue(shown, shown.contains(app().getApplicationInfo().loadLabel(pm) + " | "));
        assertTrue(shown, shown.contains(app().getString(R.string.app_name)));
        assertTrue(shown, shown.contains(pm.getPackageInfo(app().getPackageName(), 0).versionName + " | "));
        back(about);
        // The settings screen itself must close through its own toolbar button.
        back(setting);
    }

    @Test
    public void sentFeedbackIsListedAndStillThereOnReopening() {
        // nanoTime makes the text unique, so no earlier entry can satisfy the waits below.
        String content = "feedback " + System.nanoTime();
        Activity page = open(R.id.item_feedback, JSFeedbackListActivity.class);
        ((EditText) page.findViewById(R.id.et_content)).setText(content);
        page.findViewById(R.id.tv_send).performClick();
        // waitFor runs queued main-looper work until the list shows the text, failing after 10
        // seconds.
        waitFor(() -> texts(page.findViewById(R.id.recycler_view)).contains(content));
        back(page);

        // A new page instance, so the text must come from a fresh load, not from the first page's
        // views.
        Activity again = open(R.id.item_feedback, JSFeedbackListActivity.class);
        waitFor(() -> texts(again.findViewById(R.id.recycler_view)).contains(content));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Activity page = open(R.id.item_feedback, JSFeedbackListActivity.class);
        ((EditText) page.findViewById(R.id.et_content)).setText("  ");
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheDeletesFilesKeepsDirAndToastsTheirSize() throws Exception {
        File cache = setting.getCacheDir();
        // Each case holds the expected size label followed by path and size pairs. For example,
        // 700 bytes shows "700B", 1024+512=1536 bytes shows "1.50KB", and 3<<20=3145728 bytes
        // shows "3.00MB", so units step by 1024 with two decimals above bytes.
        Object[][] cases = {{"700B", "a", 700}, {"1.50KB", "d/e/f", 1024, "d/i", 512}, {"3.00MB", "d/g/h", 3 << 20}};
        for (Object[] c : cases) {
            // Starting at index 1 and stepping by 2: c[i] is the relative path and c[i+1] its byte
            // count.
            for (int i = 1; i < c.length; i += 2) {
                File file = new File(cache, (String) c[i]);
                // Creates nested parents such as d/e for "d/e/f".
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), new byte[(int) c[i + 1]]);
            }
            setting.findViewById(R.id.item_clear_cache).performClick();
            // The cache is emptied at the end of each case, so each toast counts only that case's
            // files.
            assertEquals("释放" + c[0], ShadowToast.getTextOfLatestToast());
            assertTrue(cache.isDirectory());
            // An empty listing means subdirectories like d are removed too, not only files, while
            // the directory itself stays.
            assertArrayEquals(new String[0], cache.list());
        }
    }
}
