/*
 * Suspends 100 ms, calls the fragment's onStepAdvance, then starts the button 1 animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

/**
 * a4流程体
 * 延迟100ms后播放按钮1动画
 */
suspend fun showA4FinalBlock(fragment: QAnimalFragment,
                             btn1AnimatorSet: AnimatorSet) {
    delay(100)

    fragment.onStepAdvance()
    btn1AnimatorSet.start()
}
