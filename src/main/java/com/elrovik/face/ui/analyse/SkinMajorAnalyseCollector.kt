/*
 * Collects professional skin-analysis responses. It stores the encrypted result JSON under the
 * given key, reports a statistic, and then re-emits the response on the view model's skinMajorF.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.utils.AesStringCodec
import kotlinx.coroutines.flow.FlowCollector

internal class SkinMajorAnalyseCollector(
    private val viewModel: FaceAnalyseResultViewModel,
    private val key: String,
) : FlowCollector<FacePlusPlusProRsp> {
    override suspend fun emit(value: FacePlusPlusProRsp) {
        // 处理流发射的值
        onSkinMajorRsp(value)
    }

    private suspend fun onSkinMajorRsp(rsp: FacePlusPlusProRsp) {
        // If the result is null, the response is dropped: nothing is stored, reported or
        // re-emitted.
        val result = rsp.result ?: return
        val bytes = AesStringCodec.encryptToBytes(
            SignInRewardHelper.toJson2(result)
        )
        // If encryption yields null, only the database write is skipped; reporting and emission
        // still run.
        if (bytes != null) {
            QDatabase.instance.dao.updateSkinAnalysisProJson(
                key,
                bytes
            )
        }
        StatisticReporter.reportAbTest(
            StatisticParams(
                "1",
                "3",
                "kuangshi_result"
            )
        )
        viewModel.skinMajorF.emit(rsp)
    }
}
