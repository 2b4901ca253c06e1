/*
 * Handles a countdown error by calling onCountDownFinish with null, the same path a finished
 * countdown takes.
 */
package com.elrovik.face.ui.pet

private fun PetFragment.onCountDownError() {
    // 结束倒计时
    onCountDownFinish(null)
}
