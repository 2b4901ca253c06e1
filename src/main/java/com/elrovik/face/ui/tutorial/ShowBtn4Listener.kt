/*
 * Shows img2 of layoutAnimalQ4 when the observed animation starts, then launches the block built
 * by showBtn4Block, passing it the given AnimatorSet. The block runs in the fragment's
 * lifecycleScope, so it is cancelled when the fragment is destroyed.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowBtn4Listener(private val fragment:QAnimalFragment,private val animatorSet: AnimatorSet) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutAnimalQ4.img2.visibility = View.VISIBLE
        // launch returns at once, so this callback does not wait for the block, which runs on
        // lifecycleScope's main dispatcher.
        fragment.lifecycleScope.launch(block = showBtn4Block(animatorSet))
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
