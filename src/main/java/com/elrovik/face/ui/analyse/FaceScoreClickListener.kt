package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.ProgressBarAnimator
import com.elrovik.face.utils.ViewStyles

/**
 * Animates the face score text and progress bar on click,
 * unless the face score is zero.
 */
class FaceScoreClickListener(
    private val result: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View) {
        // A zero score returns early, leaving the text and bar untouched.
        if(result.faceScore == 0) return
        // Text and bar both run for 500 ms; keep the durations equal so they finish together.
        ViewStyles.startNumberDanceAnimation(fragment.resultLayout.tvFaceScore, result.faceScore, duration = 500);
        ProgressBarAnimator.startProgressAnimation(fragment.resultLayout.faceProgress, result.faceScore, duration = 500)
    }
}
