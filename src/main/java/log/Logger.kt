package log

/** The older ad use cases' name for logging.Logger. */
object Logger {
    fun get() = this
    fun log(message: String) = logging.Logger.debug(message)
}
