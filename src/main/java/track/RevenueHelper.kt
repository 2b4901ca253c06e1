package track

import com.anythink.core.api.ATAdInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/** The eCPM a shown ad reports: TopOn's ATAdInfo (yuan) or Pangle mediation's info (fen). */
object RevenueHelper {
    fun trackRevenue(ad: Any?, onRevenue: (ecpm: String, adUnit: String) -> Unit) {
        when (ad) {
            is ATAdInfo -> onRevenue(ad.ecpm.toString(), "1")
            is MediationAdEcpmInfo -> ad.ecpm?.let { onRevenue(it, "1") }
        }
    }
}
