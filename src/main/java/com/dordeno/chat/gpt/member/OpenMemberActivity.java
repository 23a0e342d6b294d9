/*
 * Screen where the user picks a membership or bag plan and pays for it with weixin or aliPay.
 * initViews binds the views and calls loadMemberInfo, which fetches PayMemberInfo; on success,
 * initData fills the user header, the two plan tabs and the scrolling buyer list, and it clicks
 * the tab chosen by the launch index to fill the card list. Picking a card stores selectedCard and
 * shows its prices. The open button passes the card id and the selected pay type to a PayHelper
 * that is built lazily, and the helper's callbacks control the loading dialog, the toasts and
 * closing the screen.
 */
package com.dordeno.chat.gpt.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.model.PayMemberInfo;
import com.dordeno.chat.gpt.pay.PayHelper;
import com.dordeno.chat.gpt.widget.VerticalTextview;
import com.dordeno.framework.activity.BaseTitleActivity;
import com.dordeno.framework.activity.WebDetailActivity;
import com.dordeno.framework.imageloader.ImageLoader;

import app.ads.MembershipCardListView;
import app.config2.AppConfig;
import app.net.api.Api;
import app.util.AppHelper;
import app.framework.dialog.MessageBox;
import app.http.subscriber.ResultSubscriber;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;

/**
 * 开通会员中心
 */
@SuppressLint("NonConstantResourceId")
public class OpenMemberActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Intent extra holding the starting tab: 0 selects the membership tab and any other value
     * selects the bag tab.
     */
    public static final String indexKeyExtra = "index_key";

    public TextView noCountTypeTab;
    public TextView countTypeTab;
    public TextView payPriceText;
    public TextView originPriceText;
    public PaymentMethodView weixinPayView;
    public PaymentMethodView aliPayView;


    /**
     * Wraps the RecyclerView of cards; its listener records the picked card and copies its prices
     * into the price texts.
     */
    public MembershipCardListView membershipAdapter;

    /**
     * Stays null until getAllFunds succeeds; the tab listeners and showBuyerAdv read it, and they
     * only run from initData after it is assigned.
     */
    public PayMemberInfo memberInfo;
    /**
     * Assigned only when the buyer list is non-empty, so onResume and onPause check it for null.
     */
    public VerticalTextview advTextView;
    /**
     * Assigned only by the card list listener, so it always holds the card picked last.
     */
    public MembershipCardInfo selectedCard;
    /**
     * Created on the first startPay and reused afterwards, so its callback is attached only once.
     */
    public PayHelper payHelper;

    /**
     * For example, start(context, 1) opens the screen on the bag tab, and launch passes 0 to open
     * the membership tab.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent();
        intent.putExtra(indexKeyExtra, index);
        intent.setClass(context, OpenMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ins_open_member;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleBarColor() {
        return R.color.theme_color;
    }

    /**
     * Restyles the base title bar for the theme-colored header: hides the bottom line, turns the
     * title white and tints the back arrow white.
     */
    @Override
    @SuppressLint({"UseCompatLoadingForColorStateLists", "UseCompatLoadingForDrawables"})
    public void initTitleBar() {
        super.initTitleBar();

        findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.head_title)).setTextColor(getResources().getColor(R.color.white));
        ((ImageView) findViewById(R.id.head_left_img))
                .setImageDrawable(AppHelper.tintDrawable(
                        getResources().getDrawable(R.drawable.common_left_arrow),
                        getResources().getColor(R.color.white)));
        setTitleText("会员中心");
    }

    /**
     * The order of steps matters: the pay rows get their pay-type tags before any click can read
     * them, and initPriceViews binds the price texts before loadMemberInfo can lead to a card
     * being picked.
     */
    public void initViews() {
        RecyclerView rcyMember = findViewById(R.id.rcy_member_ship);
        weixinPayView = findViewById(R.id.py_v_weixin);
        aliPayView = findViewById(R.id.py_v_ali);
        // 设置色调
        findViewById(R.id.head_root).setBackgroundColor(getResources().getColor(R.color.theme_color));

        weixinPayView.setPayMethod(R.drawable.img_pay_weixin, getString(R.string.str_pay_weixin));
        aliPayView.setPayMethod(R.drawable.img_pay_ali, getString(R.string.str_pay_ali));
        // Weixin starts selected, so onPayButtonClick uses it unless the aliPay row is selected.
        weixinPayView.setSelected(true);
        // The PayType is stored under the R.id.id_pay_type key, and onPayButtonClick reads it back
        // with the same key and casts it.
        weixinPayView.setTag(R.id.id_pay_type, PayHelper.PayType.wxPay);
        aliPayView.setTag(R.id.id_pay_type, PayHelper.PayType.aliPay);
        findViewById(R.id.txt_open_mem_btn).setOnClickListener(this::onClick);
        findViewById(R.id.txt_membership_rulers).setOnClickListener(this::onClick);
        findViewById(R.id.py_v_ali).setOnClickListener(this::onClick);
        findViewById(R.id.py_v_weixin).setOnClickListener(this::onClick);
        membershipAdapter = new MembershipCardListView(rcyMember);
        membershipAdapter.setListener(membershipCardInfo -> {
            selectedCard = membershipCardInfo;
            payPriceText.setText(membershipCardInfo.getGoodsPrice());
            originPriceText.setText(selectedCard.getOriginalPrice());
        });

        noCountTypeTab = findViewById(R.id.tv_type_no_count);
        countTypeTab = findViewById(R.id.tv_type_count);
        initPriceViews();
        loadMemberInfo();
        // On failure loadMemberInfo shows the exception state, and this retry hook runs the whole
        // request again.
        stateController.setRetryListener(() -> {
            loadMemberInfo();
            return null;
        });
    }

    /**
     * Shows the loading state, then sends an authenticated getAllFunds request; the result
     * switches the screen to either the core state or the exception state.
     */
    private void loadMemberInfo() {
        stateController.showLoadingState();
        observeData(Api.service.getAllFunds(AppHelper.buildAuthRequestBuilder().build()),
                new ResultSubscriber<PayMemberInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        stateController.showExceptionState();
                    }

                    @Override
                    public void onSuccess(PayMemberInfo payMemberInfo) {
                        stateController.showCoreState();
                        // memberInfo is assigned before initData because every step of initData
                        // reads it.
                        memberInfo = payMemberInfo;
                        initData();
                    }
                });
    }

    private void initData() {
        // initPayTypeTabs clicks a tab, which calls setCards right away, so the card list is
        // filled as part of this call.
        initUserInfo();
        initPayTypeTabs();
        showBuyerAdv();
    }

    private void initPriceViews() {
        payPriceText = findViewById(R.id.tv_count_pay_price);
        originPriceText = findViewById(R.id.tv_count_pay_origin_price);
    }

    private void showBuyerAdv() {
        LinearLayout advLayout = findViewById(R.id.ll_adv);
        // Treats a null list and an empty list alike and hides the whole ad row.
        boolean hideAdvMsg = CollectionUtils.isEmpty(memberInfo.getBuyerList());
        if (hideAdvMsg) {
            advLayout.setVisibility(View.GONE);
        } else {
            VerticalTextview vtvAdv = findViewById(R.id.vtv_adv);
            // Passes a new ArrayList copy of the buyer list to the scroller.
            vtvAdv.setTextList(new ArrayList<>(memberInfo.getBuyerList()));
            // The px26 dimension is converted from pixels to sp, because setTextStyle takes the
            // size in sp.
            vtvAdv.setTextStyle(SizeUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.px26)), 0,
                    ContextCompat.getColor(this, R.color.color_member_txt));
            //设置停顿时间是5000ms,即5s
            vtvAdv.setTextStillTime(5000L);
            //设置每次移动所用时间
            vtvAdv.setAnimTime(300L);
            vtvAdv.startAutoScroll();
            advTextView = vtvAdv;
        }
    }


    private void initUserInfo() {
        PayMemberInfo.UserinfoDTO userInfo = memberInfo.getUserinfo();
        // When the user info is null, the header keeps whatever its layout shows.
        if (userInfo != null) {
            ImageLoader.INSTANCE
                    .loadImage(userInfo.getHeadimg(),
                            R.drawable.img_i_default_head, findViewById(R.id.img_head));
            ((TextView) findViewById(R.id.tv_user_name)).setText(userInfo.getNickname());
            ((TextView) findViewById(R.id.tv_left_count)).setText(userInfo.getInfo());
            ((TextView) findViewById(R.id.tv_adv)).setText(userInfo.getPri());
        }
    }

    private void initPayTypeTabs() {
        TextView introTextView = findViewById(R.id.tv_pay_type_info);
        // Each tab listener switches the intro text and the cards to its own plan group. When that
        // group is missing, only the selected state of the tabs changes, and the intro and cards
        // keep their earlier content.
        noCountTypeTab.setOnClickListener(view -> {
            PayMemberInfo.GoodsListDTO goodsInfo = memberInfo.getGoodsList();
            PayMemberInfo.GoodsListDTO.MembershipDTO membership = null;
            if (goodsInfo != null) {
                membership = goodsInfo.getMembership();
            }
            if (membership != null) {
                introTextView.setText(membership.getInfo());
                membershipAdapter.setCards(membership.getGoodslist());
            }
            noCountTypeTab.setSelected(true);
            countTypeTab.setSelected(false);
        });
        countTypeTab.setOnClickListener(view -> {
            PayMemberInfo.GoodsListDTO goodsInfo = memberInfo.getGoodsList();
            PayMemberInfo.GoodsListDTO.BagDTO bag = null;
            if (goodsInfo != null) {
                bag = goodsInfo.getBag();
            }
            if (bag != null) {
                introTextView.setText(bag.getInfo());
                membershipAdapter.setCards(bag.getGoodslist());
            }
            noCountTypeTab.setSelected(false);
            countTypeTab.setSelected(true);
        });
        // The index defaults to 0 when the extra is absent, so the membership tab is the default.
        int index = getIntent().getIntExtra(indexKeyExtra, 0);
        if (index == 0) {
            noCountTypeTab.performClick();
        } else {
            countTypeTab.performClick();
        }
    }

    private void startPay(String orderNo, PayHelper.PayType payType) {
        // The callback is attached only when the helper is first built, so it lives as long as the
        // helper.
        if (null == payHelper) {
            payHelper = new PayHelper(OpenMemberActivity.this);
            payHelper.setCallback(
                    new PayHelper.PayCallback() {
                        @Override
                        public void onPayStarted(PayHelper.PayType payType) {
                            // The loading dialog shown before requestPay is dismissed as soon as
                            // the payment itself starts.
                            getLoadingDialog().dismiss();
                        }

                        @Override
                        public void onOrderRequested(boolean success, String message) {
                            // The dialog is dismissed here only on failure; after a successful
                            // order it stays up until onPayStarted.
                            if (!success) {
                                getLoadingDialog().dismiss();
                                ToastUtils.showLong(R.string.str_pay_failure);
                            }
                        }

                        @Override
                        public void onPayFailed(int code, String message) {
                            // A code of -2 shows the cancel message, and every other code shows
                            // the generic failure message.
                            if (-2 == code) {
                                ToastUtils.showLong(R.string.str_pay_cancel);
                            } else {
                                ToastUtils.showLong(R.string.str_pay_failure);
                            }
                        }

                        @Override
                        public void onPaySuccess(PayHelper.PayType payType) {
                            ToastUtils.showLong(R.string.str_pay_success);
                            // The success toast is followed by a reminder dialog, and its callback
                            // finishes the activity.
                            MessageBox.showReminderWithCallback(
                                    OpenMemberActivity.this,
                                    getResources().getString(R.string.str_pay_success), () -> finish());
                        }
                    }
            );
        }
        // The dialog is shown before requestPay so that it covers order creation; the callbacks
        // above dismiss it.
        getLoadingDialog().showUntimed(getString(R.string.str_pay_opering), false);
        //创建订单并支付
        payHelper.requestPay(orderNo, payType);
    }

    private void selectPayType(int index) {
        // An index of 0 selects weixin and 1 selects aliPay; any other value deselects both rows.
        weixinPayView.setSelected(index == 0);
        aliPayView.setSelected(1 == index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto scroll restarts on resume and stops on pause, so the buyer list only animates while
        // the screen is in the foreground.
        if (advTextView != null) {
            advTextView.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (advTextView != null) {
            advTextView.stopAutoScroll();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.py_v_weixin || id == R.id.py_v_ali) {
            try {
                selectPayType(Integer.parseInt(view.getTag().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.txt_membership_rulers) {
            // Opens the terms page in WebDetailActivity, using AppConfig.BAIDU_HOME_URL as the
            // address.
            WebDetailActivity.start(this, AppConfig.BAIDU_HOME_URL, "会员服务条款");
        } else if (id == R.id.txt_open_mem_btn) {
            onPayButtonClick();
        }
    }

    /**
     * When getId() returns 100, arg1 of the Message from getObject() is passed to the pay helper as the
     * result.
     */
    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage msg) {
        if (msg.getId() == 100) {
            payHelper.handlePayResult(((Message) msg.getObject()).arg1);
        }
    }

    private void onPayButtonClick() {
        // The aliPay row is checked first, so weixin is used whenever aliPay is not selected.
        if (aliPayView.isSelected()) {
            startPay(selectedCard.getId(), (PayHelper.PayType) aliPayView.getTag(R.id.id_pay_type));
        } else {
            startPay(selectedCard.getId(), (PayHelper.PayType) weixinPayView.getTag(R.id.id_pay_type));
        }
    }

    public static void launch(Context context) {
        start(context, 0);
    }
}
