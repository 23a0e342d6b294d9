/*
 * Sets up a horizontal RecyclerView of membership cards with single selection and reports the
 * chosen card to a listener. The card list is one ArrayList shared by reference with the adapter,
 * so setCards refills it in place and then refreshes everything. A tap goes first to the adapter's
 * selectPosition, which redraws only the old and new positions, and then to the listener. setCards
 * instead resets the selection to the first card and reports that card. Each card's width is
 * computed when its holder is created, from the screen width and the item count at that moment.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.member.MembershipCardInfo;
import com.dordeno.chat.gpt.member.MembershipCardView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MembershipCardListView {

    public final MembershipCardAdapter adapter; // 列表适配器
    /**
     * Passed to the adapter as its data, so every change here is what the adapter draws and needs
     * a notify call afterwards.
     */
    public final List<MembershipCardInfo> cards = new ArrayList<>();
    /**
     * May be null; both the click handler and setCards check it before calling.
     */
    public OnCardClickListener listener;

    public MembershipCardListView(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();

        recyclerView.setHasFixedSize(true); // 如果确认 item 视图的高度不会被创建以后再修改，可以开启之提升性能
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL); // 横向排列
        recyclerView.setLayoutManager(linearLayoutManager);

        // 条目间隔装饰
        VerticalDividerItemDecoration.Builder decorationBuilder = new VerticalDividerItemDecoration.Builder(context);
        // The gap width comes from px15, the same dimension the adapter subtracts per gap when
        // sizing cards.
        decorationBuilder.colorResId(R.color.main_background).sizeResId(R.dimen.px15);
        recyclerView.addItemDecoration(decorationBuilder.build());

        // 初始化列表适配器
        adapter = new MembershipCardAdapter(context, 0, cards);
        // 点击监听
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // The selection changes before the listener runs, so a listener that reads the
                // adapter already sees the new position.
                adapter.selectPosition(position);
                if (listener != null) {
                    // position indexes the same list the adapter draws from, so it always matches
                    // the tapped card.
                    listener.onCardSelected(cards.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新会员卡列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCards(List<MembershipCardInfo> cardInfos) {
        cards.clear();
        // CollectionUtils.isEmpty is true for both null and empty input, so either one leaves the
        // list empty.
        if (!CollectionUtils.isEmpty(cardInfos)) {
            cards.addAll(cardInfos);
        }
        // 重置选中位置，随后整体刷新
        adapter.selectedPosition = 0;
        // A full refresh is used because every item's content may have changed, and it also
        // redraws the reset selection without a separate selectPosition call.
        adapter.notifyDataSetChanged();
        // For an empty list no card is reported, so the listener keeps the last card it was given.
        if (listener != null && !CollectionUtils.isEmpty(cards)) {
            listener.onCardSelected(cards.get(0));
        }
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public static class MembershipCardAdapter extends CommonAdapter<MembershipCardInfo> {

        public int selectedPosition = 0; // 选中位置

        public MembershipCardAdapter(Context context,
                                     int layoutId,
                                     List<MembershipCardInfo> data) {
            super(context, layoutId, data);
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new MembershipCardView built in code; convert later casts the
            // convert view back to this type.
            View itemView = new MembershipCardView(mContext);
            ViewHolder holder = ViewHolder.createViewHolder(mContext, itemView);

            // 设置条目宽度
            onViewHolderCreated(holder, holder.getConvertView());
            setListener(parent, holder, viewType);
            return holder;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            int horizontalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px40);
            int horizontalSpace = mContext.getResources().getDimensionPixelSize(R.dimen.px15);
            // More than three items reserves four gaps, otherwise two; for example 3 items still
            // use 2. The count is read only when a holder is created, so holders made before
            // setCards changes the size keep their old width.
            int cardCount = getItemCount() > 3 ? 4 : 2;
            // Example: if ScreenUtils.getAppScreenWidth() is 1080, px40 is 40 and px15 is 15, then with 5 items (1080 - 80
            // - 60) / 3 = 313, and with 2 items (1080 - 80 - 30) / 3 = 323. Integer division
            // truncates.
            int itemWidth = (ScreenUtils.getAppScreenWidth() - horizontalMargin * 2 - horizontalSpace * cardCount) / 3;
            // Computed width and full height of the horizontal list; these params replace whatever
            // the card view had.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(layoutParams);
        }

        /**
         * Runs on every bind, so the selected look comes from the view's selected state each time
         * a position is redrawn.
         */
        @Override
        public void convert(ViewHolder holder, MembershipCardInfo item, int position) {
            // 选中状态
            holder.getConvertView().setSelected(position == selectedPosition);
            ((MembershipCardView) holder.getConvertView()).setMembershipCardInfo(item);
        }

        /**
         * 选择位置
         */
        public void selectPosition(int position) {
            // 取消上次选中
            if (selectedPosition != position) {
                // The old position is saved before it is overwritten, so both the card losing the
                // selection and the card gaining it are redrawn. Tapping the card that is already
                // selected changes nothing.
                int lastPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(lastPosition);
                notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * 会员卡选中监听
     */
    public interface OnCardClickListener {
        /**
         * Receives the newly selected card, both after a tap and after setCards with a non-empty
         * list.
         */
        void onCardSelected(MembershipCardInfo cardInfo);
    }
}
