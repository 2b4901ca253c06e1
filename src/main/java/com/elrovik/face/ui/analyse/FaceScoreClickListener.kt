package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.startNumberDanceAnimation
import com.elrovik.face.utils.startProgressAnimation

/**
 * Animates the face score text and progress bar on click,
 * unless the face score is zero.
 */
class FaceScoreClickListener(
    private val result: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        // A zero score returns early, leaving the text and bar untouched.
        if(result.faceScore == 0) return
        // Text and bar both run for 500 ms; keep the durations equal so they finish together.
        fragment.resultLayout.tvFaceScore.startNumberDanceAnimation(result.faceScore, 500)
        fragment.resultLayout.faceProgress.startProgressAnimation(result.faceScore, 500)
    }
}
