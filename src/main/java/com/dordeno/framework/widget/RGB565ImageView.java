package com.dordeno.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps opaque bitmaps (from android:src, setImageBitmap or an image loader) in
 * RGB_565, half the memory of ARGB_8888.
 */
public class RGB565ImageView extends ImageView {

    public RGB565ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.hasAlpha() && bitmap.getConfig() != Bitmap.Config.RGB_565) {
                drawable = new BitmapDrawable(getResources(), bitmap.copy(Bitmap.Config.RGB_565, false));
            }
        }
        super.setImageDrawable(drawable);
    }
}
