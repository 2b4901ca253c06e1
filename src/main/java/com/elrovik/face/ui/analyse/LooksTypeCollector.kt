/*
 * Handles each looks type result for the fragment. It stores the result, then either plays the
 * enter animation or shows the result layout directly.
 */
package com.elrovik.face.ui.analyse

import android.view.View

import com.elrovik.face.ui.LooksTypeResult

import kotlinx.coroutines.flow.FlowCollector

class LooksTypeCollector(private val fragment: FaceAnalyseResultFragment) : FlowCollector<LooksTypeResult> {
    override suspend fun emit(value: LooksTypeResult) {
        fragment.result = value
        // Group "1" shows the looks type with the enter animation once
        val isAbShow = FaceAnalyseResultFragment.looksTypeGroup == "1"
        // The looksTypeLoaded flag lives on the view model, so in group "1" only the first result
        // animates. For example, a second emission sees the flag already true and takes the else
        // branch.
        if (isAbShow && !fragment.viewModel.looksTypeLoaded) {
            fragment.viewModel.looksTypeLoaded = true
            fragment.binding.imgLooksTypeAnimate.setImageResource(value.looksTypeImgResId)
            fragment.binding.tvLooksTypeAnimate.text = value.looksTypeText
            
            fragment.runEnterAnimation()
        } else {
            // Other groups, and later results in group "1", skip the animation and fill the result
            // layout straight away.
            fragment.resultLayout.root.visibility = View.VISIBLE
            fragment.updateLooksResult(fragment.result)
        }
    }
}
