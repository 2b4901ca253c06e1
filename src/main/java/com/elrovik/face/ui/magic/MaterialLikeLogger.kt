/*
 * Logs each collected materialLike value through AppLogger under the MagicViewModel tag.
 */
package com.elrovik.face.ui.magic

import com.elrovik.face.utils.AppLogger
import kotlinx.coroutines.flow.FlowCollector

object MaterialLikeLogger : FlowCollector<String> {
    override suspend fun emit(value: String) {
        AppLogger.log("MagicViewModel", "materialLike = $value")
    }
}
