/*
 * SQLite helper for the statistics store, kept as one process-wide instance. getInstance creates
 * it with the first name it receives, and later calls return that instance whatever name they
 * pass. onCreate builds the three tables and seeds key_value with an oa_id row. The other methods
 * are thin wrappers over writableDatabase or readableDatabase.
 */
package app.statistic

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import com.sdk.statistic.StatisticsManager

/**
 * The statistics database: "statistic" (records waiting for upload), "activity_lifecycle" and
 * "key_value" (with the "oa_id" row that StatisticStore.putKeyValue updates).
 */
class DatabaseHelper private constructor(context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE statistic (_id INTEGER PRIMARY KEY, _pn INTEGER, _time TEXT, _data TEXT)")
        db.execSQL("CREATE TABLE activity_lifecycle (_time INTEGER, _activity TEXT, _start INTEGER)")
        db.execSQL("CREATE TABLE key_value (_key TEXT PRIMARY KEY, _value TEXT)")
        // Seeded once at creation, so an update of oa_id always finds a row to change.
        db.insert("key_value", null, ContentValues().apply { put("_key", "oa_id"); put("_value", "") })
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * insertOrThrow throws SQLException on failure, such as a duplicate _key in key_value, instead
     * of returning -1.
     */
    fun insert(table: String, values: ContentValues) = writableDatabase.insertOrThrow(table, null, values)

    fun update(table: String, values: ContentValues, where: String?, args: Array<String>?) =
        writableDatabase.update(table, values, where, args)

    fun delete(table: String, where: String?, args: Array<String>?) = writableDatabase.delete(table, where, args)

    fun query(table: String, columns: Array<String>, selection: String?, args: Array<String>?, orderBy: String?): Cursor =
        readableDatabase.query(table, columns, selection, args, null, null, orderBy)

    /** Keeps at most the newest [MAX_RECORDS] records waiting for upload. */
    fun trimDatabase() {
        // Deletes every row outside the newest 5000 by _id. With 5200 rows, the 200 lowest ids are
        // removed.
        writableDatabase.execSQL(
            "DELETE FROM statistic WHERE _id NOT IN (SELECT _id FROM statistic ORDER BY _id DESC LIMIT ?)",
            arrayOf<Any>(MAX_RECORDS)
        )
    }

    fun purgeDatabase() {
        // releaseMemory frees SQLite's spare memory for the process and deletes no rows.
        SQLiteDatabase.releaseMemory()
    }

    fun closeDatabase() = close()

    companion object {
        private const val MAX_RECORDS = 5000
        private var instance: DatabaseHelper? = null

        // Synchronized on the companion, so concurrent first calls still create only one helper.
        @Synchronized
        fun getInstance(name: String): DatabaseHelper =
            instance ?: DatabaseHelper(StatisticsManager.getContext(), name).also { instance = it }

        // Checks only that the file exists, without opening or creating the database.
        fun exists(context: Context, name: String) = context.getDatabasePath(name).exists()

        val CONTENT_URI: Uri
            get() = Uri.parse("content://${StatisticsManager.getContext().packageName}.statistic/key_value")
    }
}
