/*
 * Null, text and stack-trace helpers used by the logging code; stackTraceToString renders a
 * throwable through a PrintWriter into a string.
 */
package logging

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

object Utils {
    /**
     * Throws NullPointerException on null, and otherwise returns the value unchanged.
     */
    fun <T> requireNonNull(obj: T): T {
        obj!!
        return obj
    }

    fun contentEquals(c1: CharSequence?, c2: CharSequence?): Boolean {
        if (c1 === c2) {
            return true
        }
        if (c1 == null || c2 == null) {
            return false
        }

        var length: Int
        // Unequal lengths end early; a StringBuilder "ab" and the String "ab" pass this check,
        // skip the String fast path and match char by char.
        if (c1.length.also { length = it } != c2.length) {
            return false
        }

        if (c1 is String && c2 is String) {
            return c1 == c2
        } else {
            // Slow path: compare character by character
            for (i in 0..<length) {
                if (c1.get(i) != c2.get(i)) {
                    return false
                }
            }
        }

        return true
    }

    fun stackTraceToString(t: Throwable?): String {
        if (t == null) {
            return ""
        }

        // Nothing is printed if an UnknownHostException is anywhere in the cause chain.
        var tThrowable: Throwable? = t
        while (tThrowable != null) {
            if (tThrowable is UnknownHostException) {
                return ""
            }
            tThrowable = tThrowable.cause
        }

        // Prints the original throwable, not the cause reached by the loop, together with its
        // cause chain.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    fun isNullOrEmpty(message: CharSequence?): Boolean {
        return message == null || message.length == 0
    }
}
