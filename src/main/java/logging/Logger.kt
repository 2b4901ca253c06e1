/*
 * Static front for logging that forwards every call to the replaceable tree, an AdapterTree by
 * default; logError passes no error or args, so its text is never formatted.
 */
package logging

import com.orhanobut.logger.LogAdapter

object Logger {
    @JvmField
    var tree: LogTree = AdapterTree()

    fun addAdapter(adapter: LogAdapter) {
        tree.addAdapter(Utils.requireNonNull(adapter))
    }

    fun clearAdapters() {
        tree.clearAdapters()
    }

    fun debug(message: String, vararg args: Any?) {
        tree.debug(message, *args)
    }

    fun logError(message: String) {
        tree.error(null, message)
    }

    fun tag(tag: String): LogTree {
        return tree.tag(tag)
    }
}
