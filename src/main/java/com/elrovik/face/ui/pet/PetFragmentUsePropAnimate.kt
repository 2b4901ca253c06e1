/*
 * After a prop animation ends, replays the pet view from progress zero with the given PAG file.
 */
package com.elrovik.face.ui.pet

import android.view.View
import org.libpag.PAGFile

internal fun PetFragment.onPropAnimationEnd(file: PAGFile) {
    binding.run {
        pagViewPet.progress = 0.0
        pagViewPet.composition = file
        pagViewPet.visibility = View.VISIBLE
        pagViewPet.play()
    }
}
