/*
 * Checks the in-app update. A newer version from the test server makes a new main screen offer it,
 * and confirming ends in an installer intent whose APK is read back through the file provider. A
 * cached APK is replaced when its MD5 is wrong and reused untouched when it matches.
 */
package com.dordeno.chat.gpt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import com.blankj.utilcode.util.PathUtils;
import com.dordeno.chat.gpt.home.MainActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestBase {

    @After
    public void noNewerVersion() {
        // server is static and shared, so a version left set would make later main screens show
        // the dialog.
        server.setLatestVersion(null);
    }

    /** With version on the server, a new main screen offers it; taps 立即更新. */
    private static void update(String version) {
        server.setLatestVersion(version);
        while (nextStartedIntent() != null) ;
        open(MainActivity.class);
        // Matching the version in the title keeps a dialog from an earlier offer from being taken
        // for this one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals("发现新版本 " + version));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The installer intent's APK, read back through the content URI it was handed. */
    private static byte[] installed() throws Exception {
        // The download finishes off the main thread; peeking waits without consuming the intent
        // that nextStartedIntent takes next.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dordeno.chat.gpt.fileProvider", install.getData().getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        login();
        update("9.9.9");
        try (Response apk = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apk/app-9.9.9.apk").build()).execute()) {
            assertArrayEquals(apk.body().bytes(), installed());
        }
    }

    @Test
    public void aCachedApkIsInstalledAsItIsOnlyWhenItsMd5Matches() throws Exception {
        login();
        File cached = new File(PathUtils.getExternalAppDownloadPath(), "update_9.9.8.apk");
        cached.getParentFile().mkdirs();
        // This content cannot match the expected MD5, so the first offer must download and
        // overwrite this same path.
        Files.write(cached.toPath(), "broken".getBytes());
        update("9.9.8");
        byte[] downloaded = installed();
        assertNotEquals("broken", new String(downloaded));
        assertArrayEquals(downloaded, Files.readAllBytes(cached.toPath()));
        // A fixed modification time that survives the second offer shows the matching file was
        // reused, not rewritten.
        cached.setLastModified(86400000L);
        update("9.9.8");
        assertArrayEquals(downloaded, installed());
        assertEquals(86400000L, cached.lastModified());
    }
}
