/*
 * The callback is enabled from creation and sends every back press to navigateBack with false.
 */
package com.elrovik.face.ui.result

import androidx.activity.OnBackPressedCallback

class ResultBackPressedCallback(private val fragment: ResultAnimalFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        navigateBack(fragment, false)
    }
}
