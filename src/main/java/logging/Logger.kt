package logging

import adapter.LogAdapter

object Logger {
    /**
     * Replaceable at runtime; each call delegates to whatever tree is set at that moment.
     */
    @JvmField
    var tree: LogTree = AdapterTree()

    fun addAdapter(adapter: LogAdapter) {
        tree.addAdapter(Utils.requireNonNull(adapter))
    }

    fun clearAdapters() {
        tree.clearAdapters()
    }

    fun debug(message: String, vararg args: Any?) {
        tree.error(null, message, *args)
    }

    fun tag(tag: String): LogTree {
        return tree.tag(tag)
    }
}
