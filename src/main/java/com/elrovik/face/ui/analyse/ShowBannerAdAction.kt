/*
 * A shared no-argument action whose invoke has an empty body.
 */
package com.elrovik.face.ui.analyse

private object ShowBannerAdAction : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
