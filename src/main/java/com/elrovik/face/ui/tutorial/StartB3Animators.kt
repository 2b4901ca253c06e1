/*
 * After a 100 ms suspension, starts the alpha animator and then the content set, back to back.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

internal suspend fun startB3Animators(pagAlphaAnim: ObjectAnimator, contentAnimatorSet: AnimatorSet) {
    delay(100)
    pagAlphaAnim.start()
    contentAnimatorSet.start()
}
