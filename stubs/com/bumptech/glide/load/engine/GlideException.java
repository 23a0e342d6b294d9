// Stand-in for Glide 4 (com.bumptech.glide.load.engine.GlideException): why a load failed.
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {
    public GlideException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
