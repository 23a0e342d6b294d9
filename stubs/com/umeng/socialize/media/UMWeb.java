// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb): a web page to share, by its link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
