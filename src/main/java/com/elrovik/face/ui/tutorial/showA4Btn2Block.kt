/*
 * Suspends 100 ms, then starts the given button 3 animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

/**
 * a4流程体
 * 延迟100ms后播放按钮3动画
 */
suspend fun showA4Btn2Block(btn3AnimatorSet: AnimatorSet) {
    delay(100)

    btn3AnimatorSet.start()
}
