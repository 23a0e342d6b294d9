// Stand-in for Blankj utilcode ResourceUtils (com.blankj.utilcode.util): resource ids by name.
package com.blankj.utilcode.util;

import android.app.Application;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDimenIdByName(String name) {
        Application app = Utils.getApp();
        return app.getResources().getIdentifier(name, "dimen", app.getPackageName());
    }
}
