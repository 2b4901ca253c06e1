package app.ad.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

object AdViewUtils {
    /**
     * A self-rendered feed-ad item: logo, title, description and the ad's media view, registered
     * with the ad for clicks and the show report.
     */
    fun getFeedAdFromFeedInfo(ad: TTFeedAd, activity: Activity, dislikeView: View?, listener: TTNativeAd.AdInteractionListener): View {
        val item = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        item.addView(ImageView(activity).apply { setImageBitmap(ad.adLogo) })
        item.addView(TextView(activity).apply { text = ad.title })
        item.addView(TextView(activity).apply { text = ad.description })
        ad.adView?.let { item.addView(it) }
        ad.registerViewForInteraction(item, listOf<View>(item), listOf<View>(item), dislikeView, listener)
        return item
    }
}
