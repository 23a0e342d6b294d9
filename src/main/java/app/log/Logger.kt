/*
 * Logging interface whose default instance forwards the message to OkHttp's Platform logger,
 * ignoring the tag.
 */
package app.log

import okhttp3.internal.platform.Platform

interface Logger {

    /** Default [Logger] instance.  */
    companion object {

        val defaultLogger: Logger = object : Logger {
            override fun log(level: Int, tag: String?, message: String?) {
                // Calling toString on a null message logs the text "null".
                Platform.get().log(message.toString(), level, null)
            }
        }
    }

    /** Reports [message] at [level].  */
    fun log(level: Int = Platform.INFO, tag: String? = null, message: String? = null)
}
