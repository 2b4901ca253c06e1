/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.elrovik.face.ui.camera

internal object AnimalDrawingCondition : () -> Unit {
    override fun invoke() {
    }
}
