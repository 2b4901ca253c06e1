/*
 * Sealed base for splash stages, the values that stepEvent carries.
 */
package com.elrovik.face.ui.splash

sealed class Step {
}
