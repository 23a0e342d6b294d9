/*
 * Custom card view that inflates its own layout into itself and fills a name, price, original
 * price and message from a MembershipCardInfo. Both constructors go through initViews, so the
 * TextView fields are bound before setMembershipCardInfo is called.
 */
package com.dordeno.chat.gpt.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordeno.chat.gpt.R;

public class MembershipCardView extends RelativeLayout {

    public TextView cardName;
    public TextView cardDays;
    public TextView cardPrice;
    public TextView cardPriceOrigin;
    public TextView hotLabel;

    public MembershipCardView(Context context) {
        this(context, null);
    }

    public MembershipCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing this with attachToRoot true makes the inflated children children of this
        // RelativeLayout, which is why findViewById on this view can find them below.
        LayoutInflater.from(getContext()).inflate(R.layout.view_membership_card_view, this, true);
        cardName = findViewById(R.id.txt_card_name);
        cardPrice = findViewById(R.id.txt_card_price);
        cardDays = findViewById(R.id.txt_card_days);
        cardPriceOrigin = findViewById(R.id.txt_card_price_origin);
        hotLabel = findViewById(R.id.txt_hot);
    }

    private void setHot(boolean isHot) {
        // INVISIBLE hides the label but keeps its space, so the rest of the card does not shift
        // when the hot state changes.
        hotLabel.setVisibility(isHot ? VISIBLE : INVISIBLE);
    }

    /**
     * The goods message goes into the days field and the original price into its own field; each
     * text is set as returned, with no formatting.
     */
    @SuppressLint("SetTextI18n")
    public void setMembershipCardInfo(MembershipCardInfo info) {
        cardName.setText(info.getGoodsName());
        cardPrice.setText(info.getGoodsPrice());
        cardPriceOrigin.setText(info.getOriginalPrice());
        cardDays.setText(info.getGoodsMsg());
    }
}
