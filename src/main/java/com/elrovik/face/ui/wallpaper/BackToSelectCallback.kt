/*
 * Whenever back is pressed, this callback sends the fragment to the wallpaper selection screen,
 * and it is enabled from creation.
 */
package com.elrovik.face.ui.wallpaper

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BackToSelectCallback(private val fragment: WallpaperOneFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().navigate(WallpaperNavActions.factory.toSelectWallPaper())
    }

}
