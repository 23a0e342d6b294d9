/*
 * Row view that shows one payment option as an icon and a label; it inflates its own layout when
 * constructed and binds both child views so that setPayMethod can fill them.
 */
package com.dordeno.chat.gpt.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordeno.chat.gpt.R;

import com.dordeno.framework.imageloader.ImageLoader;

public class PaymentMethodView extends LinearLayout {

    public ImageView payMethodIcon;
    public TextView payMethodText;

    public PaymentMethodView(Context context) {
        this(context, null);
    }

    public PaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates directly into this LinearLayout, so the icon and the label become its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_payment_method, this, true);
        payMethodIcon = findViewById(R.id.img_pay_method_label);
        payMethodText = findViewById(R.id.txt_pay_method_txt);
    }

    public void setPayMethod(int resId, String desc) {
        // Loads the icon from a drawable resource id through ImageLoader rather than from a URL.
        ImageLoader.INSTANCE.loadImage(resId, payMethodIcon);
        payMethodText.setText(desc);
    }
}
