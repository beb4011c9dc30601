/*
 * Small static helpers: a network check, a stable file name for a URL, dp to pixel conversion,
 * screen width, and recursive size and deletion of a directory tree. toFileName gives the same
 * name for the same URL, so a downloaded file can be found again later.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class CommonUtils {
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * MD5 hex of the url, plus the extension of its last path segment (".png") if it has one.
     */
    public static String toFileName(String url) {
        StringBuilder name = new StringBuilder();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so every name starts with 32
                // characters.
                name.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String segment = Uri.parse(url).getLastPathSegment();
        // lastIndexOf > 0 skips segments without a dot and names like '.cfg' whose only dot comes
        // first; a query is not part of the path segment, so 'a.png?v=2' still gives '.png'.
        if (segment != null && segment.lastIndexOf('.') > 0) {
            name.append(segment.substring(segment.lastIndexOf('.')));
        }
        return name.toString();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Total size of all files below dir, like "0B", "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String getDirSize(File dir) {
        long size = sizeOf(dir);
        // Example: 1536 bytes gives 1536 / 1024 = 1.5, printed as 1.50KB; Locale.US keeps the dot
        // as decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, a path that does not exist or an unreadable
        // directory; only a plain file contributes its length.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    public static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        // Children go first because a directory can only be deleted once empty.
        file.delete();
    }
}
