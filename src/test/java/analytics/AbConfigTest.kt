package analytics

import analytics.TestBackEnd.waitFor
import api.service.RetrofitFactory
import com.elrovik.face.lib.tf.TFProxy
import com.sdk.mf.http.ApiConfig
import com.sdk.zhbuy.internal.net.security.DesTool
import com.sdk.zhbuy.internal.net.security.Signature
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class AbConfigTest {

    @Test
    fun configIsFetchedSignedThenServedFromTheCache() {
        val queries = Collections.synchronizedList(mutableListOf<String>())
        TestBackEnd.handlers[ApiConfig.configPath] = { ex ->
            val query = ex.requestURI.rawQuery
            val signed = Signature.getSign("GET", ApiConfig.configPath, "YOUR_APP_KEY", query, "")
            queries.add(if (signed == ex.requestHeaders.getFirst("X-Signature")) query else "unsigned")
            val infos = JSONObject().put("filter_id", 3).put("mf_id", 7)
            val config = JSONObject().put("success", true).put("datas", JSONObject().put("infos_11", infos))
            DesTool.encrypt(config.toString(), ApiConfig.secret).toByteArray()
        }
        val app = RuntimeEnvironment.getApplication()
        TestBackEnd.initStatistics(app)
        val backEnd = System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, "http://${TestBackEnd.host}/")
        try {
            repeat(2) {
                val answer = CompletableFuture.supplyAsync { runBlocking { TFProxy.getConfigWithSids(arrayOf(11)) } }
                waitFor { answer.isDone }
                assertEquals(7, JSONObject(answer.get()).getJSONObject("datas").getJSONObject("infos_11").getInt("mf_id"))
            }
        } finally {
            if (backEnd == null) System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
            else System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, backEnd)
        }
        assertEquals(1, queries.size)
        assertEquals(true, queries[0].startsWith("gzip=0&sid=11&cid=YOUR_PRODUCT_ID"))
    }
}
