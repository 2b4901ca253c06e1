/*
 * Captures the csSave view as a bitmap and passes it to CommonUtil to save into the album.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.lifecycleScope

import com.elrovik.face.databinding.ViewstubTotalScoreBinding
import com.elrovik.face.utils.CommonUtil

internal suspend fun FaceAnalyseResultFragment.saveCsLayout(binding: ViewstubTotalScoreBinding) {
    val bitmap = CommonUtil.createBitmapFromView(binding.csSave)
    // requireContext throws if the fragment is detached; the save runs with the fragment's
    // lifecycle scope and child fragment manager.
    CommonUtil.saveImageToAlbum(requireContext(), lifecycleScope, childFragmentManager, bitmap)
}
