/*
 * Saves the given bitmap to the album, switching to the IO dispatcher while the caller suspends.
 */
package com.elrovik.face.ui.analyse

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.utils.CommonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePhotoAction(
    private val fragment: FaceAnalyseResultFragment,
    private val bitmapFromView: Bitmap
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        // requireContext throws IllegalStateException if the fragment is detached, so run must be
        // called while the fragment is attached.
        CommonUtil.saveImageToAlbum(
            fragment.requireContext(),
            fragment.lifecycleScope,
            fragment.childFragmentManager,
            bitmapFromView
        )
    }
}
