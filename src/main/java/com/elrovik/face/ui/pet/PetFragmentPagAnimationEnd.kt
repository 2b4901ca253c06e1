/*
 * Rewinds the pet view to its start with the given composition, playing only while the fragment is
 * visible.
 */
package com.elrovik.face.ui.pet

import org.libpag.PAGFile

fun PetFragment.onPagAnimationEnd(file: PAGFile?) {
    val binding = binding
    binding.pagViewPet.setProgress(0.0)
    binding.pagViewPet.setComposition(file)
    if (isVisible) binding.pagViewPet.play()
}
