/*
 * Builds, without arguments, the single navigation action from the home pager to settings; the
 * class cannot be instantiated.
 */
package com.elrovik.face.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R

class HomeViewPagerFragmentDirections private constructor() {
  companion object {
    fun actionToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeViewPagerFragment_to_settingsFragment)
  }
}
