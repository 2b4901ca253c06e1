/*
 * Every call returns a separate MutableSharedFlow with zero replay, so collectors only see results
 * emitted after they subscribe.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.LooksTypeResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 颜值类型结果流
 */
private object LooksTypeResultFlowProvider : Function0<MutableSharedFlow<LooksTypeResult>> {
    override fun invoke(): MutableSharedFlow<LooksTypeResult> {
        return MutableSharedFlow()
    }
}
