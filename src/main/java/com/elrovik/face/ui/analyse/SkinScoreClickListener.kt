/*
 * Replays the skin-score animations when clicked, animating the number text and the progress bar
 * toward the same skin score.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.startNumberDanceAnimation
import com.elrovik.face.utils.startProgressAnimation

class SkinScoreClickListener(
    private val looksTypeResult: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        // A face score of 0 skips both animations.
        if (looksTypeResult.faceScore == 0) return

        // Both animations share this duration, so with a skin score of 80 the text and the bar
        // each reach 80 after 500 ms.
        val duration = 500L
        with(fragment.resultLayout) {
            tvSkinScore.startNumberDanceAnimation(
                looksTypeResult.skinScore,
                duration
            )
            skinProgress.startProgressAnimation(
                looksTypeResult.skinScore,
                duration
            )
        }
    }
}
