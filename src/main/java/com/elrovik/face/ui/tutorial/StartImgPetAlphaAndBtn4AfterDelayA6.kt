/*
 * After one shared 50 ms wait, starts the image's alpha animator and button 4's set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

internal suspend fun startImgPetAlphaAndBtn4AfterDelayA6(imgPetAlphaAnim: ObjectAnimator, btn4AnimatorSet: AnimatorSet) {
        delay(50L)
        // The two starts follow each other with no pause between them.
        imgPetAlphaAnim.start()
        btn4AnimatorSet.start()
    }
