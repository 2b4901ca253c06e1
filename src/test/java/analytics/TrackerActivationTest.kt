package analytics

import activation.ActivationHelper
import com.sdk.zhbuy.internal.net.security.DesTool
import com.sdk.zhbuy.internal.net.security.Signature
import com.selmeno.v2.InfoListener
import com.selmeno.v2.InitListener
import com.selmeno.v2.SdkInitParam
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TrackerSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import analytics.TestBackEnd.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class TrackerActivationTest {
    private val key = "YOUR_ENCRYPTION_KEY"

    @Test
    fun preRecognitionThenActivationAgainstTheServer() {
        val paths = Collections.synchronizedList(mutableListOf<String>())
        TestBackEnd.handlers["/ISO"] = { ex ->
            val body = DesTool.decrypt(ex.requestBody.readBytes().toString(Charsets.UTF_8), key)
            val path = ex.requestURI.path
            val signed = Signature.getSign("POST", path, "access-1", ex.requestURI.query, body)
            val ok = signed == ex.requestHeaders.getFirst("X-Signature") && JSONObject(body).getString("prodKey") == "prod-1"
            paths.add(path + if (ok) "" else " unsigned")
            val userInfo = JSONObject().put("channel", "ks").put("campaign", "c_back20").put("userFrom", 2)
            DesTool.encrypt(JSONObject().put("status", 1).put("userInfo", userInfo).toString(), key).toByteArray()
        }
        val app = RuntimeEnvironment.getApplication()
        TestBackEnd.initStatistics(app)
        val updates = mutableListOf<TTKInfo>()
        TrackerSdk.init(app, false, object : InitListener {
            override fun onInit(param: SdkInitParam) {
                param.host = TestBackEnd.host
                param.prodkey = "prod-1"
                param.accessKey = "access-1"
                param.listener = object : InfoListener {
                    override fun onSuccess(info: TTKInfo) {}
                    override fun onInfoUpdate(info: TTKInfo) { updates.add(info) }
                }
            }
        })
        TrackerSdk.handleIntent(app, null, null)
        waitFor { TrackerSdk.info != null }
        assertEquals("c_back20", ActivationHelper.getCampaign())
        assertTrue(ActivationHelper.isUserBuy())

        ActivationHelper.activate(null)
        waitFor { updates.isNotEmpty() }
        assertTrue(ActivationHelper.isActivated())
        assertEquals(listOf("/ISO1818011", "/ISO1818002"), paths.toList())
    }
}
