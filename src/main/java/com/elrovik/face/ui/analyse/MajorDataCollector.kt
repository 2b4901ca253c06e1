/*
 * Handles a pro skin-analysis response for SkinBasicsGuideFragment. An error message shows the
 * retry control and a failure text. Otherwise it reports an A/B-test event, consumes one pro use,
 * marks the parent result fragment as pro, swaps the loading group for the result list and shows
 * the skin result half a second later.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R
import kotlinx.coroutines.flow.FlowCollector

class MajorDataCollector(val fragment: SkinBasicsGuideFragment) :
    FlowCollector<FacePlusPlusProRsp> {
    override suspend fun emit(value: FacePlusPlusProRsp) {
        // A null or empty error_message counts as success.
        if (!value.error_message.isNullOrEmpty()) {
            fragment.binding.tvRetry.visibility = View.VISIBLE
            fragment.binding.tvMessage.text = "${fragment.getString(R.string.pro_load_fail_text)}"
        } else {

            StatisticReporter.reportAbTest(
                StatisticParams(
                    entrance = "4",
                    operationCode = "skin_user_result",
                    tab = PrivilegeManager.getVipLevel()
                )
            )
            // 结果页联网升级专业完成
            if (PrivilegeManager.getProSkinApiCount() > 0) {
                PrivilegeManager.consumeProSkinApiCount(1)
            }
            (fragment.parentFragment as FaceAnalyseResultFragment).majorResult = true
            fragment.binding.group.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.pagImageView.pause()

            // retryLoad runs 500 ms later from the scroll view's message queue, after the loading
            // views are hidden.
            fragment.binding.scrollView.postDelayed({
                retryLoad(fragment)
            }, 500)
        }
    }

    companion object {
        fun retryLoad(fragment: SkinBasicsGuideFragment) {
            // Falls back to gender 1 when analyseResult or its gender is null.
            fragment.showSkinResult(fragment.analyseResult?.gender ?: 1)

        }
    }
}
