/*
 * Runnable that sets the fragment's auto-hide view to GONE when it runs.
 */
package com.elrovik.face.ui.analyse

import android.view.View

class HideViewRunnable(private val fragment: FaceAnalyseResultFragment) : Runnable {
    override fun run() {
        fragment.binding.autoHideView.visibility = View.GONE
    }
}
