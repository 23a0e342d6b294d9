/*
 * Rotates a list of strings through a TextSwitcher, driven by a main-looper Handler. setTextList
 * loads the lines and resets the position. startAutoScroll shows the first line at once if none is
 * shown yet, then schedules showNext. showNext advances circularly, switches the text with the set
 * animations and reschedules itself every stillTime ms until stopAutoScroll. The style setters
 * restyle the existing children, and later children pick up the same fields in makeView.
 */
package com.dordeno.chat.gpt.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time; while scrolling it keeps each line for the still time, then
 * moves the next one up from below.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * setTextList copies the items into this list, so later changes to the caller's list don't
     * affect the rotation.
     */
    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float textSize = 14;
    private int padding;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    /**
     * -1 means no line is shown yet; startAutoScroll then shows index 0 without animation.
     */
    private int currentIndex = -1;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 lines, index 2 is followed by 0.
            currentIndex = (currentIndex + 1) % textList.size();
            setText(textList.get(currentIndex));
            // Reposting itself keeps one start cycling until the callbacks are removed.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher asks the factory for its two views here, so makeView reads the style fields
        // as they are at this point.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView);
        return textView;
    }

    private void applyStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
    }

    public void setTextList(List<String> texts) {
        textList.clear();
        textList.addAll(texts);
        // With -1, the next startAutoScroll shows the first line directly, and a cycle that is
        // already running continues from index 0 at its next tick.
        currentIndex = -1;
    }

    /**
     * @param textSize in sp
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Children that makeView has already created get the new style here.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    public void setAnimTime(long animTime) {
        // The incoming line slides from one parent height below into place, and the outgoing one
        // slides up by one height, so the text moves upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing any pending tick first means repeated calls never leave two cycles running.
        handler.removeCallbacks(showNext);
        if (currentIndex < 0) {
            currentIndex = 0;
            // setCurrentText shows the line without animation; the list must not be empty here.
            setCurrentText(textList.get(0));
        }
        handler.postDelayed(showNext, stillTime);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(showNext);
    }
}
