package app.util2

import android.content.Context
import app.framework.dialog.MessageBox
import com.blankj.utilcode.util.ToastUtils

/**
 * Extension shortcut to parse a string just like [String.toInt]
 */
fun String.parseIntOrDefault(default: Int = 0): Int {
    // Any failure returns default. For example, " 12", "" and "3000000000" all give 0 with the
    // default argument.
    return try {
        toInt()
    } catch (e: Exception) { default }
}

/**
 * Extension shortcut to show a window from an Int
 */
fun Int.showResWithHandlers(
    context: Context,
    leftHandler: MessageBox.Callback,
    rightHandler: MessageBox.Callback
): Int = apply { getString().showTextWithHandlers(context, leftHandler, rightHandler) }

/**
 * Extension shortcut to show a window from a string
 */
fun String.showTextWithHandlers(
    context: Context,
    leftHandler: MessageBox.Callback,
    rightHandler: MessageBox.Callback
): String = apply {
    // The receiver string is the message text, and the receiver is returned for chaining.
    MessageBox.showConfirmReminder(context, this, leftHandler, rightHandler)
}

/**
 * Extension shortcut to show a toast from a string res
 */
fun Int.showToastRes(): Int = apply { getString().showToast() }

/**
 * Extension shortcut to show a toast from a string
 */
fun String.showToast() {
    ToastUtils.showShort(this)
}
