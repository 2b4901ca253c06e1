package ad

import ad.sdk.AdSdkManager
import ad.sdk.ServerConfig
import android.app.Activity
import android.os.Looper
import com.sdk.ad.AdSdkParam
import com.sdk.ad.ILoadAdDataListener
import com.sdk.ad.data.AdData
import com.sdk.ad.data.ToponAdData
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AdWaterfallTest {
    private lateinit var server: HttpServer

    /** The ad-config server: module 9 lists a GDT interstitial that never fills, then a TopOn reward video. */
    @Before
    fun startConfigServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/cfg") { ex ->
            val body = """{"modules":[
                {"moduleId":1,"advDataSource":62,"onlineAdvType":2,"fbIds":["0"]},
                {"moduleId":2,"advDataSource":76,"onlineAdvType":4,"fbIds":["b5f0001"]}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        ServerConfig.newStoreHost = "http://localhost:${server.address.port}"
    }

    @After
    fun stopConfigServer() = server.stop(0)

    @Test
    fun failingSourceFallsThroughToNextWhichFillsAndRewards() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: AdData? = null
        var failure: String? = null
        var rewarded = false
        AdSdkManager.startAdRequest(AdSdkParam(activity, "1", 0, object : ILoadAdDataListener {
            override fun onAdLoadFail(sdkParam: AdSdkParam, errorCode: Int, errorMsg: String) {
                failure = "$errorCode $errorMsg"
            }

            override fun onAdLoadSuccess(adValues: AdData) {
                loaded = adValues
            }
        }).moduleId(9))
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val ad = loaded as ToponAdData
        assertEquals(76, ad.adSource)
        ad.setEventListener(object : AdData.LoggingAdEventListener() {
            override fun onEarnedReward2(ad: AdData) {
                rewarded = true
            }
        })
        ad.showRewardVideoAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rewarded)
    }
}
