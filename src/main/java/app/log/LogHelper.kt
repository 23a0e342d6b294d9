/*
 * Routes messages to java.util.logging through a companion object only. A call with usePrefix set
 * toggles a shared index, so consecutive tags alternate between two prefixes. Level 4 maps to INFO
 * and every other level maps to WARNING.
 */
package app.log

import java.util.logging.Level
import java.util.logging.Logger

class LogHelper {
    init {
        throw UnsupportedOperationException()
    }

    companion object {
        private val prefixes = arrayOf(". ", " .")
        private var prefixIndex = 0
        private fun prefixTag(tag: String, usePrefix: Boolean): String {
            var finalTag = tag
            if (usePrefix) {
                // The index flips 0→1→0, so the first prefixed call uses ". " followed by " .".
                prefixIndex = prefixIndex xor 1
                finalTag = prefixes[prefixIndex] + finalTag
            }
            return finalTag
        }

        fun log(level: Int, tag: String, message: String?, usePrefix: Boolean) {
            val log = Logger.getLogger(prefixTag(tag, usePrefix))
            if (level != 4) {
                log.log(Level.WARNING, message)
            } else {
                log.log(Level.INFO, message)
            }
        }
    }
}
