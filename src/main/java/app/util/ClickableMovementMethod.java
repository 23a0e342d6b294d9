/*
 * Turns taps in a TextView into span clicks. A tap on an image span notifies every registered
 * listener, a tap on a clickable span calls its onClick, and a tap elsewhere falls back to
 * ordinary scroll handling. One lazily created shared instance holds the listener set, so a
 * listener stays registered until it is removed. Only ACTION_DOWN and ACTION_UP are mapped to a
 * text offset: DOWN selects the span's range and UP performs the click.
 */
package app.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link LinkMovementMethod} that detects when the user clicks an {@link ImageSpan} contained within a
 * {@link TextView}, and notifies registered {@link ImageClickListener}s of the event.
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    public static ClickableMovementMethod sInstance;
    /**
     * Being a HashSet, it registers a listener added twice only once, and the order of
     * notification is unspecified.
     */
    public final Set<ImageClickListener> listeners = new HashSet<>();

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }

        return sInstance;
    }

    public void addListener(ImageClickListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(ImageClickListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return Touch.onTouchEvent(widget, buffer, event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // The touch point is moved into layout space by subtracting padding and adding the scroll
        // offset, then mapped to a line and a character offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
        ImageSpan[] imageSpans = buffer.getSpans(off, off, ImageSpan.class);

        // An image span wins over a clickable span at the same offset, and only the first span of
        // each kind found there is used.
        if (imageSpans.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                for (ImageClickListener listener : listeners) {
                    listener.onImageClick(widget, imageSpans[0]);
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(imageSpans[0]),
                        buffer.getSpanEnd(imageSpans[0]));
            }
            return true;
        } else if (clickableSpans.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                clickableSpans[0].onClick(widget);
            } else if (action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
            }
            return true;
        } else {
            // Clearing the selection removes the highlight left by an earlier DOWN; returning
            // false leaves the event unconsumed.
            Selection.removeSelection(buffer);
            Touch.onTouchEvent(widget, buffer, event);
            return false;
        }
    }

    public interface ImageClickListener {
        void onImageClick(TextView widget, ImageSpan span);
    }
}
