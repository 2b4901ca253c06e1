package logging

import com.orhanobut.logger.LogAdapter

/**
 * In AdapterTree, format arguments are applied only when args is non-empty, so a message
 * containing a percent sign passes unchanged without args.
 */
interface LogTree {
    /**
     * Removes all installed adapters.
     */
    fun clearAdapters()

    /**
     * Adds an adapter to the pool.
     *
     * @param adapter Non-`null` adapter instance to install.
     */
    fun addAdapter(adapter: LogAdapter)

    /**
     * Logs a debug message.
     *
     * @param message Log message.
     * @param args Arguments for [String.format] if using Java format argument syntax.
     */
    fun debug(message: String, vararg args: Any?)

    /**
     * Sets the tag used by the next log call on the current thread.
     */
    fun tag(tag: String): LogTree

    /**
     * Logs an error message.
     *
     * @param error Error to log.
     * @param message Log message.
     * @param args Arguments for [String.format] if using Java format argument syntax.
     */
    fun error(error: Throwable?, message: String, vararg args: Any?)
}
