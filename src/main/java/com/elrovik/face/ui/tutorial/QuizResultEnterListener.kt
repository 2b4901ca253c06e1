/*
 * Makes the result-enter PAG animation on the Q8 layout visible and plays it as soon as an
 * animator begins; the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

class QuizResultEnterListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ8.resultEnterPag.visibility = View.VISIBLE
        // The path and repeat count are assigned before play is called, so playback uses this
        // asset with that repeat setting.
        fragment.binding.layoutFaceQ8.resultEnterPag.path = "assets://quiz_result_enter.pag"
        fragment.binding.layoutFaceQ8.resultEnterPag.repeatCount = -1
        fragment.binding.layoutFaceQ8.resultEnterPag.play()
        fragment.binding.layoutFaceQ8.resultEnterPag.play()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
