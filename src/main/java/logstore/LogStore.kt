/*
 * Collects every log call into an in-memory StateFlow list, and collectors of logsFlow see each
 * new snapshot as it grows.
 */
package logstore

import com.orhanobut.logger.LogAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keeps the lines logged through logging.Logger (once added as its adapter) for the log viewer. */
class LogStore private constructor() : LogAdapter {

    data class LogEntry(val tag: String, val date: String, val message: String, val level: Int)

    private val entries = MutableStateFlow<List<LogEntry>>(emptyList())

    fun logsFlow(): Flow<List<LogEntry>> = entries

    /**
     * Accepts every priority and tag, so this adapter filters nothing.
     */
    override fun isLoggable(priority: Int, tag: String?) = true

    override fun log(priority: Int, tag: String?, message: String) {
        // Builds a new formatter on each call, with month, day and milliseconds but no year.
        val date = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        // update swaps in a new list atomically so that concurrent log calls keep all entries, and
        // nothing here ever removes one.
        entries.update { it + LogEntry(tag ?: "", date, message, priority) }
    }

    companion object {
        val instance by lazy { LogStore() }
    }
}
