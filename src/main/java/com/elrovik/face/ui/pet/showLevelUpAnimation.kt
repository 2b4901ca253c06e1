/*
 * Only sets pagViewLevelUp to visible; nothing here starts its playback.
 */
package com.elrovik.face.ui.pet

import android.view.View

internal fun PetFragment.onLevelUpStart() {
    binding.pagViewLevelUp.visibility = View.VISIBLE
}
