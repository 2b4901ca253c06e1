package analytics

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.statistic.StatisticStore
import com.sdk.statistic.StatisticsManager
import com.sdk.zhbuy.internal.net.security.DesTool
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class StatisticsUploadTest {

    @Test
    fun eventsAreStoredThenUploadedToTheCollectorInBatches() {
        val batches = Collections.synchronizedList(mutableListOf<JSONArray>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/stat/") { ex ->
            val body = GZIPInputStream(ex.requestBody).readBytes().toString(Charsets.UTF_8)
            batches.add(JSONArray(DesTool.decrypt(body, "productKey8")))
            val answer = """{"status":"SUCCESS"}""".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            StatisticsManager.init(context, context.packageName, "test", arrayOf("127.0.0.1:${server.address.port}/stat/"),
                "42", "productKey8", false)
            StatisticsManager.getInstance().setAndroidId2("android-1")
            repeat(25) { StatisticReporter.instance.reportAbTest(StatisticParams(eventName = "$it", eventId = "stay_seconds")) }
            waitFor { StatisticStore().loadAllBeans().size == 25 }

            StatisticsManager.getInstance().scheduleUploadCheck()
            waitFor { batches.size == 2 && StatisticStore().loadAllBeans().isEmpty() }

            assertEquals(listOf(20, 5), batches.map { it.length() }.sorted().reversed())
            val first = batches.first { it.length() == 20 }.getJSONObject(0)
            assertEquals("stay_seconds", first.getString("operationCode"))
            assertEquals("0", first.getString("statisticObj"))
            assertEquals("android-1", first.getString("androidId"))
        } finally {
            server.stop(0)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }
}
