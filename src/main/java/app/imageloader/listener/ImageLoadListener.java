/*
 * Callbacks for GlideStrategy.loadWithListener: a start signal, then either a Bitmap or a failure.
 */
package app.imageloader.listener;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onStart();

    void onResourceReady(Bitmap resource);

    void onError(Exception e);
}
