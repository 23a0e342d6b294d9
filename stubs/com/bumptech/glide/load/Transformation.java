// Stand-in for Glide 4 (com.bumptech.glide.load.Transformation): changes a decoded resource; its cache key feeds the memory cache.
package com.bumptech.glide.load;

import android.content.Context;

import java.security.MessageDigest;

public interface Transformation<T> {
    T transform(Context context, T resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
