// Stand-in for Glide 4 (com.bumptech.glide.load.resource.bitmap.BitmapTransformation): base of the project's bitmap transformations.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        // No size check, unlike Glide, which throws for a size that is neither positive nor
        // SIZE_ORIGINAL.
        return transform(Glide.get(context).getBitmapPool(), resource, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
