/*
 * Loads a module tree from Repository, converts its child modules into typed feed items, and holds
 * the latest list both in a cached field and in a StateFlow that screens can observe.
 * refreshSourceData and loadSourceDataIfEmpty fetch only when the cache is null or empty;
 * refreshSourceData otherwise republishes the cache. Each value from the repository flow passes
 * through RemoteDataCollector, which converts it, stores it and then emits it. customSortData and
 * insertAdData are stateless helpers that reorder a list into a fixed slot pattern and interleave
 * ad entries, and formatCount shortens large numbers.
 */
package com.elrovik.face.ui.informationflow

import android.graphics.Color
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.elrovik.face.data.pet.SignInRewardHelper.fromJson
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn

object InformationFlowManager {
    // 最近一次从远端转换得到的信息流数据
    private var cachedSourceData: List<BaseItem>? = null

    /**
     * Computed once on first access and then fixed for the life of the process, so it does not
     * advance while the app stays alive. It is 0 when the stored launch time is missing (0L);
     * otherwise it is whatever TimeUtil.getDayDifference returns for that time and now.
     */
    private val days by lazy {
        val time = SharedPrefsUtil.getLong2("V113_LAUNCH_TIME_KEY", 0L)
        if (time == 0L) {
            0
        } else {
            TimeUtil.getDayDifference(
                time, System.currentTimeMillis()
            )
        }
    }

    /**
     * Starts at null, which collectors can treat as not loaded yet; a converted list, even an
     * empty one, replaces it.
     */
    private val sourceDataStateFlow by lazy {
        MutableStateFlow<List<BaseItem>?>(null)
    }

    suspend fun refreshSourceData() {
        // Reading the field once into a local lets the null check and the emit use the same list.
        val sourceData = cachedSourceData
        // An empty cache counts as missing and triggers a new fetch. StateFlow drops a value equal
        // to its current one, so re-emitting a list the flow already holds does not notify
        // collectors again.
        if (sourceData.isNullOrEmpty()) {
            getRemoteData()
        } else {
            getSourceDataStateFlow().emit(sourceData)
        }
    }

    /**
     * Unlike refreshSourceData, this does nothing when the cache already has items, so the state
     * flow is left untouched.
     */
    suspend fun loadSourceDataIfEmpty() {
        val sourceData = cachedSourceData
        if (sourceData.isNullOrEmpty()) {
            getRemoteData()
        }
    }

    /**
     * Java callers see this method as daysSinceLaunch.
     */
    @JvmName("daysSinceLaunch")
    fun getDays(): Int {
        return days
    }

    private suspend fun getRemoteData() {
        // On any exception other than cancellation the failure is only printed. The cache and the
        // state flow keep their previous values.
        try {
            val paramGetModuleTree = ParamGetModuleTree(
                DeviceIntegrated.createDefaultDeviceIntegrated(), 30, "1719989659142"
            )
            // flowOn moves the repository's upstream work to the IO dispatcher, while
            // RemoteDataCollector still runs in the caller's coroutine context. collect suspends
            // until the repository flow completes.
            Repository.getModuleTree(paramGetModuleTree).flowOn(Dispatchers.IO)
                .collect(RemoteDataCollector)
        } catch (e: Exception) {
            // Cancellation is rethrown so that the caller's coroutine can actually stop instead of
            // continuing as if the fetch had finished.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    @JvmName("sourceDataState")
    fun getSourceDataStateFlow(): MutableStateFlow<List<BaseItem>?> {
        return sourceDataStateFlow
    }


    /**
     * Handles each ModuleInfoVo the repository emits. The converted list replaces the cache first
     * and is then published, so refreshSourceData and the state flow see the same list. If
     * conversion throws, neither the cache nor the flow changes, and the exception reaches the
     * catch in getRemoteData.
     */
    private object RemoteDataCollector : FlowCollector<ModuleInfoVo> {
        override suspend fun emit(value: ModuleInfoVo) {
            cachedSourceData =
                convertToFlowItems(value)
            getSourceDataStateFlow().emit(cachedSourceData)
        }
    }

    /**
     * Walks the top-level child_list in order and maps each child by its content code: A1 to type
     * 11 and A2 to type 12 (VideoItem), B1 to 21 (ImageTextItem), B2 to 22 (VideoTextItem), C1 to
     * 31 (GroupItem), C2 to 32 (VideoGroupItem). Children with any other code add nothing, and so
     * does a null child_list, so the result can be empty.
     */
    private fun convertToFlowItems(vo: ModuleInfoVo): List<BaseItem> {
        val items = mutableListOf<BaseItem>()
        vo.child_list?.forEach { item ->
            when (item.content) {
                "A1" -> {
                    // text1 is a JSON string decoded into Text1. When it is missing, every styled
                    // field falls back to its default, such as action -1.
                    val text1 = item.text1?.fromJson<Text1>()
                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    items.add(
                        VideoItem(
                            11,
                            item.other_languages_content ?: "",
                            item.video_url ?: "",
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            (text1?.peopleStart ?: 0).let {
                                // A missing or zero peopleStart becomes 1234, and a missing or
                                // zero peopleIncrease below becomes 177. Any non-zero value, such
                                // as 5, passes through unchanged.
                                if (it == 0) {
                                    1234
                                } else {
                                    it
                                }
                            },
                            (text1?.peopleIncrease ?: 0).let {
                                if (it == 0) {
                                    177
                                } else {
                                    it
                                }
                            },
                            text1?.action ?: -1,
                            text1?.filterStyle
                        )
                    )
                }

                "A2" -> {
                    // Same mapping as A1; only the type 12 differs.
                    val text1 = item.text1?.fromJson<Text1>()
                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    items.add(
                        VideoItem(
                            12,
                            item.other_languages_content ?: "",
                            item.video_url ?: "",
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            (text1?.peopleStart ?: 0).let {
                                if (it == 0) {
                                    1234
                                } else {
                                    it
                                }
                            },
                            (text1?.peopleIncrease ?: 0).let {
                                if (it == 0) {
                                    177
                                } else {
                                    it
                                }
                            },
                            text1?.action ?: -1,
                            text1?.filterStyle
                        )
                    )
                }

                "B1" -> {
                    val text1 = item.text1?.fromJson<Text1>()
                    val imageLinks = mutableListOf<String>()
                    var description = ""
                    // Image links keep their child order. Among detail children, the last one with
                    // non-null content wins. Other module names are ignored.
                    item.child_list?.forEach {
                        when (it.module_name) {
                            "image" -> {
                                it.img_url?.let { link ->
                                    imageLinks.add(link)
                                }
                            }

                            "detail" -> {
                                it.other_languages_content?.let { content ->
                                    description = content
                                }
                            }
                        }
                    }
                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    items.add(
                        ImageTextItem(
                            21,
                            item.other_languages_content ?: "",
                            description,
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            text1?.action ?: -1,
                            imageLinks
                        )
                    )
                }

                "B2" -> {
                    val text1 = item.text1?.fromJson<Text1>()
                    var description = ""
                    item.child_list?.forEach {
                        when (it.module_name) {
                            "detail" -> {
                                it.other_languages_content?.let { content ->
                                    description = content
                                }
                            }
                        }
                    }
                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    // Unlike A1 and A2, which pass a null filterStyle through, this item defaults
                    // it to "1".
                    items.add(
                        VideoTextItem(
                            22,
                            item.other_languages_content ?: "",
                            description,
                            item.video_url ?: "",
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            text1?.action ?: -1,
                            text1?.filterStyle ?: "1"
                        )
                    )
                }

                "C1" -> {
                    val text1 = item.text1?.fromJson<Text1>()
                    val groupChildItems = mutableListOf<GroupChildItem>()
                    item.child_list?.forEach { child ->
                        when (child.module_name) {
                            "item" -> {
                                // Each C1 child carries its own text1 JSON, which is read only for
                                // its action. A child without img_url gets an empty string.
                                val action = child.text1?.fromJson<Text1>()
                                groupChildItems.add(GroupChildItem(action?.action ?: -1, child.img_url?:""))
                            }
                        }
                    }

                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    items.add(
                        GroupItem(
                            31,
                            item.other_languages_content ?: "",
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            groupChildItems
                        )
                    )
                }

                "C2" -> {
                    // C2 children are built before the parent's text1 is decoded. Each child uses
                    // other_url, not video_url, as its link.
                    val groupChildItems = mutableListOf<VideoGroupChildItem>()
                    item.child_list?.forEach { child ->
                        when (child.module_name) {
                            "item" -> {
                                val text1 = child.text1?.fromJson<Text1>()
                                groupChildItems.add(
                                    VideoGroupChildItem(
                                        child.other_url ?: "",
                                        text1?.action ?: -1,
                                        text1?.filterStyle ?: "1",
                                        child.other_languages_content ?: ""
                                    )
                                )
                            }
                        }
                    }

                    val text1 = item.text1?.fromJson<Text1>()
                    val (videoTitleBackgroundStartColor, videoTitleBackgroundEndColor) = parseColorPair(
                        text1?.color
                    )
                    items.add(
                        VideoGroupItem(
                            32,
                            item.other_languages_content ?: "",
                            videoTitleBackgroundStartColor,
                            videoTitleBackgroundEndColor,
                            groupChildItems
                        )
                    )
                }
            }
        }
        AppLog.instance.logDebug("InformationFlowManager", "convertData = $items")
        return items
    }


    /**
     * Splits on "-" and parses the first and last parts as colors, adding a leading # when it is
     * absent. "FF0000-00FF00" gives both colors, "FF0000" gives (color, null), and in "A-B-C" the
     * middle part is ignored. A null or blank string gives (null, null). An unparsable part makes
     * Color.parseColor throw IllegalArgumentException, which is not caught here.
     */
    private fun parseColorPair(colorString: String?): Pair<Int?, Int?> {
        colorString?.let { color ->

            val parts = color.split("-")
            if (parts.isNotEmpty()) {
                val first = parts[0].trim().takeIf { it.isNotEmpty() }?.let {
                    val processedColor = if (!it.startsWith("#")) "#$it" else it
                    Color.parseColor(processedColor)
                }
                val second = if (parts.size > 1) {
                    parts.last().trim().takeIf { it.isNotEmpty() }?.let {
                        val processedColor = if (!it.startsWith("#")) "#$it" else it
                        Color.parseColor(processedColor)
                    }
                } else null
                return first to second
            }
        }
        return null to null
    }

    /**
     * Builds the output in repeating six-slot rounds. Slots 0 to 4 take from whichever of the type
     * 11/12 pool and the type 21/22 pool is larger, with ties going to 11/12, and slot 5 takes a
     * type 31/32 item. Leftover items and items of any other type are dropped. Example: two 11s,
     * two 21s and one 31 give 11, 21, 11, then stop at slot 3 because only one 11/12 or 21/22 item
     * remains.
     */
    fun customSortData(sourceData: List<BaseItem>): List<BaseItem> {
        val zhuTi = sourceData.filter { it.type == 11 || it.type == 12 }.toMutableList()
        val changTu = sourceData.filter { it.type == 21 || it.type == 22 }.toMutableList()
        val moKuai = sourceData.filter { it.type == 31 || it.type == 32 }.toMutableList()

        val maiDian = mutableListOf<BaseItem>()

        while (true) {
            val zhuTiSize = zhuTi.size
            val changTuSize = changTu.size
            val moKuaiSize = moKuai.size
            // Each check looks ahead to the end of the current half-round. At slot 0, three feed
            // items must remain for slots 0 to 2; at slot 3, two feed items and one module item
            // must remain for slots 3 to 5. A half-round therefore starts only when it can be
            // completed, so the result length is always a multiple of 3.
            val remainder = maiDian.size % 6
            val result = when (remainder) {
                0 -> zhuTiSize + changTuSize >= 3
                1 -> zhuTiSize + changTuSize >= 2
                2 -> zhuTiSize + changTuSize >= 1
                3 -> zhuTiSize + changTuSize >= 2 && moKuaiSize >= 1
                4 -> zhuTiSize + changTuSize >= 1 && moKuaiSize >= 1
                5 -> moKuaiSize >= 1
                else -> false
            }
            if (result) {
                if (remainder == 5) {
                    val removeAt = moKuai.removeAt(0)
                    maiDian.add(removeAt)
                } else {
                    val removeAt = if (zhuTiSize >= changTuSize) {
                        zhuTi.removeAt(0)
                    } else changTu.removeAt(0)
                    maiDian.add(removeAt)
                }
            } else {
                break
            }
        }
        AppLog.instance.logDebug("InformationFlowManager", "customSortData = $maiDian")
        return maiDian
    }

    /**
     * Appends an AdItem after every third input item, counting from the start. For example, 7
     * items yield 9 entries, with ads after the 3rd and the 6th. Fewer than three items get no
     * ads.
     */
    fun insertAdData(sortData: List<BaseItem>): List<BaseItem> {
        val withAds = mutableListOf<BaseItem>()
        sortData.forEachIndexed { index, data ->
            withAds.add(data)
            if ((index + 1) % 3 == 0) {
                withAds.add(AdItem())
            }
        }
        AppLog.instance.logDebug("InformationFlowManager", "insertAd = $withAds")
        return withAds
    }

    /**
     * Counts up to 99999 are shown in full. Larger counts are divided by 1000 with truncation and
     * suffixed with k, so 123456 becomes "123k". Negative counts are shown unchanged.
     */
    fun formatCount(count: Int): String {
        return if (count <= 99999) {
            "${count}"
        } else {
            "${count / 1000}k"
        }
    }
}
