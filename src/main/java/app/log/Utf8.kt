package app.log

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if the first code points (at most 16, read from at most 64 bytes) of the buffer
 * contain no control characters other than whitespace.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        // At most 16 code points are checked; reaching that limit returns true.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
