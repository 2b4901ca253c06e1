/*
 * Stores statistics beans and activity lifecycle records in statistic.db through one
 * DatabaseHelper, and reads them back. Beans go into the statistic table under ids from
 * IdGenerator. On reads, each row's _pn code picks a bean subclass through createDataBean, and
 * that bean parses the cursor. Lifecycle rows live in activity_lifecycle and are deleted by their
 * _time values, at most 500 per statement. Nearly every database call catches its own exceptions,
 * so failures show up as printed stack traces, null or shorter lists rather than thrown errors.
 */
package app.statistic

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.sdk.statistic.bean.AbsDataBean
import com.sdk.statistic.bean.AdBehaviorDataBean
import com.sdk.statistic.bean.BaseDataBean
import com.sdk.statistic.bean.PaymentDataBean
import com.sdk.statistic.bean.PromotionDataBean
import com.sdk.statistic.bean.UserAbDataBean
import com.sdk.statistic.bean.UserBehaviorDataBean
import lifecycle.LifecycleBean
import util.LogUtil
import java.util.LinkedList

class StatisticStore {

    /**
     * Helper instance for statistic.db, fetched when the store is constructed; every table method
     * below goes through it.
     */
    @JvmField
    val database: DatabaseHelper = DatabaseHelper.getInstance("statistic.db")

    /**
     * Delegates to the helper; any exception is printed and swallowed, as in purgeDatabase and
     * closeDatabase.
     */
    fun trimDatabase() {
        try {
            database.trimDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits large deletions so that no single statement binds more than 500 time values; for
     * example, 1200 times go out as batches of 500, 500 and 200.
     */
    fun deleteByTimes(times: LongArray) {
        if (times.size <= 500) {
            deleteActivityTimes(times)
        } else {
            // delete in batches of at most 500 times
            var start = 0
            var count = 500
            while (start < times.size) {
                val deleteTimes = LongArray(count)
                var last = 0
                for (i in 0 until count) {
                    last = start + i
                    deleteTimes[i] = times[last]
                }
                deleteActivityTimes(deleteTimes)
                // The next batch size is worked out from the last index copied. With 1200 times,
                // after indices 500 to 999 last is 999, and 999 + 500 is not below 1199, so count
                // becomes 1199 - 999 = 200. After that batch last is 1199, start becomes 1200 and
                // the loop ends.
                if (last + 500 < times.size - 1) {
                    count = 500
                } else {
                    count = times.size - 1 - last
                }
                start = last + 1
            }
        }
    }

    /**
     * Removes the statistic row whose _id equals the id that insertBean gave the bean.
     */
    fun deleteBean(bean: AbsDataBean) {
        try {
            database.delete("statistic", "_id=?", arrayOf(bean.id.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteActivityTimes(times: LongArray?) {
        // Empty input returns early; otherwise deleteCharAt below would strip the opening
        // parenthesis instead of a trailing comma.
        if (times == null || times.isEmpty()) return

        val timeArgs = Array(times.size) { times[it].toString() }

        // One placeholder per time, with the values bound separately, so three times give _time IN
        // (?,?,?).
        val where = StringBuilder("_time IN (")
        for (i in times.indices) {
            where.append("?,")
        }
        where.deleteCharAt(where.length - 1)
        where.append(")")
        try {
            database.delete("activity_lifecycle", where.toString(), timeArgs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun purgeDatabase() {
        try {
            database.purgeDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the _pn code stored in each statistic row to the bean subclass that parses it. Codes
     * outside 1 to 6 give null, and the readers below skip such rows.
     */
    fun createDataBean(pn: Int): AbsDataBean? {
        return when (pn) {
            1 -> BaseDataBean()
            2 -> PromotionDataBean()
            3 -> AdBehaviorDataBean()
            4 -> UserBehaviorDataBean()
            5 -> PaymentDataBean()
            6 -> UserAbDataBean()
            else -> null
        }
    }

    /**
     * Calls getOaId on the content provider at DatabaseHelper.CONTENT_URI. A missing bundle or any
     * logged exception yields null.
     */
    fun readOaId(context: Context): String? {
        val contentResolver = context.contentResolver
        try {
            val bundle = contentResolver.call(DatabaseHelper.CONTENT_URI, "getOaId", null, null)
            return bundle?.getString("oa_id")
        } catch (e: Exception) {
            LogUtil.error(e)
        }
        return null
    }

    fun insertLifecycle(activityLifecycle: LifecycleBean) {
        try {
            database.insert("activity_lifecycle", activityLifecycle.toContentValues())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putKeyValue(key: String, value: String) {
        val values = ContentValues()
        values.put("_key", key)
        values.put("_value", value)
        try {
            database.update("key_value", values, "_key=?", arrayOf(key))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insertBean(bean: AbsDataBean) {
        try {
            // Assigned before the insert, so the bean carries the id that deleteBean and findBean
            // later match against _id.
            val id = IdGenerator.nextId()
            bean.id = id
            database.insert("statistic", bean.contentValues)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun databaseExists(context: Context): Boolean {
        return DatabaseHelper.exists(context, "statistic.db")
    }

    /**
     * Returns lifecycle records oldest first by _time. A failed query gives an empty list, and
     * once a cursor exists it is closed on every path.
     */
    fun loadLifecycles(): ArrayList<LifecycleBean> {
        val lifecycles = ArrayList<LifecycleBean>()
        val cursor: Cursor? = try {
            database.query("activity_lifecycle", LifecycleBean.columns(), null, null, "_time ASC")
        } catch (e: Exception) {
            null
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    val lifecycle = LifecycleBean()
                    lifecycle.parse(cursor)
                    lifecycles.add(lifecycle)
                }
            } catch (e: Exception) {
                // a read error keeps the rows loaded so far
            } finally {
                cursor.close()
            }
        }
        return lifecycles
    }

    /**
     * Only the first matching row is read. An unknown _pn, a failed query or a read error all give
     * null.
     */
    fun findBean(id: Long): AbsDataBean? {
        val cursor: Cursor? = try {
            database.query("statistic", AbsDataBean.columns(), "_id=?", arrayOf(id.toString()), null)
        } catch (e: Exception) {
            null
        }
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("_pn")
                    val pn = cursor.getInt(index)
                    val bean = createDataBean(pn)
                    if (bean != null) {
                        bean.parse(cursor)
                        return bean
                    }
                }
            } catch (e: Exception) {
                // a read error yields no bean
            } finally {
                cursor.close()
            }
        }
        return null
    }

    fun loadAllBeans(): LinkedList<AbsDataBean> {
        val beanList = LinkedList<AbsDataBean>()
        val cursor: Cursor? = try {
            // Ascending _id order returns beans in the order their ids were issued.
            database.query("statistic", AbsDataBean.columns(), null, null, "_id ASC")
        } catch (e: Exception) {
            null
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("_pn")
                    val pn = cursor.getInt(index)
                    val bean = createDataBean(pn)
                    if (bean != null) {
                        bean.parse(cursor)
                        beanList.add(bean)
                    }
                }
            } catch (e: Exception) {
                // a read error keeps the beans loaded so far
            } finally {
                cursor.close()
            }
        }
        return beanList
    }

    fun loadBeansByPns(pns: IntArray): LinkedList<AbsDataBean> {
        val beanList = LinkedList<AbsDataBean>()
        // The pn values are written into the clause as integers, not bound arguments; [1, 3]
        // yields _pn IN (1,3), with the last element closing the list.
        val selection = StringBuilder("_pn IN (")
        var i = 0
        for (pn in pns) {
            if (i < pns.size - 1) {
                selection.append(pn).append(",")
            } else {
                selection.append(pn).append(")")
            }
            i++
        }
        val where = selection.toString()
        val cursor: Cursor? = try {
            // No sort order is given, so rows come back in whatever order the database returns
            // them.
            database.query("statistic", AbsDataBean.columns(), where, null, null)
        } catch (e: Exception) {
            null
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("_pn")
                    val pn = cursor.getInt(index)
                    val bean = createDataBean(pn)
                    if (bean != null) {
                        bean.parse(cursor)
                        beanList.add(bean)
                    }
                }
            } catch (e: Exception) {
                // a read error keeps the beans loaded so far
            } finally {
                cursor.close()
            }
        }
        return beanList
    }

    fun closeDatabase() {
        try {
            database.closeDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
