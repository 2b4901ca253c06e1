package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.ProgressBarAnimator
import com.elrovik.face.utils.ViewStyles

class PotentialScoreClickListener(
    private val result: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View) {
        if(result.faceScore == 0) return
        // Both animations run for 500 ms so the potential text and bar end together.
        ViewStyles.startNumberDanceAnimation(fragment.resultLayout.tvPotentialScore, result.potentialScore, duration = 500);
        ProgressBarAnimator.startProgressAnimation(fragment.resultLayout.potentialProgress, result.potentialScore, duration = 500)
    }
}
