// Stand-in for Umeng share (com.umeng.socialize.media.UMMin): a WeChat mini program to share, by its link.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
        super(url);
    }
}
