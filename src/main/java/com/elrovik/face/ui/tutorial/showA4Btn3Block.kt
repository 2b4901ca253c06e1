/*
 * Suspends 100 ms, then starts the given button 4 animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

/**
 * a4流程体
 * 延迟100ms后播放按钮4动画
 */
suspend fun showA4Btn3Block(btn4AnimatorSet: AnimatorSet) {
    delay(100)

    btn4AnimatorSet.start()
}
