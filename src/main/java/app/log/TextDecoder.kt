package app.log

import java.io.IOException
import okhttp3.Request

/**
 * Implementations accept a null request and may throw IOException while reading it.
 */
interface TextDecoder {
    @Throws(IOException::class)
    fun decode(request: Request?): String?

}
