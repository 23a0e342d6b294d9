package app.util2

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ResourceUtils

/**
 * Query string with compact syntax
 */
fun Int.getString(): String = StringUtils.getString(this)

/**
 * Get dimension pixel size from a dimen resource named by px${this}
 */
fun Int.getDimensionPx(): Int {
    // For 12 the name passed is "px12".
    val id = ResourceUtils.getDimenIdByName("px$this")
    // A result of zero or below gives 0 instead of a size.
    return if (id > 0) Utils.getApp().resources.getDimensionPixelSize(id) else 0
}
