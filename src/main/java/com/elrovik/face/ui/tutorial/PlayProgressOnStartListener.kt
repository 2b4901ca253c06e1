package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * Makes the progress PAG view visible and plays it when the animation starts.
 */
class PlayProgressOnStartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    /**
     * The path, repeat count and end listener are all set before play(), so the run started here
     * already uses them.
     */
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.layoutAnimalQ9.pagProgress.visibility = View.VISIBLE
        fragment.binding.layoutAnimalQ9.pagProgress.setPath("assets://tutorial_progress.pag")
        fragment.binding.layoutAnimalQ9.pagProgress.setRepeatCount(1)
        // Every start adds one more ShowB3ProgressEndListener to the same PAG view.
        fragment.binding.layoutAnimalQ9.pagProgress.addListener(ShowB3ProgressEndListener(fragment))
        fragment.binding.layoutAnimalQ9.pagProgress.play()
    }
    override fun onAnimationEnd(animation: Animator) {
        // Not used.
    }
    override fun onAnimationCancel(animation: Animator) {
        // Not used.
    }
    override fun onAnimationRepeat(animation: Animator) {
        // Not used.
    }
}
