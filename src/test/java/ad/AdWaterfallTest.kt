/*
 * Drives the ad SDK against a local back end under Robolectric. It loads ads for two module ids,
 * checks which ad data type and source filled each one, then shows each ad and checks that a
 * reward callback arrives. Both load and rewards pump the main looper, because the SDK posts its
 * callbacks there.
 */
package ad

import ad.sdk.AdSdkManager
import ad.sdk.ServerConfig
import android.app.Activity
import android.os.Looper
import com.sdk.ad.AdSdkParam
import com.sdk.ad.ILoadAdDataListener
import com.sdk.ad.data.AdData
import com.sdk.ad.data.GDTAdData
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
    fun failingSourceFallsThroughToTopOnAndAGdtPlacementFillsFirst() {
        // The back end's module 9: a GDT interstitial that never fills (id "0"), then a TopOn reward video.
        ServerConfig.newStoreHost = BackendServer.start().trimEnd('/')
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null result or an ad of another data type makes this cast throw, which fails the test.
        val ad = load(activity, 9) as ToponAdData
        assertEquals(76, ad.adSource)
        assertTrue(rewards(ad) { ad.showRewardVideoAd(activity) })

        // Module 530 (the analyse reward): GDT's own placement comes first and fills.
        val gdt = load(activity, 530) as GDTAdData
        assertEquals(62, gdt.adSource)
        assertTrue(rewards(gdt) { gdt.showRewardVideoAd() })
    }

    private fun rewards(ad: AdData, show: () -> Unit): Boolean {
        // Set from the listener callback, which runs on the main looper during the idle call
        // below.
        var rewarded = false
        ad.setEventListener(object : AdData.LoggingAdEventListener() {
            override fun onEarnedReward2(ad: AdData) {
                rewarded = true
            }
        })
        show()
        // Runs the callbacks the show posted to the main looper before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        return rewarded
    }

    private fun load(activity: Activity, module: Int): AdData? {
        var loaded: AdData? = null
        var failure: String? = null
        // The listener writes exactly one of the two variables, and the loop below waits until
        // either one is set.
        AdSdkManager.startAdRequest(AdSdkParam(activity, "1", 0, object : ILoadAdDataListener {
            override fun onAdLoadFail(sdkParam: AdSdkParam, errorCode: Int, errorMsg: String) {
                failure = "$errorCode $errorMsg"
            }

            override fun onAdLoadSuccess(adValues: AdData) {
                loaded = adValues
            }
        }).moduleId(module))
        // Gives up after 10 seconds and returns null; the failure text only ends the wait.
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && failure == null && System.currentTimeMillis() < deadline) {
            // Idling runs the callbacks posted to the main looper, and the sleep gives background
            // loading threads time to work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return loaded
    }
}
