/*
 * On a throttled back tap, optionally vibrates, then asks the fragment's view model to show page
 * 8.
 */
package com.elrovik.face.ui.tutorial

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

internal class BackClickListener(private val fragment: QFaceFragment) : ThrottledClickListener {
    override fun onThrottledClick(view: View?) {
        fragment.invokeVibrateIfAllowed()
        fragment.viewModel.showPage8 { }
    }
}
