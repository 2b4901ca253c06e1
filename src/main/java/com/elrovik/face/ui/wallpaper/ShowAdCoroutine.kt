/*
 * Sets the fragment's setting status to LOADING even when the ad has no wallpaper. A present
 * wallpaper then goes to showAdThenPerform with argument 1.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus

class ShowAdCoroutine(
    private val fragment: WallpaperOneFragment,
    private val adEntity: WallPaperAdEntity,
) {
  suspend operator fun invoke() {
    fragment.settingStatus.emit(LoadStatus.LOADING)
    adEntity.wallPaperEntity?.let {
      fragment.showAdThenPerform(1, it)
    }
  }
}
