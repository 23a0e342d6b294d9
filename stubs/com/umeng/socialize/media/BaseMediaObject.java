// Stand-in for Umeng share (com.umeng.socialize.media.BaseMediaObject): shared content; the stand-in share reads none of what is set on it.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
