/*
 * Emits LOADING on the fragment's adStatusFlow even when the ad has no wallpaper. A present
 * wallpaper is then set on the fragment at position 1.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus

class ShowAdSecondCoroutine(
    private val fragment: WallpaperOneFragment,
    private val adEntity: WallPaperAdEntity,
) {
  suspend operator fun invoke() {
    fragment.adStatusFlow.emit(LoadStatus.LOADING)
    adEntity.wallPaperEntity?.let {
      WallpaperOneFragment.setWallPaperEntity(fragment, currentPosition = 1, entity = it)
    }
  }
}
