// Stand-in for AndroidX DrawableCompat (androidx.core.graphics.drawable.DrawableCompat): tinting on API 21+ drawables.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    /** Drawables tint themselves from API 21, so the drawable is its own wrapper (as in the real library). */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
