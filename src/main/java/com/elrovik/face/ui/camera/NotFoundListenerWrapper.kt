/*
 * Forwards each invocation to the wrapped callback, which is never null.
 */
package com.elrovik.face.ui.camera

private class NotFoundListenerWrapper(
    private val notFoundListener: (() -> Unit)
) : () -> Unit {
    override fun invoke() {
        notFoundListener()
    }
}
