/*
 * Mutable holder for everything one share carries: title, description, link, image, music, video
 * and mini-program, built from the Umeng media types. Every image setter overload except the
 * UMImage one uses the Context given to the constructor to build its UMImage. Overloaded setters
 * accept a resource id, bitmap, file, URL or bytes for the image, or a URL, title and thumbnail
 * for music and video. Each setter replaces any earlier value.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import java.io.File;

public class ShareContent {
    public Context context;

    public String title;

    public UMImage image;

    public UMusic music;

    /**
     * Starts as an empty string rather than null, so readers get a non-null description unless
     * setDescription is passed null.
     */
    public String description="";

    public String url;

    public UMMin miniProgram;

    public UMVideo video;

    public String getTitle() {
        return this.title;
    }

    public UMImage getImage() {
        return this.image;
    }

    public UMusic getMusic() {
        return this.music;
    }

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }

    public UMMin getMiniProgram() {
        return this.miniProgram;
    }

    public UMVideo getVideo() {
        return this.video;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(int resId) {
        this.image = new UMImage(context, resId);
    }

    public void setImage(Bitmap bitmap) {
        this.image = new UMImage(context, bitmap);
    }

    public void setImage(UMImage umImage) {
        this.image = umImage;
    }

    public void setImage(File file) {
        this.image = new UMImage(context, file);
    }

    public void setImage(String imageUrl) {
        this.image = new UMImage(context, imageUrl);
    }

    public void setImage(byte[] imgBytes) {
        this.image = new UMImage(context, imgBytes);
    }


    public void setMusic(UMusic music) {
        this.music = music;
    }

    /**
     * A null or empty title and a null thumbnail are skipped, so the UMusic keeps its own defaults
     * for them.
     */
    public void setMusic(String url, String title, UMImage thumb) {
        UMusic music = new UMusic(url);
        if (!TextUtils.isEmpty(title)) {
            music.setTitle(title);
        }
        if (thumb != null) {
            music.setThumb(thumb);
        }
        this.music = music;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setMiniProgram(UMMin mini) {
        this.miniProgram = mini;
    }


    public void setVideo(UMVideo video) {
        this.video = video;
    }

    /**
     * Uses the same pattern as the music overload: only a non-empty title and a non-null thumbnail
     * are applied.
     */
    public void setVideo(String url, String title, UMImage thumb) {
        UMVideo video = new UMVideo(url);
        if (thumb != null) {
            video.setThumb(thumb);
        }
        if (!TextUtils.isEmpty(title)) {
            video.setTitle(title);
        }
        this.video = video;
    }




    public ShareContent(Context context) {
        this.context = context;
    }


}
