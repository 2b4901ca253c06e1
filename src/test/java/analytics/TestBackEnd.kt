package analytics

import android.app.Application
import android.os.Looper
import com.sdk.statistic.StatisticsManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The back end for the SDK tests (the statistics SDK is set up once per process, so every test
 * points it at the same collector).
 */
object TestBackEnd {
    const val PRODUCT_KEY = "productKey8"
    val host = BackendServer.start().removePrefix("http://").trimEnd('/')

    fun initStatistics(app: Application) {
        StatisticsManager.init(app, app.packageName, "test", arrayOf("$host/stat/"), "42", PRODUCT_KEY, false)
        StatisticsManager.getInstance().setAndroidId2("android-1")
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
