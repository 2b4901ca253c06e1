/*
 * Advances the fragment's flow once the Q10 PAG animation ends.
 */
package com.elrovik.face.ui.tutorial

import org.libpag.PAGView

class Q10PagEndListener(private val fragment: QFaceFragment) : PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView) {}
    override fun onAnimationEnd(view: PAGView) {
        // Removing itself first means a later end event on the same view no longer triggers
        // another step.
        fragment.binding.layoutFaceQ10.pagView.removeListener(this)
        fragment.invokeNextStep()
    }
    override fun onAnimationCancel(view: PAGView) {}
    override fun onAnimationRepeat(view: PAGView) {}
    override fun onAnimationUpdate(view: PAGView) {}
}
