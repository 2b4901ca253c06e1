/*
 * Maps one activity start or stop to a database row with the columns _time, _activity and _start,
 * and back again.
 */
package lifecycle

import android.content.ContentValues
import android.database.Cursor

/** One start or stop of a tracked activity (table "activity_lifecycle"). */
class LifecycleBean(var activityName: String = "") {
    var isStart = false
    var isStop = false
    /**
     * Defaults to the time the bean was created, and parse overwrites it with the stored value.
     */
    var time: Long = System.currentTimeMillis()

    fun toContentValues() = ContentValues().apply {
        put("_time", time)
        put("_activity", activityName)
        // Only the start flag is stored, so a bean with isStop true or with both flags false is
        // saved as 0 and reads back as a stop.
        put("_start", if (isStart) 1 else 0)
    }

    fun parse(cursor: Cursor) {
        time = cursor.getLong(cursor.getColumnIndexOrThrow("_time"))
        // A null activity column reads back as an empty name.
        activityName = cursor.getString(cursor.getColumnIndexOrThrow("_activity")) ?: ""
        isStart = cursor.getInt(cursor.getColumnIndexOrThrow("_start")) == 1
        isStop = !isStart
    }

    companion object {
        @JvmStatic
        fun columns(): Array<String> = arrayOf("_time", "_activity", "_start")
    }
}
