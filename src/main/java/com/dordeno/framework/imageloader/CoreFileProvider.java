package com.dordeno.framework.imageloader;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The FileProvider for saved images (manifest authority {@code <package>.coreFileProvider}).
 */
public class CoreFileProvider extends FileProvider {

    /**
     * A content:// Uri for a file under one of this provider's paths.
     */
    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".coreFileProvider", file);
    }
}
