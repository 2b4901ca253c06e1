/*
 * Completion handler for the download flow: reports the outcome on the fragment's save status,
 * then always resets that status to IDLE.
 */
package com.elrovik.face.ui.wallpaper

import android.net.Uri
import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.utils.AnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

class DownloadImgResult(private val fragment: WallpaperOneFragment, private val itWall: WallPaperEntity) : suspend (FlowCollector<Uri?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Uri?>, e: Throwable?) {
                // A non-null cause means the upstream failed or was cancelled, because
                // onCompletion also receives cancellation exceptions.
                if (e != null) {
                    fragment.saveStatus.emit(LoadStatus.ERROR)
                } else {
                    fragment.saveStatus.emit(LoadStatus.SUCCESS)
                    // Only a successful download records this analytics event, keyed by the
                    // wallpaper's module id and the fragment's current tab index.
                    AnalyticsHelper.trackOperation(
                        itWall.moduleId,
                        "wallpaper_Download",
                        "2",
                        fragment.tabIndex.toString()
                    )
                }
                fragment.saveStatus.emit(LoadStatus.IDLE)
            }
}
