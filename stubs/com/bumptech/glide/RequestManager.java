// Stand-in for Glide 4 (com.bumptech.glide.RequestManager): starts requests for this project's callers.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Glide glide;
    private final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide, context, Bitmap.class);
    }

    // The stand-in shows a GIF's first frame as a still BitmapDrawable.
    public RequestBuilder<Drawable> asGif() {
        return new RequestBuilder<>(glide, context, Drawable.class);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, context, Drawable.class).load(model);
    }
}
