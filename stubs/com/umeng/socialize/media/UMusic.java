// Stand-in for Umeng share (com.umeng.socialize.media.UMusic): music to share, by its link.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
    }
}
