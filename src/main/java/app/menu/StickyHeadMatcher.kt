/*
 * Tells the sticky-header widget which views are the head. A view counts when its
 * id_sticky_head_tag tag equals TAG, as MenuAdapter sets on GROUP rows, and the sticky type
 * reported is MainMenus.GROUP.
 */
package app.menu

import android.text.TextUtils
import android.view.View
import app.framework.widget.recycler.sticky.StickyView
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.MainMenus

class StickyHeadMatcher : StickyView {
    companion object {
        const val TAG = "sHeadStickTag"
    }

    override fun isStickyHead(view: View): Boolean {
        // as? CharSequence turns a missing or non-text tag into null, and TextUtils.equals treats
        // that as not equal to TAG.
        return TextUtils.equals(view.getTag(R.id.id_sticky_head_tag) as? CharSequence, TAG)
    }

    override fun getStickyType(): Int {
        return MainMenus.GROUP
    }
}
