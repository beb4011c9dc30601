// Stand-in for Glide: with(context).load(url).placeholder(id).error(id).into(imageView) (a small replacement
// written for this project, not the library's code).
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url);
    }
}
