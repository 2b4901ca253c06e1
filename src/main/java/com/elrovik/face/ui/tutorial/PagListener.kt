/*
 * Advances the fragment's page once the PAG animation on binding.F.o ends, detaching itself first;
 * other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import org.libpag.PAGView

class PagListener(private val fragment: QAnimalFragment) : PAGView.PAGViewListener {
    override fun onAnimationStart(pagView: PAGView?) {
    }

    override fun onAnimationEnd(pagView: PAGView?) {
        // Detaching stops a later play from advancing again.
        fragment.binding.F.o.removeListener(this)
        fragment.goToNextPage()
    }

    override fun onAnimationCancel(pagView: PAGView?) {
    }

    override fun onAnimationRepeat(pagView: PAGView?) {
    }

    override fun onAnimationUpdate(pagView: PAGView?) {
    }
}
