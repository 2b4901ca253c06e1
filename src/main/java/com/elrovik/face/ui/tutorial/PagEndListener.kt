/*
 * Moves the tutorial on half a second after a PAG animation ends; the other four listener
 * callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

class PagAnimationEndListener(val fragment: QAnimalFragment) : PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(p0: PAGImageView?) {}

    override fun onAnimationEnd(p0: PAGImageView?) {
        // Tied to the fragment's lifecycle scope, so the delayed step is dropped if that scope is
        // cancelled before the 500 ms pass.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(500L)
            fragment.showNextStep()
        }
    }

    override fun onAnimationCancel(p0: PAGImageView?) {}

    override fun onAnimationRepeat(p0: PAGImageView?) {}

    override fun onAnimationUpdate(p0: PAGImageView?) {}
}
