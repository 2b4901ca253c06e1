/*
 * Swaps the share dialog between a progress view and the card view holding the video, touching
 * views, so it must run on the main thread.
 */
package com.elrovik.face.ui.analyse

import android.view.View

internal fun applyShareVisibility(show: Boolean, f: ShareDialogFragment) {
    if (show) {
        // On show, the video is started before the progress view is hidden and the card is
        // revealed.
        f.showVideo()
        f.binding.csSaveProgress.visibility = View.GONE
        f.binding.cardView.visibility = View.VISIBLE
    } else {
        f.binding.csSaveProgress.visibility = View.VISIBLE
        f.binding.cardView.visibility = View.GONE
    }
}
