package logging

/** The ad use cases' name for [Logger]. */
object DebugLogger {
    fun getInstance() = this
    fun logger() = this
    fun log(message: String) = Logger.debug(message)
}
