/*
 * A Paging RemoteMediator that loads pages of materials from the API into the local database, one
 * page per key of the form "category_page". The shared pageKeys array holds the current key in
 * slot 1. REFRESH reloads the key captured at construction, APPEND asks for the next page number,
 * and PREPEND ends at once. A page cached within three hours is skipped without a request.
 * Otherwise its named items are saved with their stored download states, a cache time is written,
 * and slot 1 advances.
 */
package com.elrovik.face.data.repo

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.param.ParamGetMaterial
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.remote.exception.ApiException
import com.elrovik.face.ui.JsonItemParser
import com.elrovik.face.utils.DpUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import local.CacheTime
import local.MaterialEntity
import api.ApiClient

class RankRemote(private val pageKeys: Array<String>, private val database: QDatabase) :
    RemoteMediator<Int, MaterialEntity>() {
    /**
     * Three hours in milliseconds, which is 10,800,000.
     */
    private val cacheTimeout = TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS)
    /**
     * This is read once here, so REFRESH uses the slot 1 key from construction time, not the key
     * APPEND has advanced to since.
     */
    private val firstKey = pageKeys[1]

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MaterialEntity>
    ): MediatorResult {
        try {
            // Page keys have the form "<category>_<page>"
            val key = when (loadType) {
                LoadType.REFRESH -> {
                    firstKey
                }

                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> {
                    val keys = pageKeys[1].split("_").toTypedArray()
                    // APPEND reads the next page key, so "x_2" gives "x_3". The shared key
                    // advances only once that page has loaded.
                    keys[0] + "_" + (keys[1].toInt() + 1)
                }
            }
            var cacheTime = database.magicRepository().getCacheTime(key)
            // The page counts as fresh when its key has a cache time at most cacheTimeout old.
            val skip =
                cacheTime != null && System.currentTimeMillis() - cacheTime.updatedAt <= cacheTimeout
            if (skip) {
                // The key still advances, so the next APPEND moves past the cached page.
                pageKeys[1] = key
                return MediatorResult.Success(endOfPaginationReached = false)
            }
            // With key "x_3", split[0] is "x" and split[1] parses to page 3.
            val split = key.split("_").toTypedArray()
            val parm = ParamGetMaterial(
                "28",
                DpUtils.deviceId(),split[0],20, split[1].toInt()
            )
            val json = Gson().toJson(parm)
            val response =
                ApiClient.service().fetchMaterials(json.toRequestBody())
            // Only code 0 is a success. Any other code returns an Error carrying the response
            // message.
            if (response.code == 0) {
                var data: JsonArray = response.data as JsonArray
                var jsonstr = data.toString()
                var jsonArray = JsonItemParser.parseArray(jsonstr)
                var datelist = JsonItemParser.toMaterials(jsonArray, key).filter { value ->
                    value.name.isNotEmpty()
                }
                // If no items with a name remain, pagination ends.
                if (datelist.isEmpty()) return MediatorResult.Success(endOfPaginationReached = true)
                val allMaterials = withContext(Dispatchers.IO) {
                    database.magicRepository().getAllMaterials()
                }
                // Keep the download state of materials already stored
                datelist.forEach { newItem ->
                    allMaterials.forEach { oldItem ->
                        if (newItem.id == oldItem.id) {
                            newItem.downloadState = oldItem.downloadState
                        }
                    }
                }
                database.magicRepository().saveMaterials(datelist)
                cacheTime = CacheTime("$key", System.currentTimeMillis())
                database.magicRepository().saveCacheTime(cacheTime)
                // Slot 1 only changes after the page is saved, so a failed page is requested again
                // on the next APPEND.
                pageKeys[1] = key
            } else {
                return MediatorResult.Error(ApiException(response.message))
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of response.data to JsonArray, ends this load
            // with an Error.
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
        return MediatorResult.Success(endOfPaginationReached = false)
    }
}
