/*
 * Supplies drawables for images in Html text and fills them in later. getDrawable returns a
 * PlaceholderDrawable at once and starts an ImageLoadTask. The task loads the bitmap through Glide
 * in the background, scales it down if it is too wide or tall for the screen, and swaps it into
 * the placeholder. It holds only weak references, and it re-sets the TextView's text only while
 * the view's hash-code tag still equals the one given to the constructor, so a reused view now
 * showing another item is left alone.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.dordeno.chat.gpt.R;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * These limits are computed once, when the class loads.
     */
    public static final int MAX_WIDTH = (int) (ScreenUtils.getScreenWidth() * 0.3);
    public static final int MAX_HEIGHT = (int) (ScreenUtils.getScreenHeight() * 0.3);
    // Drawable resource shown until the image has loaded; 0 means none
    public int placeholderResId;
    public final TextView textView;
    public final int itemHashCode;

    public HtmlImageGetter(TextView textView, int itemHashCode) {
        this.textView = textView;
        this.itemHashCode = itemHashCode;
    }

    public static int getMaxWidth() {
        return MAX_WIDTH;
    }

    public static int getMaxHeight() {
        return MAX_HEIGHT;
    }

    public static TextView getTextView(HtmlImageGetter imageGetter) {
        return imageGetter.textView;
    }

    public static int getItemHashCode(HtmlImageGetter imageGetter) {
        return imageGetter.itemHashCode;
    }

    @Override
    public Drawable getDrawable(String source) {
        PlaceholderDrawable textViewHtmlDrawable = new PlaceholderDrawable();
        if (placeholderResId != 0) {
            final Drawable placeHolderDrawable = textView.getContext().getResources().getDrawable(placeholderResId);

            // The wrapper takes the placeholder's intrinsic size, so the layout reserves that
            // space until the image arrives; without a placeholder its bounds stay empty.
            placeHolderDrawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(), placeHolderDrawable.getIntrinsicHeight());

            textViewHtmlDrawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(), placeHolderDrawable.getIntrinsicHeight());

            textViewHtmlDrawable.drawable = placeHolderDrawable;
        }

        // AsyncTask.execute runs tasks one after another on a single background thread, so the
        // images in one text load in sequence.
        new ImageLoadTask(textViewHtmlDrawable, this, textView).execute(source);
        return textViewHtmlDrawable;
    }
    /**
     * Draws whichever drawable is assigned at the time, so replacing the field and laying the text
     * out again is enough to swap in the loaded image.
     */
    public static class PlaceholderDrawable extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    public static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        public final WeakReference<PlaceholderDrawable> drawableRef;
        public final WeakReference<HtmlImageGetter> imageGetterRef;
        public final WeakReference<View> viewRef;
        public String source;

        public ImageLoadTask(PlaceholderDrawable htmlDrawable, HtmlImageGetter imageGetter, View view) {
            this.drawableRef = new WeakReference<>(htmlDrawable);
            this.imageGetterRef = new WeakReference<>(imageGetter);
            this.viewRef = new WeakReference<>(view);
        }


        @Override
        public Drawable doInBackground(String... params) {
            source = params[0];
            // The network load is skipped when the view has already been collected.
            if (viewRef.get() == null) return null;

            try {
                // submit().get() blocks this background thread until the bitmap is ready; any
                // failure returns null.
                Bitmap bitmap = Glide.with(Utils.getApp()).asBitmap()
                        .load(source)
                        .submit()
                        .get();
                // Width is checked first. On a 1080-pixel-wide screen the limit is 324, so an
                // 800x600 bitmap becomes 324x243 and keeps its aspect ratio. Height is checked
                // only when the width is within its limit.
                if (bitmap.getWidth() > HtmlImageGetter.getMaxWidth()) {
                    bitmap = ImageUtils.scale(bitmap, HtmlImageGetter.getMaxWidth(),
                            (int) (HtmlImageGetter.getMaxWidth() * bitmap.getHeight() * 1.0f / bitmap.getWidth()));
                } else if (bitmap.getHeight() > HtmlImageGetter.getMaxHeight()) {
                    bitmap = ImageUtils.scale(bitmap, (int) (HtmlImageGetter.getMaxHeight() * bitmap.getWidth() * 1.0f / bitmap.getHeight()),
                            HtmlImageGetter.getMaxHeight());
                }

                BitmapDrawable result = new BitmapDrawable(Utils.getApp().getResources(), bitmap);
                result.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                return result;

            } catch (Exception e) {
                return null;
            }

        }

        @Override
        public void onPostExecute(Drawable result) {
            if (result == null) {
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
                return;
            }

            if (viewRef.get() == null) return;

            final PlaceholderDrawable drawable = drawableRef.get();
            if (drawable == null) return;

            // The wrapper's bounds decide the space the image span reserves, so they are grown to
            // the loaded size before the text is laid out again.
            drawable.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
            drawable.drawable = result;

            final HtmlImageGetter imageGetter = imageGetterRef.get();
            if (imageGetter == null) return;

            final Object tag = HtmlImageGetter.getTextView(imageGetter).getTag(R.id.id_item_text_hash_code);
            // Setting the same text again makes the TextView lay the text out anew, so the span's
            // new bounds take effect.
            if (tag instanceof Integer && HtmlImageGetter.getItemHashCode(imageGetter) == (int) tag) {
                HtmlImageGetter.getTextView(imageGetter).invalidate();
                HtmlImageGetter.getTextView(imageGetter).setText(HtmlImageGetter.getTextView(imageGetter).getText());
            }
        }
    }

}
