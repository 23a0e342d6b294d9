// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a resource id, Bitmap, File, URL or bytes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, Object source) {
    }
}
