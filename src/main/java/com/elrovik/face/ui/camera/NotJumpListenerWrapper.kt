/*
 * Forwards each call to the wrapped callback; a null callback makes invoking a no-op.
 */
package com.elrovik.face.ui.camera

private class NotJumpListenerWrapper(
    private val notJumpListener: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        notJumpListener?.invoke()
    }
}
