package analytics

import org.robolectric.RuntimeEnvironment
import app.statistic.StatisticStore
import com.sdk.statistic.StatisticsManager
import com.sdk.zhbuy.internal.net.security.DesTool
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import analytics.TestBackEnd.waitFor
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class StatisticsUploadTest {

    @Test
    fun eventsAreStoredThenUploadedToTheCollectorInBatches() {
        val batches = Collections.synchronizedList(mutableListOf<JSONArray>())
        TestBackEnd.handlers["/stat/"] = { ex ->
            val body = GZIPInputStream(ex.requestBody).readBytes().toString(Charsets.UTF_8)
            val records = JSONArray(DesTool.decrypt(body, TestBackEnd.PRODUCT_KEY))
            if (records.getJSONObject(0).getInt("pn") == 6) batches.add(records)
            """{"status":"SUCCESS"}""".toByteArray()
        }
        TestBackEnd.initStatistics(RuntimeEnvironment.getApplication())
        repeat(25) { StatisticReporter.instance.reportAbTest(StatisticParams(eventName = "$it", eventId = "stay_seconds")) }
        waitFor { StatisticStore().loadBeansByPns(intArrayOf(6)).size == 25 }

        StatisticsManager.getInstance().scheduleUploadCheck()
        waitFor { batches.size == 2 && StatisticStore().loadBeansByPns(intArrayOf(6)).isEmpty() }

        assertEquals(listOf(20, 5), batches.map { it.length() }.sorted().reversed())
        val first = batches.first { it.length() == 20 }.getJSONObject(0)
        assertEquals("stay_seconds", first.getString("operationCode"))
        assertEquals("0", first.getString("statisticObj"))
        assertEquals("android-1", first.getString("androidId"))
    }
}
