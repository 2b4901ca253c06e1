/*
 * Throttled click handler that opens the face score dialog with the result's female and male
 * scores.
 */
package com.elrovik.face.ui.analyse

import android.view.View

import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener

class ScoreClickListener(private val result: LooksTypeResult, private val fragment: FaceAnalyseResultFragment) : ThrottledClickListener {
    override fun onThrottledClick(view: View?) {
        // A face score of zero opens no dialog at all.
        if (result.faceScore == 0) return
        
        FaceScoreDialogFragment.show2(
            fragment.childFragmentManager,
            result.femaleScore.toInt(),
            result.maleScore.toInt()
        ) {
            // The callback given to show2 collapses the app bar with animation.
            fragment.binding.appBarLayout.setExpanded(false, true)
        }
    }
}
