package app.log

import java.io.IOException
import l.c0

/**
 * Implementations accept a null body and may throw IOException while reading it.
 */
interface TextDecoder {
    @Throws(IOException::class)
    fun decode(body: c0?): String?

}
