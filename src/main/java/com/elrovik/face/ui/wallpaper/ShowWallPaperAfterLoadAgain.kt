/*
 * Emits LOADING through loadState(), then shows any non-null wrapped wallpaper through
 * showWallPaper with 2.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus

suspend fun WallpaperOneFragment.showWallPaperAfterLoadAgain(it: WallPaperAdEntity) {
    loadState().emit(LoadStatus.LOADING)
    it.wallPaperEntity?.let { it1 -> showWallPaper(2, it1) }
}
