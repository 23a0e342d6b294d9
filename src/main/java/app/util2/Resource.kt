package app.util2

import f.c.a.c.e1
import f.c.a.c.l1
import f.c.a.c.t0

/**
 * Query string with compact syntax
 */
fun Int.getString2(): String = e1.d(this)

/**
 * Get dimension pixel size form an dimen resource named by px${this}
 */
fun Int.getDimensionPx(): Int {
    // For 12 the name passed is "px12".
    val id = t0.e("px$this")
    // A result of zero or below gives 0 instead of a size.
    return if (id > 0) l1.a().resources.getDimensionPixelSize(id) else 0
}
