package ad

import ad.sdk.AdSdkManager
import ad.sdk.ServerConfig
import android.app.Activity
import android.os.Looper
import com.sdk.ad.AdSdkParam
import com.sdk.ad.ILoadAdDataListener
import com.sdk.ad.data.AdData
import com.sdk.ad.data.ToponAdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class AdWaterfallTest {
    @Test
    fun failingSourceFallsThroughToNextWhichFillsAndRewards() {
        // The back end's module 9: a GDT interstitial that never fills, then a TopOn reward video.
        ServerConfig.newStoreHost = BackendServer.start().trimEnd('/')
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
