/*
 * Fetches the first page of 15 ranked materials for a rank type, adds local like state and a
 * derived title to each item, and publishes the list through materials.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.FaceUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

internal fun ResultRankViewModel.actionLoadRank(rankType: String) {
    viewModelScope.launch {
        Repository.instance.getRankV2(rankType, 15, 1)
            .flowOn(Dispatchers.IO)
            .map {
                // Cached rank rows supply the user's like flag, matched by comparing remoteId to
                // the fetched id; if several rows match, the last one wins.
                val oldList = withContext(Dispatchers.IO) {
                    QDatabase.instanceLazy.dao.getRanks()
                }
                it.forEach { newCell ->
                    oldList.forEach { old ->
                        if (newCell.id == old.remoteId) {
                            newCell.userIsLike = old.userIsLike
                        }
                    }

                    // The title is parsed item by item, so a failure on one item is printed and
                    // the remaining items are still processed.
                    try {
                        val helper = FaceUiHelper.instance
                        helper.parseFaceFunction(newCell.text1)?.let {
                            newCell.localTitle = helper.getStickerLabel(FaceFunction(it.type, it.style))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                it
            }
            .onEach {
                // Any error in the stages above reaches the catch below and is only logged.
                this@actionLoadRank.materials.emit(it)
            }
            .catch { Logger.debug(it.toString()) }.collect()
    }
}
