// Stand-in for AndroidX CardView (androidx.cardview.widget.CardView): a FrameLayout on a rounded card
// background (white, 2dp corners) whose colour can be set.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCardBackgroundColor(Color.WHITE);
    }

    public void setCardBackgroundColor(int color) {
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        card.setColor(color);
        setBackground(card);
    }
}
