/*
 * Returns each message unchanged, adding no prefix or timestamp.
 */
package logging

object LogFormatter {
    fun format(message: String) = message
}
