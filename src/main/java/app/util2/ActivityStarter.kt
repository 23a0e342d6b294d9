package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts given activity and returns the receiver context
 */
fun <T : Activity> Context.startActivity(clazz: Class<T>): Context = apply {
    // The argument is an Intent, so the member Context.startActivity runs, not this extension.
    // From a non-Activity context without FLAG_ACTIVITY_NEW_TASK, the platform may throw.
    startActivity(Intent(this, clazz))
}
