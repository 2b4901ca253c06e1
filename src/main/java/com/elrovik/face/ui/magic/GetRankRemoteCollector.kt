/*
 * Handles one ranking array for a category: parses it, keeps items with a url, restores stored
 * like flags by id, emits the list to that category's flow, then runs the update and publish
 * steps.
 */
package com.elrovik.face.ui.magic

import com.elrovik.face.ui.JsonItemParser
import com.elrovik.face.utils.AppLogger
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class GetRankRemoteCollector(
    private val category: String,
    private val model: MagicViewModel,
) : FlowCollector<JsonArray> {
    override suspend fun emit(value: JsonArray) {
        val result = value.toString()
        AppLogger.log("lhb", "result = $result")
        val parseRanks = JsonItemParser.parseRanks(result)
        // If nothing is parsed, nothing is emitted, stored or published.
        if (parseRanks.isEmpty()) return
        val list = JsonItemParser.toItems(parseRanks).filter { it.url.isNotEmpty() }
        val oldList = withContext(Dispatchers.IO) {
            model.loadOldList(category)
        }
        // Carry over the like state already stored for items with the same id
        list.forEach { rankData ->
            oldList.forEach { rankDB ->
                if (rankData.id == rankDB.id) {
                    // If an id appears twice in the stored list, the later entry's flag wins.
                    rankData.isLike = rankDB.isLike
                }
            }
        }

        // Any other category emits nothing but still runs both IO steps below.
        when(category){
            "110"-> model.smileRankF.emit(list)
            "119"-> model.soulAnimalRankF.emit(list)
            "121"-> model.timeMachineRankF.emit(list)
        }
        // Both steps run on the IO dispatcher, and the rank update finishes before the list is
        // published.
        withContext(Dispatchers.IO) {
            model.applyRankUpdate(category)
        }
        withContext(Dispatchers.IO) {
            model.publishList(list)
        }
    }
}
