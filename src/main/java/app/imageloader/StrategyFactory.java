/*
 * Picks the image loading strategy for a type code, and every code yields a new GlideStrategy.
 */
package app.imageloader;

import android.util.Log;

import app.imageloader.strategy.GlideStrategy;
import app.imageloader.strategy.ImageStrategy;

/**
  * @Method 方便开发者选择图片加载策略
  */
public class StrategyFactory {
    public static final int TYPE_FALLBACK = 1;
    public static final int TYPE_BASIC = 1;
    public static final int TYPE_ADVANCED = 2;

    public @interface StrategyType {
    }

    /**
     * TYPE_BASIC and TYPE_FALLBACK share the value 1. TYPE_ADVANCED and any other value reach
     * default, which logs an error under the tag ImgLoader and still returns a GlideStrategy.
     */
    public static ImageStrategy createStrategy(@StrategyType int type) {
        switch (type) {
            case TYPE_BASIC:
                return new GlideStrategy();
            default:
                Log.e("ImgLoader",
                        "\u6682\u4e0d\u652f\u6301\u66f4\u591a\u7c7b\u578b\u9009\u62e9\uff0c\u8fd4\u56de\u9ed8\u8ba4Strategy");
                return new GlideStrategy();
        }
    }
}
