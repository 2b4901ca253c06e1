/*
 * Holds the single action from pet selection to the pet screen, which carries the chosen pet id as
 * a Long argument. The shared factory builds each instance, and the action id and bundle key are
 * fixed.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalface.camera.R.id as ViewIds

object SelectPetFragmentNavDirections {

  val factory: SelectPetFragmentNavDirectionsFactory = SelectPetFragmentNavDirectionsFactory()

  class SelectPetFragmentNavDirectionsFactory {

    fun toPetFragment(petId: Long): NavDirections = ActionSelectPetFragmentToPetFragment(petId)
  }

  class ActionSelectPetFragmentToPetFragment(val petId: Long = -1L) : NavDirections {

    override val actionId: Int = ViewIds.action_selectPetFragment_to_petFragment

    override val arguments: Bundle get() = Bundle().also {
      it.putLong("petId", this@ActionSelectPetFragmentToPetFragment.petId)
    }

    /**
     * Equality and hash depend only on petId, so two directions to the same pet compare equal
     * whichever instances they are.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is ActionSelectPetFragmentToPetFragment && this.petId == other.petId
    }

    override fun hashCode(): Int = petId.hashCode()

    override fun toString(): String = "ActionSelectPetFragmentToPetFragment(petId=$petId)"
  }
}
