// Stand-in for Umeng share (com.umeng.socialize.media.UMMin): a WeChat mini program to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
}
