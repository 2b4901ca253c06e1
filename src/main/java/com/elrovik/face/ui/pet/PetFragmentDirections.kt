/*
 * Builds the directions used to leave the pet screen: the shared factory returns an action to pet
 * selection that carries no arguments.
 */
package com.elrovik.face.ui.pet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R.id as ViewIds

object PetFragmentDirections {

  val factory: PetFragmentDirectionsFactory = PetFragmentDirectionsFactory()

  class PetFragmentDirectionsFactory {

    fun toSelectPetFragment(): NavDirections =
      ActionOnlyNavDirections(ViewIds.action_petFragment_to_selectPetFragment)
  }
}
