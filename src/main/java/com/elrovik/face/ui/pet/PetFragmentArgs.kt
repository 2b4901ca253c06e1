/*
 * Carries the pet screen's navigation argument, petId, and rebuilds it from a navigation Bundle.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import androidx.navigation.NavArgs

data class PetFragmentArgs(
    val petId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PetFragmentArgs {
            bundle.classLoader = PetFragmentArgs::class.java.classLoader
            val result = PetFragmentArgs(
                if (bundle.containsKey("petId")) {
                    bundle.getLong("petId")
                } else {
                    -1L
                })
            return result
        }
    }
}
