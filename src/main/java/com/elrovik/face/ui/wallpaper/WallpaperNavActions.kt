/*
 * Builds the navigation directions from the wallpaper fragment to the selection screen through a
 * shared Factory instance held in the companion.
 */
package com.elrovik.face.ui.wallpaper

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R

class WallpaperNavActions {
    companion object {
        val factory = Factory()
    }

    class Factory {
        fun toSelectWallPaper(): NavDirections {
            return ActionOnlyNavDirections(R.id.wallpaperOneFragment_to_selectWallPaperFragment)
        }
    }
}
