/*
 * Runs one wallpaper download by fetching the photo through the repository from the entity's
 * other_url on the IO dispatcher. Start, completion and error handlers around it set the
 * fragment's save status.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DownloadImgTask(private val itWall: WallPaperEntity, private val fragment: WallpaperOneFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * onCompletion comes before catch, so it still sees the failure cause, while catch then keeps
     * the error from reaching the caller. collect() suspends until the flow ends.
     */
    override suspend fun invoke(scope: CoroutineScope) =
                  Repository.downPhoto(itWall.other_url.toString())
                      .flowOn(Dispatchers.IO)
            .onStart(DownloadImgStartLoading(fragment))

            .onCompletion(DownloadImgResult(fragment, itWall))
            .catch(DownloadImgError())
            .collect()
}
