package app.log

import i.t2.q
import java.io.EOFException
import m.m_2

/**
 * Returns true if the first code points (at most 16, read from at most 64 bytes) of the buffer
 * contain no control characters other than whitespace.
 */
fun m_2.isProbablyUtf8(): Boolean {
    try {
        val prefix = m_2()
        val byteCount = q.v(Y0(), 64)
        y0(prefix, 0, byteCount)
        // At most 16 code points are checked; reaching that limit returns true.
        for (i in 0 until 16) {
            if (prefix.s()) {
                return true
            }
            val codePoint = prefix.I()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
