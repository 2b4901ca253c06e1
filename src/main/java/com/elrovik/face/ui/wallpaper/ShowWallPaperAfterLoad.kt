/*
 * Emits LOADING to saveStatus, then passes any non-null wrapped wallpaper, with 2, to
 * showAdThenPerform.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus

suspend fun WallpaperOneFragment.showWallPaperAfterLoad(it: WallPaperAdEntity) {
    saveStatus.emit(LoadStatus.LOADING)
    it.wallPaperEntity?.let { it1 ->
        showAdThenPerform(
            2, it1
        )
    }
}
