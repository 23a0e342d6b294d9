/*
 * Kotlin builder helpers for update setup. AddCheckCallback and AddUpdateCallback each create a
 * callback, let the caller configure it through a receiver lambda, then register it on the
 * UpdateConfig. checkUpdate builds an UpdateConfig for an Activity with a fixed check URL, the
 * activity and the given HttpManager.
 */
package app.update

import android.app.Activity
import app.framework.update.UpdateConfig
import com.dordeno.framework.update.HttpManager

fun UpdateConfig.AddCheckCallback(init: CheckCallback.() -> Unit) {
    val callback = CheckCallback()
    // Configuration runs before registration, so the callback is already set up when it is added.
    init(callback)
    addCheckCallback(callback)
}

fun UpdateConfig.AddUpdateCallback(init: UpdateCallback.() -> Unit) {
    val callback = UpdateCallback()
    init(callback)
    addUpdateCallback(callback)
}

fun Activity.checkUpdate(
    manager: HttpManager,
    init: (UpdateConfig.Builder.() -> Unit)? = null
): UpdateConfig {
    val builder = UpdateConfig.Builder().apply {
        url("https://api.update.example/api.php?ac=upApp")
        activity(this@checkUpdate)
        httpManager(manager)
    }
    // init runs after the defaults, so every builder call it makes comes after url, activity and
    // httpManager have been set.
    init?.invoke(builder)
    return builder.build()
}
