/*
 * Rewinds the status bubble to its start, makes it visible and plays the given composition
 * regardless of fragment visibility.
 */
package com.elrovik.face.ui.pet

import androidx.core.view.isVisible
import org.libpag.PAGFile

fun PetFragment.onPagAnimationUpdate(pagFile: PAGFile?) {
    val binding = binding
    binding.pagViewPetStatusBubble.setProgress(0.0)
    binding.pagViewPetStatusBubble.setComposition(pagFile)
    binding.pagViewPetStatusBubble.isVisible = true
    binding.pagViewPetStatusBubble.play()
}
