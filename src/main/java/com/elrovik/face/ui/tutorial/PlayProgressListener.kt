/*
 * When an animation starts, shows the progress PAG view and plays the tutorial progress asset
 * once, reporting to the fragment's shared layout listener.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * c、进度条动画播放
 * */
internal class PlayProgressListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Pauses any playback still running before the path is replaced.
        if (fragment.binding.layoutFaceQ7.progress.isPlaying) {
            fragment.binding.layoutFaceQ7.progress.pause()
        }
        fragment.binding.layoutFaceQ7.progress.visibility = View.VISIBLE
        fragment.binding.layoutFaceQ7.progress.setPath("assets://tutorial_progress.pag")
        fragment.binding.layoutFaceQ7.progress.setRepeatCount(1)
        // Removing before adding keeps repeated starts from registering the same listener twice.
        fragment.binding.layoutFaceQ7.progress.removeListener(fragment.layoutPagListener)
        fragment.binding.layoutFaceQ7.progress.addListener(fragment.layoutPagListener)
        fragment.binding.layoutFaceQ7.progress.play()
    }

    override fun onAnimationEnd(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
