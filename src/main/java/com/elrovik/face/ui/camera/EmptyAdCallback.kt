package com.elrovik.face.ui.camera

/**
 * A private singleton no-argument callback whose invocation has no effect.
 */
private object EmptyAdCallback : () -> Unit {
    override fun invoke() {}
}
