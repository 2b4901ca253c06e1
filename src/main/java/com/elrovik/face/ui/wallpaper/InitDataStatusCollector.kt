/*
 * Collector that passes each LoadStatus it receives, in emission order, to
 * WallpaperOneFragment.handleLoadStatus together with the fragment it holds.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.ui.result.vm.LoadStatus
import kotlinx.coroutines.flow.FlowCollector

class InitDataStatusCollector(private val fragment: WallpaperOneFragment) : FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus) = onStatus(status = value)

    suspend fun onStatus(status: LoadStatus) {
                WallpaperOneFragment.handleLoadStatus(fragment, status)
    }
}
