package app.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dordeno.chat.gpt.share.UMShareHelper;

import app.config2.AppConfig;
import app.session.UserSession;
import e.b.l_2;
import e.h.e.e0.c_2;
import f.c.a.c.e0;
import f.c.a.c.h_2;

import java.util.Map;

import l.d0;
import l.x;
import l.y;

public final class AppHelper {

    public static void logoutWeChat(Activity activity) {
        h_2.d0(AppConfig.USER_INFO_KEY, "");
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN);
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        UMShareHelper.getInstance().logout(activity, SHARE_MEDIA.WEIXIN_FAVORITE);
    }

    public static y.a buildAuthRequestBuilder() {
        y.a builder = new y.a().g(y.k);
        builder.a("token", UserSession.getInstance().getToken());
        builder.a("uid", UserSession.getInstance().getUserId());
        return builder;
    }

    public static String appendUid(String prefix) {
        return prefix + UserSession.getInstance().getUserId();
    }

    public static String getCachedOrStored(String key) {
        String value = (String) f.c.a.c.l_2.c(key);
        if (TextUtils.isEmpty(value)) {
            value = h_2.J(key);
        }
        return value;
    }

    public static d0 toJsonRequestBody(Map<String, Object> map) {
        return d0.f(x.j("application/json; charset=utf-8"), e0.v(map));
    }

    public static Drawable tintDrawable(Drawable drawable, @l_2 int color) {
        Drawable wrapped = c_2.r(drawable).mutate();
        c_2.n(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawableWithList(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrapped = c_2.r(drawable).mutate();
        c_2.o(wrapped, colorStateList);
        return wrapped;
    }
}
