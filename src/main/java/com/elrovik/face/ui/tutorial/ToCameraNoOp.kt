package com.elrovik.face.ui.tutorial

/**
 * Passed where a () -> Unit callback is required; invoking it has no effect.
 */
object ToCameraNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally do nothing.
    }
}
