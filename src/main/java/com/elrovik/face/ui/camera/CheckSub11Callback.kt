/*
 * Invoking it just forwards to the wrapped notJumpListener.
 */
package com.elrovik.face.ui.camera

internal class CheckSub11Callback(val notJumpListener: () -> Unit) : () -> Unit {
    override fun invoke() {
        notJumpListener.invoke()
    }

}
