/*
 * Looks up child views of one container by id, caches them, and offers chainable setters that each
 * fetch one view, change one property and return the helper. Every setter goes requireView, then
 * findCachedView, then findViewById, so a found id is searched only once; an id with no view
 * throws IllegalStateException.
 */
package app.framework.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 带缓存的控件查找与设置工具
 */
class ViewHolderHelper(private val containerView: View) {

    /**
     * Holds only found views, so an id missing from the container is searched again on every call.
     */
    private val viewCache: SparseArray<View> = SparseArray()

    private fun <T : View?> findViewOrNull(viewId: Int): T? =
        containerView.findViewById(viewId)

    /**
     * error() throws IllegalStateException naming the id when neither the cache nor findViewById
     * yields a view.
     */
    private fun <T : View?> requireView(@IdRes viewId: Int): T =
        findCachedView(viewId) ?: error("No view found with id $viewId")

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(@IdRes viewId: Int): T? {
        // Example: a first setText on an id misses the cache, finds the view and stores it; a
        // later setTextColor on that id reads it straight from the SparseArray.
        val cache = viewCache.get(viewId) ?: findViewOrNull<T>(viewId)?.also { viewCache.put(viewId, it) }
        // Since T is erased, this cast does not check the concrete type; a view of another type
        // shows up as ClassCastException where the caller uses it.
        return cache as? T
    }

    fun setBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int) = apply {
        requireView<View>(viewId).setBackgroundColor(color)
    }

    fun setBackgroundResource(@IdRes viewId: Int, @DrawableRes resId: Int) = apply {
        requireView<View>(viewId).setBackgroundResource(resId)
    }

    fun setEnabled(@IdRes viewId: Int, enabled: Boolean) = apply {
        requireView<View>(viewId).isEnabled = enabled
    }

    /**
     * setGone(true) uses GONE, which frees the view's space in layout; setVisible(false) below
     * uses INVISIBLE, which keeps it.
     */
    fun setGone(@IdRes viewId: Int, gone: Boolean) = apply {
        requireView<View>(viewId).visibility = if (gone) View.GONE else View.VISIBLE
    }

    fun setImageBitmap(@IdRes viewId: Int, bitmap: Bitmap?) = apply {
        requireView<ImageView>(viewId).setImageBitmap(bitmap)
    }

    fun setImageDrawable(@IdRes viewId: Int, drawable: Drawable?) = apply {
        requireView<ImageView>(viewId).setImageDrawable(drawable)
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes resId: Int) = apply {
        requireView<ImageView>(viewId).setImageResource(resId)
    }

    fun setTextRes(@IdRes viewId: Int, @StringRes resId: Int): ViewHolderHelper = apply {
        requireView<TextView>(viewId).setText(resId)
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?) = apply {
        requireView<TextView>(viewId).text = text
    }

    fun setTextColor(@IdRes viewId: Int, @ColorInt color: Int) = apply {
        requireView<TextView>(viewId).setTextColor(color)
    }

    fun setTextColorRes(@IdRes viewId: Int, @ColorRes colorResId: Int) = apply {
        // Resolves the color resource with the container's context before applying it, whereas
        // setTextColor expects a ready color int.
        requireView<TextView>(viewId).setTextColor(ContextCompat.getColor(containerView.context, colorResId))
    }

    fun setVisible(@IdRes viewId: Int, visible: Boolean) = apply {
        requireView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
