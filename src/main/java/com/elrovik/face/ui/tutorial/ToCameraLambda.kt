/*
 * One shared instance serves every caller, and invoking it returns Unit.
 */
package com.elrovik.face.ui.tutorial

// No-op callback
internal object ToCameraLambda : () -> Unit {
    override fun invoke() = Unit
}
