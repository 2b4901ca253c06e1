/*
 * Passes activation status, purchase and deeplink checks, campaign and channel lookups, and event
 * reports straight to TrackerSdk. Calls that go through TrackerSdk.info answer false when info is
 * null, and activate then does nothing.
 */
package activation

import android.content.Context
import com.elrovik.face.App
import com.selmeno.v2.TTKEventParam
import com.selmeno.v2.TrackerSdk
import com.selmeno.v2.internal.ResultCallback

/** The app's view of the attribution tracker (com.selmeno.v2.TrackerSdk). */
object ActivationHelper {

    fun activate(callback: ResultCallback?) {
        TrackerSdk.info?.activate(App.context, callback)
    }

    fun isActivated() = TrackerSdk.info?.isActivated ?: false

    /**
     * Property form of isActivated(). The JvmName keeps its getter from clashing with the method's
     * JVM signature.
     */
    val isActivated: Boolean
        @JvmName("isActivatedValue") get() = isActivated()

    fun isUserBuy() = TrackerSdk.isBuy(App.context)

    fun isDeeplink() = TrackerSdk.info?.isDeeplink ?: false

    fun getCampaign() = TrackerSdk.campaign

    /**
     * Returns the same TrackerSdk.campaign as getCampaign.
     */
    fun originalCampaign() = TrackerSdk.campaign

    fun ad105UseCampaign() = TrackerSdk.ad105UseCampaign

    fun getBuyChannelStr(context: Context) = TrackerSdk.getChannel(context)

    fun reportEvent(context: Context, param: TTKEventParam) = TrackerSdk.reportEvent(context, param)

    fun report(context: Context, param: TTKEventParam) = reportEvent(context, param)
}
