/*
 * Downloads the image at the entity's other_url on the IO dispatcher and passes each emitted value
 * to setWallpaper with the entity's moduleId. It reports LOADING when collection starts, and ERROR
 * then IDLE when the download fails.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.result.vm.LoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun WallpaperOneFragment.collectWallPaperImage(parent: WallPaperEntity) {
    Repository.downPhoto(parent.other_url.toString()).flowOn(Dispatchers.IO).onStart {
        settingStatus.emit(LoadStatus.LOADING)
    }.onCompletion {
        // Only a failed download resets the state here
        if (it != null) {
            settingStatus.emit(LoadStatus.ERROR)
            settingStatus.emit(LoadStatus.IDLE)
        }
    }.catch {
        settingStatus.emit(LoadStatus.ERROR)
        settingStatus.emit(LoadStatus.IDLE)
    }.collect {
        // No success state is emitted here, so settingStatus stays LOADING after a successful
        // download.
        setWallpaper(it, parent.moduleId)
    }
}
