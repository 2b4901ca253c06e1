package analytics

import android.app.Application
import android.os.Looper
import com.sdk.statistic.StatisticsManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * One in-test back end for the SDK tests (the statistics SDK is set up once per process, so
 * every test points it at the same collector). Each test sets the handler of its own path.
 */
object TestBackEnd {
    const val PRODUCT_KEY = "productKey8"
    val handlers = mutableMapOf<String, (HttpExchange) -> ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val handler = handlers.entries.firstOrNull { ex.requestURI.path.startsWith(it.key) }?.value
            val answer = handler?.invoke(ex) ?: ByteArray(0)
            ex.sendResponseHeaders(if (handler == null) 404 else 200, if (answer.isEmpty()) -1 else answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        start()
    }
    val host = "127.0.0.1:${server.address.port}"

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
