package com.dordeno.chat.gpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A multi-line EditText that is always as tall as its text, so it never scrolls inside itself and
 * the page around it scrolls instead.
 */
public class NoScrollEditTextView extends EditText {

    public NoScrollEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height the parent allows, measured to the full text.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
