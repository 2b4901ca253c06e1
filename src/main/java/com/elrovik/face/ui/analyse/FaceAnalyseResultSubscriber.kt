/*
 * Hides the skin progress view of the fragment's result layout each time a string arrives, reading
 * the VIP state on every call.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.utils.PrivilegeManager

internal class FaceAnalyseResultSubscriber(private val fragment: FaceAnalyseResultFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        val privilege = PrivilegeManager.isVipActive()
        if(privilege) {
            fragment.resultLayout.skinProgress.visibility = View.GONE
        }else {
            fragment.resultLayout.skinProgress.visibility = View.GONE
        }
    }
}
