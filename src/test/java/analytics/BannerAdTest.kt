/*
 * Shows a banner for module 495 into a tagged container, first with the switch value "0" and then
 * with "1", and checks the outcome of each.
 */
package analytics

import ad.sdk.ServerConfig
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import analytics.TestBackEnd.waitFor
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    @Test
    fun bannerOfTheBackEndsModuleShowsUnlessTheSwitchIsOff() {
        ServerConfig.newStoreHost = BackendServer.start().trimEnd('/')
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestBackEnd.initStatistics(activity.application)
        // Starts invisible, so the later change to visible is what the test detects.
        val container = FrameLayout(activity).apply { tag = AdTag("_test"); visibility = View.INVISIBLE }
        activity.setContentView(container)

        var status = 0
        BannerAd.show(activity, container, 495, "0") { status = it }
        // Asserted without waiting, so with the switch off the status callback must have fired
        // with 1001 before show returned.
        assertEquals(1001, status)

        BannerAd.show(activity, container, 495, "1")
        // With "1" the banner loads asynchronously, and the test passes once the container is
        // visible and holds exactly one child.
        waitFor { container.visibility == View.VISIBLE && container.childCount == 1 }
    }
}
