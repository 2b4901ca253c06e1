/*
 * Each invoke creates a new MutableSharedFlow with default settings, so a status emitted while
 * nobody collects is not kept.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.ImgGenerateStatusData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 图片生成状态流
 */
private object ImgGenerateStatusFlowProvider : Function0<MutableSharedFlow<ImgGenerateStatusData>> {
    override fun invoke(): MutableSharedFlow<ImgGenerateStatusData> {
        return MutableSharedFlow()
    }
}
