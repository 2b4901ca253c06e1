/*
 * Suspends 100 ms, then starts the given button 2 animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

/**
 * a4流程体
 * 延迟100ms后播放按钮2动画
 */
suspend fun showA4Btn1Block(btn2AnimatorSet: AnimatorSet) {
    delay(100)

    btn2AnimatorSet.start()
}
