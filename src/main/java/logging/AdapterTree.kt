/*
 * Routes log calls to a list of LogAdapters. debug and error call log with priority 3 or 6, and
 * log formats the message and takes the thread's one-shot tag. dispatch then appends any stack
 * trace and hands the text to each adapter whose isLoggable accepts the priority and tag.
 */
package logging

import com.orhanobut.logger.LogAdapter

class AdapterTree : LogTree {
    @JvmField
    val localTag = ThreadLocal<String>()
    @JvmField
    val adapters: MutableList<LogAdapter> = mutableListOf()

    override fun clearAdapters() {
        adapters.clear()
    }

    override fun addAdapter(adapter: LogAdapter) {
        adapters.add(Utils.requireNonNull(adapter))
    }

    override fun debug(message: String, vararg args: Any?) {
        log(3, null, message, *args)
    }

    override fun tag(tag: String): LogTree {
        localTag.set(tag)
        return this
    }

    override fun error(error: Throwable?, message: String, vararg args: Any?) {
        log(6, error, message, *args)
    }

    /**
     * Formats only when args are given, so ("100%") stays as it is while ("%d items", 5) gives "5
     * items".
     */
    fun formatMessage(message: String, vararg args: Any?): String {
        val args1: Array<out Any?> = args
        return if (args1.isNotEmpty()) String.format(message, *args1) else message
    }

    /**
     * Reads and clears the thread's tag, so tag("Net").debug("a") logs under Net but a following
     * debug gets a null tag.
     */
    fun popTag(): String? {
        val tag: String? = localTag.get()
        if (tag != null) {
            localTag.remove()
        }
        return tag
    }

    @Synchronized
    fun dispatch(priority: Int, tag: String?, message: String?, error: Throwable?) {
        var message = message
        if (error != null && message != null) {
            message += " : " + Utils.stackTraceToString(error)
        }
        if (error != null && message == null) {
            message = Utils.stackTraceToString(error)
        }
        // Empty text is swapped for a placeholder so that adapters never receive a blank message.
        if (Utils.isNullOrEmpty(message)) {
            message = "Empty/NULL log message"
        }
        for (adapter in this.adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message!!)
            }
        }
    }

    @Synchronized
    fun log(priority: Int, error: Throwable?, message: String, vararg args: Any?) {
        Utils.requireNonNull(message)
        dispatch(priority, popTag(), formatMessage(message, *args), error)
    }

    companion object
}
