/*
 * Animates the result header's potential score text and progress bar up to the result's potential
 * score when a throttled click arrives.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.startNumberDanceAnimation
import com.elrovik.face.utils.startProgressAnimation

class PotentialScoreAnimClickListener(
    private val result: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        // When the face score is 0, both views are left as they are.
        if(result.faceScore == 0) return
        // Both animations run for 500 ms so the potential text and bar end together.
        fragment.resultLayout.tvPotentialScore.startNumberDanceAnimation(result.potentialScore, 500)
        fragment.resultLayout.potentialProgress.startProgressAnimation(result.potentialScore, 500)
    }
}
