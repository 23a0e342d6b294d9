package app.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Centre-crops the image to the target size, then rounds its corners (radius in px).
 */
public class CornerTransformation extends RoundedCornersTransformation {

    public CornerTransformation(Context context, int radius) {
        super(context, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive size (Target.SIZE_ORIGINAL) keeps the image's own size.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        return roundCorners(pool, toTransform, width, height, radius);
    }
}
