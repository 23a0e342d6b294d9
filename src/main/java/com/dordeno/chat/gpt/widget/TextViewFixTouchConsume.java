package com.dordeno.chat.gpt.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * An HtmlTextView that keeps only touches on links and images: a movement method normally makes a
 * TextView consume every touch, which would stop taps on plain text from reaching the list row.
 */
public class TextViewFixTouchConsume extends HtmlTextView {

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MovementMethod method = getMovementMethod();
        if (method != null && getText() instanceof Spannable && isEnabled()) {
            // True only when the touch hit a link or an image span.
            return method.onTouchEvent(this, (Spannable) getText(), event);
        }
        return super.onTouchEvent(event);
    }
}
