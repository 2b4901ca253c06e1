/*
 * Makes the choice for the current step on the user's behalf. It picks the chooser from the
 * fragment view model's current step, and passes 0 when the left click guide view is visible,
 * otherwise 1.
 */
package com.elrovik.face.ui.analyse

import androidx.core.view.isVisible

private fun autoChoseRunLambda(fragment: FaceAnalyseStartFragment) {
    // Steps 6, 5, 4 and 3 map to the face, lip, nose and looks choosers, and any other value
    // matches no branch, so nothing happens. For example, step 5 with the left guide hidden calls
    // choseLipFor(1).
    when (fragment.viewModel.currentStep().value) {
        6 -> {
            if (fragment.binding.pagImageViewLeftClickGuide.isVisible) {
                fragment.choseFaceFor(0)
            } else {
                fragment.choseFaceFor(1)
            }
        }

        5 -> {
            if (fragment.binding.pagImageViewLeftClickGuide.isVisible) {
                fragment.choseLipFor(0)
            } else {
                fragment.choseLipFor(1)
            }
        }

        4 -> {
            if (fragment.binding.pagImageViewLeftClickGuide.isVisible) {
                fragment.choseNoseFor(0)
            } else {
                fragment.choseNoseFor(1)
            }
        }

        3 -> {
            if (fragment.binding.pagImageViewLeftClickGuide.isVisible) {
                fragment.choseLooksFor(0)
            } else {
                fragment.choseLooksFor(1)
            }
        }
    }
}
