/*
 * Runs the tracker SDK against the test back end from start to finish. Pre-recognition must set
 * the campaign and the buy flag. Activation must post exactly two tracked requests and deliver an
 * info update to the listener. Finally an ad's revenue is reported through AdEventReporter, and
 * the last tracked request must carry the scaled value.
 */
package analytics

import activation.ActivationHelper
import ad.sdk.AdSourceInfo
import app.ad.option.AdOption
import app.analytics.AdEventReporter
import com.anythink.core.api.ATAdInfo
import com.sdk.ad.data.AdData
import com.selmeno.v2.InfoListener
import com.selmeno.v2.InitListener
import com.selmeno.v2.SdkInitParam
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TrackerSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import analytics.TestBackEnd.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.SdkRoutes

@RunWith(RobolectricTestRunner::class)
class TrackerActivationTest {

    @Test
    fun preRecognitionThenActivationAgainstTheServer() {
        val app = RuntimeEnvironment.getApplication()
        TestBackEnd.initStatistics(app)
        val before = SdkRoutes.tracked.size
        val updates = mutableListOf<TTKInfo>()
        TrackerSdk.init(app, false, object : InitListener {
            override fun onInit(param: SdkInitParam) {
                param.host = TestBackEnd.host
                param.prodkey = "YOUR_PRODUCT_KEY"
                param.accessKey = "YOUR_ACCESS_KEY"
                param.listener = object : InfoListener {
                    override fun onSuccess(info: TTKInfo) {}
                    override fun onInfoUpdate(info: TTKInfo) { updates.add(info) }
                }
            }
        })
        // Clears any info an earlier test in this process left, so the wait below sees only this
        // run's answer.
        TrackerSdk.info = null
        TrackerSdk.handleIntent(app, null, null)
        // handleIntent finishes asynchronously, and info is set when the back end answers.
        waitFor { TrackerSdk.info != null }
        assertEquals("c_back20", ActivationHelper.getCampaign())
        assertTrue(ActivationHelper.isUserBuy())

        ActivationHelper.activate(null)
        // Activation counts as finished once the listener has recorded an info update.
        waitFor { updates.isNotEmpty() }
        assertTrue(ActivationHelper.isActivated())
        // Exactly these two paths, in this order, must have been tracked since the test began.
        assertEquals(listOf("/ISO1818011", "/ISO1818002"), SdkRoutes.tracked.drop(before).map { it["path"].asString })

        // The activated user's TopOn ad of eCPM 0.5 reports its revenue scaled by 100, fraction kept.
        AdEventReporter.recordActiveTime()
        val ad = AdData(Any(), AdOption(1, AdSourceInfo(76, 1))).apply { onAdRevenuePaid(ATAdInfo(0.5)) }
        AdEventReporter.reportAdEvent(ad)
        // Waits for a third tracked request after the two activation requests, then reads the
        // revenue from the newest one.
        waitFor { SdkRoutes.tracked.size > before + 2 }
        assertEquals("50", SdkRoutes.tracked.last()["attribute4"].asString)
    }
}
