// Stand-in for Glide: one image request, downloaded and decoded on a worker thread (a small replacement written
// for this project, not the library's code).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    /** The url each view asked for last; read and written on the main thread only. */
    private static final Map<ImageView, String> WANTED = new WeakHashMap<>();

    private final Context context;
    private final String url;
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /**
     * Shows the placeholder, then the downloaded image, or the error image when the download or the
     * decoding fails. A result is dropped when the view has asked for another url meanwhile.
     */
    public void into(ImageView view) {
        WANTED.put(view, url);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        if (url == null) {
            showError(view);
            return;
        }
        Handler mainHandler = new Handler(context.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = download(url);
            mainHandler.post(() -> {
                if (!url.equals(WANTED.get(view))) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    showError(view);
                }
            });
        });
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private static Bitmap download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
