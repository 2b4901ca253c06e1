/*
 * Parses each JSON array of recommendations into magic items and copies cached state onto items
 * with matching ids. It then emits the list to the view model's pages and caches it, doing
 * repository work on the IO dispatcher.
 */
package com.elrovik.face.ui.magic

import com.elrovik.face.ui.JsonItemParser
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetRecmRemoteCollector(private val model: MagicViewModel) : FlowCollector<JsonArray> {
    override suspend fun emit(value: JsonArray) {
        val json = value.toString()
        val parsedRanks = JsonItemParser.parseRanks(json)
        // With no parsed ranks, nothing is emitted and the cache stays unchanged.
        if (parsedRanks.isEmpty()) return

        // Items with an empty materialLike are dropped before publishing and caching.
        val list = model.run { JsonItemParser.toMagicItems(parsedRanks) }
            .filter { it.materialLike.isNotEmpty() }

        val loadedList = withContext(Dispatchers.IO) {
            model.run { repository().loadCachedRecommend() }
        }

        // Carry the cached state over to every new item with the same id
        loadedList.forEach { cached ->
            list.forEach { item ->
                if (item.id == cached.id) {
                    item.state = cached.state
                }
            }
        }
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            model.run { repository().fetchRecommend() }
        }

        model.pages.emit(list)

        withContext(Dispatchers.IO) {
            model.run { repository().cacheRecommend(list) }
        }
    }
}
