/*
 * Builds the navigation action from the face-animal screen to its result screen; it carries no
 * arguments.
 */
package com.elrovik.face.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R

public class FaceAnimalDirections private constructor() {
  public companion object {
    public fun actionToFaceAnimalResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceAnimalFragment_to_faceAnimalResultFragment)
  }
}
