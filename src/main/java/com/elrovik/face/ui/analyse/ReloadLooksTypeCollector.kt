/*
 * Handles each looks type result by storing it, marking it loaded and playing the enter animation.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.LooksTypeResult

import kotlinx.coroutines.flow.FlowCollector

class ReloadLooksTypeCollector(private val fragment: FaceAnalyseResultFragment) : FlowCollector<LooksTypeResult> {
    override suspend fun emit(value: LooksTypeResult) {
        fragment.result = value
        // Unlike LooksTypeCollector, this never checks the flag first, so every emission animates,
        // repeated ones included.
        fragment.viewModel.looksTypeLoaded = true
        fragment.binding.imgLooksTypeAnimate.setImageResource(value.looksTypeImgResId)
        fragment.binding.tvLooksTypeAnimate.text = value.looksTypeText
        
        fragment.runEnterAnimation()
    }
}
