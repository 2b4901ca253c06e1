/*
 * onStart handler for the download flow: sets the fragment's save status to LOADING before the
 * repository download begins, and emits no values.
 */
package com.elrovik.face.ui.wallpaper

import android.net.Uri
import com.elrovik.face.ui.result.vm.LoadStatus
import kotlinx.coroutines.flow.FlowCollector

class DownloadImgStartLoading(private val fragment: WallpaperOneFragment) : suspend (FlowCollector<Uri?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Uri?>) {
                fragment.saveStatus.emit(LoadStatus.LOADING)
            }
}
