/*
 * Catch handler for the download flow: logs the error at debug level and emits no replacement
 * value.
 */
package com.elrovik.face.ui.wallpaper

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class DownloadImgError : suspend (FlowCollector<Uri?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Uri?>, e: Throwable) {
            Logger.debug(e.toString())
    }
}
