package com.sdk.statistic.bean

import android.content.ContentValues
import android.database.Cursor
import com.sdk.statistic.StatisticsManager
import org.json.JSONObject

/**
 * One statistics record. `_id`, `_pn` and `_time` are columns of the "statistic" table; the
 * record's own fields (declared by each subclass over [fields]) are kept as JSON in `_data` and
 * uploaded under the same names.
 */
abstract class AbsDataBean(var pn: Int) {
    var id: Long = 0
    var clientTime: String = ""
    protected val fields = LinkedHashMap<String, Any?>()

    val contentValues: ContentValues
        get() = ContentValues().apply {
            put("_id", id)
            put("_pn", pn)
            put("_time", clientTime)
            put("_data", JSONObject(fields as Map<*, *>).toString())
        }

    fun parse(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        pn = cursor.getInt(cursor.getColumnIndexOrThrow("_pn"))
        clientTime = cursor.getString(cursor.getColumnIndexOrThrow("_time")) ?: ""
        val data = JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: "{}")
        for (key in fields.keys) {
            if (data.has(key)) fields[key] = data.get(key)
        }
    }

    fun toJson(json: JSONObject) {
        json.put("pn", pn)
            .put("id", id)
            .put("clientTime", clientTime)
            .put("channel", StatisticsManager.getChannel())
            .put("dataVersion", StatisticsManager.getDataVersion())
            .put("androidId", StatisticsManager.getInstance().getAndroidId2())
        for ((key, value) in fields) json.put(key, value)
    }

    override fun toString(): String = "pn=$pn id=$id time=$clientTime $fields"

    companion object {
        @JvmStatic
        fun columns(): Array<String> = arrayOf("_id", "_pn", "_time", "_data")
    }
}
