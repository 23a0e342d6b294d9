package app.log

import okhttp3.internal.platform.Platform

interface Logger2 {

    /** Default [Logger2] instance.  */
    companion object {

        val defaultLogger: Logger2 = object : Logger2 {
            override fun log(level: Int, tag: String?, message: String?) {
                // The tag is ignored; a null message is sent as the text "null".
                Platform.get().log(message.toString(), level, null)
            }
        }
    }

    /** Reports [message] at [level].  */
    fun log(level: Int = 4, tag: String? = null, message: String? = null)
}
