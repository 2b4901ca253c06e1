/*
 * Returns a new MutableSharedFlow of hairstyle guide lists on each invoke, using defaults: zero
 * replay and no extra buffer.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.HairstyleGuideData
import kotlinx.coroutines.flow.MutableSharedFlow

private object HairstyleGuideDataListShareFlowProvider : Function0<MutableSharedFlow<List<HairstyleGuideData>>> {
    override fun invoke(): MutableSharedFlow<List<HairstyleGuideData>> {
        return MutableSharedFlow()
    }
}
