/*
 * Static helpers that connect the signed-in user and the caches to network and UI code. Two of
 * them read UserSession: one builds a multipart form pre-filled with token and uid, and the other
 * appends the user id to a string. The rest clear the cached user info and log out of the three
 * WeChat targets, look a key up in the memory cache and then the disk cache, wrap a map as a JSON
 * request body, and tint drawables.
 */
package app.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dordeno.chat.gpt.share.UMShareHelper;

import app.config2.AppConfig;
import app.session.UserSession;
import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class AppHelper {

    public static void logoutWeChat(Activity activity) {
        // The cached user info is overwritten with an empty string rather than removed.
        CacheDiskStaticUtils.put(AppConfig.USER_INFO_KEY, "");
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN);
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN_FAVORITE);
    }

    public static MultipartBody.Builder buildAuthRequestBuilder() {
        // Callers add their own parts to the returned builder and call build() themselves.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", UserSession.getInstance().getToken());
        builder.addFormDataPart("uid", UserSession.getInstance().getUserId());
        return builder;
    }

    public static String appendUid(String prefix) {
        return prefix + UserSession.getInstance().getUserId();
    }

    public static String getCachedOrStored(String key) {
        String value = CacheMemoryStaticUtils.get(key);
        // Disk is read only when the memory entry is null or empty, and a value found on disk is
        // not copied back into memory.
        if (TextUtils.isEmpty(value)) {
            value = CacheDiskStaticUtils.getString(key);
        }
        return value;
    }

    public static RequestBody toJsonRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
    }

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawableWithList(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colorStateList);
        return wrapped;
    }
}
