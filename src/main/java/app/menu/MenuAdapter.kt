/*
 * Binds MainMenus rows to one of two layouts chosen by itemType. A TEXT cell gets its card color
 * from item.color, its icon through ImageLoader and its title. A GROUP row is only tagged with
 * StickyHeadMatcher.TAG, and that tag is how the fragment's item decoration and StickyHeadMatcher
 * recognise the head.
 */
package app.menu

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.framework.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class MenuAdapter(data: MutableList<MainMenus>) : BaseMultiItemQuickAdapter<MainMenus, BaseViewHolder>(data) {

    init {
        // View types match MainMenus.itemType: TEXT is a menu cell, GROUP the group head that spans
        // both columns.
        addItemType(MainMenus.TEXT, R.layout.item_main_menus_layout)
        //添加粘性头部布局
        addItemType(MainMenus.GROUP, R.layout.item_main_menus_group)
    }

    override fun convert(holder: BaseViewHolder, item: MainMenus) {
        when (holder.itemViewType) {
            MainMenus.TEXT -> {
                val cdContainer: CardView = holder.getView(R.id.cd_container)
                try {
                    // Color.parseColor throws on a null or unparsable string. The empty catch then
                    // leaves the card's current background in place.
                    cdContainer.setCardBackgroundColor(Color.parseColor(item.color))
                } catch (ex: Exception) {
                }
                val img = holder.getView<ImageView>(R.id.img_left_label)
                ImageLoader.INSTANCE.loadImage(item.icon, img)
                holder.setText(R.id.txt_title, item.title)
            }

            // StickyHeadMatcher.isStickyHead and SpaceItemDecoration compare this tag against TAG,
            // and the decoration gives the tagged row no side insets.
            MainMenus.GROUP -> holder.itemView
                .setTag(R.id.id_sticky_head_tag, StickyHeadMatcher.TAG)
        }
    }
}
