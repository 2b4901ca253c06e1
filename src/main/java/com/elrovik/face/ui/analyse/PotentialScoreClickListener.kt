/*
 * Opens the potential-score dialog from the fragment's child fragment manager when the face score
 * is non-zero.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.view.ThrottledClickListener

class PotentialScoreClickListener(
    private val looksTypeResult: LooksTypeResult,
    private val fragment: FaceAnalyseResultFragment,
) : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        // A face score of 0 leaves the click with no effect.
        if (looksTypeResult.faceScore == 0) return

        fragment.childFragmentManager.apply {
            // The trailing lambda is handed to the dialog, and when it runs it collapses the
            // fragment's app bar with animation.
            PotentialScoreDialogFragment.show(this) {
                fragment.apply {
                    fragment.binding.appBarLayout.setExpanded(false, true)
                }
            }
        }
    }
}
