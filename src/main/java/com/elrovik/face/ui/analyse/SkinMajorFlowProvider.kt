/*
 * Each invoke builds a new, default-configured MutableSharedFlow for skin analysis responses, so
 * earlier responses are not replayed.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 皮肤专业分析结果流
 */
private object SkinMajorFlowProvider : Function0<MutableSharedFlow<FacePlusPlusProRsp>> {
    override fun invoke(): MutableSharedFlow<FacePlusPlusProRsp> {
        return MutableSharedFlow()
    }
}
