/*
 * On a throttled click, it logs the pet_get_click operation, sets the pet page source to "3",
 * closes any unlock dialog and finishes the flow toward the camera.
 */
package com.elrovik.face.ui.result

import android.view.View
import com.elrovik.face.ui.pet.PetFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AnalyticsHelper

class UnlockPetClickListener(private val fragment: ResultAnimalFragment) :
    ThrottledClickListener {
    override fun onThrottledClick(view: View) {
        AnalyticsHelper.trackOperation("1", "pet_get_click")
        PetFragment.setPageSource("3")
        // The ?. call skips the dismissal when unlockDialog is null.
        fragment.unlockDialog?.dismiss()
        finishFlow(fragment, toCamera = true)
    }
}
