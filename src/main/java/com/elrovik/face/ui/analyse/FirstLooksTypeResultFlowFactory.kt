/*
 * Builds a new LooksTypeResult shared flow on each call, with no replay, so emissions made before
 * anyone collects are lost.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.LooksTypeResult
import kotlinx.coroutines.flow.MutableSharedFlow

internal object FirstLooksTypeResultFlowFactory : () -> MutableSharedFlow<LooksTypeResult> {
    override fun invoke(): MutableSharedFlow<LooksTypeResult> = MutableSharedFlow()
}
