/*
 * Creates navigation directions that can be used from anywhere in the pet flow. One carries a pet
 * id to the pet screen, and the other opens pet selection with no arguments. Callers go through
 * the single shared factory instance.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R.id as ViewIds

object PetNavigationDirections {

  val factory: PetNavigationDirectionsFactory = PetNavigationDirectionsFactory()

  class PetNavigationDirectionsFactory {

    fun toPetFragment(petId: Long): NavDirections = ActionToPetFragment(petId)

    fun toSelectPetFragment(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_selectPetFragment)
  }

  class ActionToPetFragment(val petId: Long = -1L) : NavDirections {

    override val actionId: Int = ViewIds.action_to_petFragment

    /**
     * A new Bundle is built on each read, holding petId under the "petId" key, so -1 is sent when
     * the default is used.
     */
    override val arguments: Bundle get() = Bundle().also {
      it.putLong("petId", this@ActionToPetFragment.petId)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is ActionToPetFragment && this.petId == other.petId
    }

    override fun hashCode(): Int = petId.hashCode()

    override fun toString(): String = "ActionToPetFragment(petId=$petId)"
  }
}
