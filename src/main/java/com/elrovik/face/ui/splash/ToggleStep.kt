/*
 * Toggle stage; it is a class, so each post carries its own showPopup value.
 */
package com.elrovik.face.ui.splash

class ToggleStep(val showPopup: Boolean = false) : Step() {
}
