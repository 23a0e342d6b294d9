// Stand-in for Umeng share (com.umeng.socialize.media.UMVideo): a video to share, by its link.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
    }
}
