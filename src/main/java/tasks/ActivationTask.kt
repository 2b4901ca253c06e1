package tasks

import com.elrovik.face.lib.tf.task.ActivateConfigInfo
import com.elrovik.face.lib.tf.task.AccountInfo
import com.google.gson.Gson
import com.selmeno.v2.TrackerSdk

/** Activation rules per ad account: which placements and eCPM make a first-day user count as activated. */
class ActivationTask : AdTaskBase(12) {
    /** The cfg for the account the tracker attributed this install to, when it names placements. */
    fun getAccountInfo(): AccountInfo? {
        val accountId = TrackerSdk.info?.accountId ?: return null
        val info = Gson().fromJson(config.toString(), ActivateConfigInfo::class.java)
        return info.cfgs?.firstOrNull { it.accountid == accountId && !it.placement.isNullOrEmpty() }
    }
}
