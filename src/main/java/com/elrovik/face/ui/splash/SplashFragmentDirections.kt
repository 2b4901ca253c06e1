/*
 * Builds navigation actions that leave the splash screen, one toward the guide graph and one
 * toward the home view-pager graph. The private constructor leaves only the companion factories.
 */
package com.elrovik.face.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun toGuide(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_guideNavGraph)

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_homeViewPagerNavGraph)
  }
}
