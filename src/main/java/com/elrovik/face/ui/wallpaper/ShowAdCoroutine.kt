package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus

class ShowAdCoroutine(
    private val fragment: WallpaperOneFragment,
    private val adEntity: WallPaperAdEntity,
) {
  suspend operator fun invoke() {
    fragment.adStatusFlow.emit(LoadStatus.LOADING)
    // LOADING is emitted even without an entity; the position is always 1.
    adEntity.wallPaperEntity?.let {
      WallpaperOneFragment.setWallPaperEntity(fragment, currentPosition = 1, entity = it)
    }
  }
}
