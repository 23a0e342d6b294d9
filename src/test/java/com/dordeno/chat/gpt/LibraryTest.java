/*
 * Robolectric checks of shared library code: the crypto and signature helpers, MessageBox and
 * LoadingDialog, the image loader and its utilities, a length filter, the text counter, and a
 * toast demo fragment. Dialog tests host themselves in a bare FragmentActivity from host().
 * Time-based behaviour is driven by advancing the main looper's clock with idleFor rather than by
 * sleeping.
 */
package com.dordeno.chat.gpt;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.demo.toast.ToastFragment;
import app.framework.dialog.MessageBox;
import app.framework.widget.TextCounterWatcher;
import app.imageloader.ImageLoaderUtils;
import app.imageloader.listener.ImageLoadListener;
import app.imageloader.listener.SaveListener;
import app.util.CryptoUtils;
import app.util.SignatureUtils;
import app.util3.InputFilters;
import com.dordeno.framework.dialog.LoadingDialog;
import com.dordeno.framework.imageloader.ImageLoader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTestBase {

    /**
     * Builds a new FragmentActivity through create, start and resume (setup), so dialogs and
     * fragments have a live window to attach to.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Advances Robolectric's main looper clock by ms milliseconds, running each delayed task that
     * falls due in that span.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void cryptoRoundTripAndSignatureHashes() throws Exception {
        assertEquals("bbf316e8d940af0ad3", CryptoUtils.encryptToHex("Plaintext", "Key")); // the RC4 test vector
        String json = "{\"nickname\":\"小明\",\"token\":\"t1\"}";
        // A JSON string with non-ASCII text round-trips through hex encryption with the same key,
        // and a different key must not give it back.
        String hex = CryptoUtils.encryptToHex(json, "k");
        assertEquals(json, CryptoUtils.decryptHex(hex, "k"));
        assertNotEquals(json, CryptoUtils.decryptHex(hex, "other"));
        // The hash is taken over the signature's raw bytes, so three fixed bytes give a fixed
        // SHA-1 digest.
        Signature sign = new Signature(new byte[]{1, 2, 3});
        String hexHash = SignatureUtils.hashSignatureHex(sign, SignatureUtils.ALGORITHM_SHA1);
        assertEquals("7037807198c22a7d2b0807371d763779a84fdfcf", hexHash);
        // The colon form is the same digest upper-cased, with a colon after every pair except the
        // last; for example ab12cd becomes AB:12:CD.
        assertEquals(hexHash.toUpperCase().replaceAll("(..)(?!$)", "$1:"),
                SignatureUtils.hashSignatureWithColons(sign, SignatureUtils.ALGORITHM_SHA1));
    }

    @Test
    public void messageBoxButtonsCallTheirHandlers() {
        FragmentActivity activity = host();
        // calls[0] counts the left handler, and calls[1] counts the right handlers of the second
        // and third dialogs.
        int[] calls = new int[2];
        // Only a left label is given, so the right button is hidden; this dialog stays open after
        // its left handler runs.
        MessageBox.MessageDialog kept = MessageBox.showMessageWithExtraText(activity, null, "左", null, "x",
                () -> calls[0]++, null, null, false, false, true, false);
        assertEquals(View.GONE, kept.getRightButton().getVisibility());
        kept.getLeftButton().performClick();
        assertTrue(kept.isShowing());
        assertArrayEquals(new int[]{1, 0}, calls);

        // showImageDialog returns nothing, so the dialog is fetched as the latest one shown; only
        // a right label is given, and tapping it closes this dialog.
        MessageBox.showImageDialog(activity, R.drawable.img_pay_weixin, "支付成功", null, "好", true, null, () -> calls[1]++);
        MessageBox.ImageDialog image = (MessageBox.ImageDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, image.leftButton.getVisibility());
        image.rightButton.performClick();
        assertFalse(image.isShowing());
        assertArrayEquals(new int[]{1, 1}, calls);

        // Unlike the image dialog, this one stays showing after its right handler runs, so
        // calls[1] reaches 2 while it is still open.
        MessageBox.MessageDialog held = MessageBox.showMessageWithFlag(activity, null, null, "好", "x", false, null, () -> calls[1]++);
        held.getRightButton().performClick();
        assertTrue(held.isShowing());
        assertArrayEquals(new int[]{1, 2}, calls);
    }

    @Test
    public void imageLoaderLoadsAResourceAndAUrl() {
        Context app = RuntimeEnvironment.getApplication();
        ImageView fromRes = new ImageView(app), fromUrl = new ImageView(app);
        // One load comes from a drawable resource and one over HTTP from the test server; both
        // finish asynchronously, hence the wait.
        ImageLoader.INSTANCE.loadImage(R.drawable.img_pay_ali, fromRes);
        ImageLoader.INSTANCE.loadImage(server.url() + "icon/1.png", fromUrl);
        waitFor(() -> fromRes.getDrawable() != null && fromUrl.getDrawable() != null);
        assertEquals(48, ((BitmapDrawable) fromRes.getDrawable()).getBitmap().getWidth());
        assertEquals(96, ((BitmapDrawable) fromUrl.getDrawable()).getBitmap().getWidth());

        ImageView withListener = new ImageView(app);
        Bitmap[] ready = {null};
        // With a listener, the bitmap handed to onResourceReady must be the same object that ends
        // up in the view.
        ImageLoader.INSTANCE.loadImage(server.url() + "icon/1.png", withListener, new ImageLoadListener() {
            public void onStart() {
            }

            public void onResourceReady(Bitmap resource) {
                ready[0] = resource;
            }

            public void onError(Exception e) {
            }
        });
        waitFor(() -> ready[0] != null);
        assertSame(ready[0], ((BitmapDrawable) withListener.getDrawable()).getBitmap());
    }

    @Test
    public void saveImageMakesTheMissingFolders() throws Exception {
        // External storage is reported as mounted, and the target folder a/b does not exist yet
        // inside a new temp directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Files.createTempDirectory("saved").toFile(), "a/b");
        boolean[] saved = {false};
        ImageLoader.INSTANCE.saveImage(RuntimeEnvironment.getApplication(), server.url() + "icon/1.png", "icon", dir.getPath(), new SaveListener() {
            public void onSuccess() {
                saved[0] = true;
            }

            public void onFailure() {
            }
        });
        // saved is checked straight after the call with no wait, so here the save and its
        // onSuccess run before saveImage returns.
        assertTrue(saved[0]);
        // The file is written under the given name icon with a .jpg extension added.
        assertTrue(new File(dir, "icon.jpg").length() > 0);
    }

    @Test
    public void loadingDialogIsDismissedByItsTimeout() {
        LoadingDialog dialog = new LoadingDialog(host());
        int[] reason = {-1};
        // The listener stores the reason code; it starts at -1, so a listener that never fired
        // would show.
        dialog.setDismissListener(r -> reason[0] = r);
        dialog.showWithTimeout("加载中", 1000);
        assertTrue(dialog.isShowing());
        assertEquals("加载中", dialog.messageView.getText().toString());
        // At 999 ms of the 1000 ms timeout the dialog is still up; one more millisecond reaches
        // the deadline and dismisses it with REASON_TIMEOUT.
        idleFor(999);
        assertTrue(dialog.isShowing());
        idleFor(1);
        assertFalse(dialog.isShowing());
        assertEquals(LoadingDialog.REASON_TIMEOUT, reason[0]);

        // The NORMAL style is also shown, here through showMessage.
        LoadingDialog normal = new LoadingDialog(host(), LoadingDialog.LoadingDialogStyle.NORMAL);
        normal.showMessage("加载中");
        assertTrue(normal.isShowing());
    }

    @Test
    public void inputFilterCapsTheLength() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // filter40 truncates input to 40 characters, so the 50-character text keeps only its first
        // 40.
        edit.setFilters(new InputFilter[]{InputFilters.filter40});
        edit.setText("0123456789".repeat(5));
        assertEquals(40, edit.length());
    }

    @Test
    public void textCounterWatcherCapsAndCounts() {
        Context app = RuntimeEnvironment.getApplication();
        EditText edit = new EditText(app);
        TextView counter = new TextView(app);
        // The watcher attaches itself to edit in its constructor, so it works without the new
        // object being kept, and it writes 0/5 at once.
        new TextCounterWatcher(edit, counter, 5);
        assertEquals("0/5", counter.getText().toString());
        edit.setText("abc");
        assertEquals("3/5", counter.getText().toString());
        // Seven characters are cut to the limit of five, the counter reads 5/5, and the cursor is
        // placed at the end of the cut text.
        edit.setText("abcdefg");
        assertEquals("abcde", edit.getText().toString());
        assertEquals("5/5", counter.getText().toString());
        assertEquals(5, edit.getSelectionEnd());
    }

    @Test
    public void imageUtilsSizes() throws Exception {
        // Sizes below 1024 carry one decimal and the Byte unit; larger ones are divided by 1024
        // per step and shown with two decimals, e.g. 1536 / 1024 = 1.50KB, and 1024 GB becomes
        // 1.00TB.
        assertEquals("512.0Byte", ImageLoaderUtils.formatFileSize(512));
        assertEquals("1.50KB", ImageLoaderUtils.formatFileSize(1536));
        assertEquals("2.00MB", ImageLoaderUtils.formatFileSize(2 << 20));
        assertEquals("3.25GB", ImageLoaderUtils.formatFileSize(3.25 * (1 << 30)));
        assertEquals("1.00TB", ImageLoaderUtils.formatFileSize(1024.0 * (1 << 30)));
        // getFolderSize counts files in subfolders too: 100 bytes in a plus 24 in sub/b gives 124.
        File dir = Files.createTempDirectory("sizes").toFile();
        Files.write(new File(dir, "a").toPath(), new byte[100]);
        assertTrue(new File(dir, "sub").mkdir());
        Files.write(new File(dir, "sub/b").toPath(), new byte[24]);
        assertEquals(124, ImageLoaderUtils.getFolderSize(dir));
        Context app = RuntimeEnvironment.getApplication();
        // dp2px rounds dp times the display density, and returns 0 when given no context.
        assertEquals(Math.round(10 * app.getResources().getDisplayMetrics().density), ImageLoaderUtils.dp2px(app, 10));
        assertEquals(0, ImageLoaderUtils.dp2px(null, 10));
    }

    @Test
    public void toastDemoShowsLoadingThenItsContent() {
        FragmentActivity activity = host();
        ToastFragment fragment = new ToastFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the lookup below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View button = fragment.getView().findViewById(R.id.tvToast);
        // The button's parent is the content area that the demo hides while it loads.
        View content = (View) button.getParent();
        button.performClick();
        // Idling runs the work the click posted: the toast shows and the content is hidden, then
        // after 3000 ms of looper time the content is shown again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FragmentToast", toast());
        assertEquals(View.GONE, content.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
