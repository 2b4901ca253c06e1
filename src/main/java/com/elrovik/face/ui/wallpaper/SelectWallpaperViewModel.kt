/*
 * Loads the wallpaper module tree from Repository, keeps it, and serves picks for each tab through
 * flows. getWallpaperClass must run first: it stores the tree, builds the hot list with
 * filterWallpapers and publishes the tree on the state flow. emitWallpapers then picks up to 18
 * items for a tab index, optionally without the previously shown ones, and emits them on that
 * tab's shared flow. Picking works only on whole groups of three items sharing a module_name.
 */
package com.elrovik.face.ui.wallpaper

import androidx.lifecycle.ViewModel
import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.data.mode.response.WallPaperModuleResult
import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SelectWallpaperViewModel : ViewModel() {
    /**
     * Stays null until the first emission from Repository; it blocks repeat loads and is the
     * source for tabs 1 to 4.
     */
    private var moduleResult: WallPaperModuleResult? = null
    /**
     * True while a request is in flight, so a second call made during loading returns at once.
     */
    private var loadRequested = false

    /**
     * Starts at null, so collectors see null before the load finishes and then the latest tree.
     */
    private val dataSf by lazy { MutableStateFlow<WallPaperModuleResult?>(null) }

    /**
     * These shared flows have no replay or buffer: emit suspends until every current collector
     * takes the value, and a value emitted with no collector is lost.
     */
    private val hotSf by lazy {
        MutableSharedFlow<List<WallPaperEntity>>()
    }

    private val GroupSf by lazy {
        MutableSharedFlow<List<WallPaperEntity>>()
    }

    private val SimpleSf by lazy {
        MutableSharedFlow<List<WallPaperEntity>>()
    }

    private val ArtSf by lazy {
        MutableSharedFlow<List<WallPaperEntity>>()
    }

    private val SceneSf by lazy {
        MutableSharedFlow<List<WallPaperEntity>>()
    }

    /**
     * The hot list for tab 0; it is empty until a load succeeds, so tab 0 emits an empty list
     * before then.
     */
    private var wallpapers: List<WallPaperEntity> = ArrayList()
    private var groupWallpapers = ArrayList<WallPaperEntity>()
    private var hotWallpapers = ArrayList<WallPaperEntity>()
    private var simpleWallpapers = ArrayList<WallPaperEntity>()
    private var sceneWallpapers = ArrayList<WallPaperEntity>()

    // Collects the "hot" wallpapers and keeps the first three of every module that has at least three.
    fun filterWallpapers(data: WallPaperModuleResult): List<WallPaperEntity> {
        val candidates = ArrayList<WallPaperEntity>()

        // A module marked hot gives all its children; any other module gives only its children
        // that are themselves marked hot.
        data.child_list?.forEach { module ->
            val modules = module.child_list
            if (module.content == "hot") {
                modules?.let {
                    candidates.addAll(modules)
                }
            } else {
                modules
                    ?.filter { it.content == "hot" }
                    ?.let { candidates.addAll(it) }
            }

        }

        // Counts go by each item's own module_name, not by its parent module. Candidates named
        // A,A,A,A,B,B count A=4, B=2; only the A items pass, and three of them are kept.
        val groupedByContent = candidates.groupingBy { it.module_name }.eachCount()
        val capped = candidates.filter { (groupedByContent[it.module_name] ?: 0) >= 3 }
        var wallpapers = ArrayList<WallPaperEntity>()
        // groupBy keeps the order in which names first appear and the order of items within each
        // group.
        capped.groupBy { it.module_name }.forEach { (_, songs) ->
            if (songs.size >= 3) {
                wallpapers.addAll(songs.take(3))
            }
        }
        return wallpapers
    }

    fun updateWallpapers(moduleResult: WallPaperModuleResult) {
        wallpapers = filterWallpapers(moduleResult)
    }

    suspend fun getWallpaperClass() {
        // Returns once a tree is stored or a request is already running.
        if (moduleResult != null || loadRequested) return
        loadRequested = true
        try {
            Repository.getWall().collect { moduleResult ->
                loadRequested = false
                this.moduleResult = moduleResult
                updateWallpapers(moduleResult)
                // Emitted after updateWallpapers, so a collector reacting to it finds the hot list
                // ready.
                getDataFlow().emit(moduleResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the flag on failure lets the next call retry, since moduleResult is still
            // null.
            loadRequested = false
        }
    }

    fun getDataFlow() = dataSf

    fun getHotFlow() = hotSf

    fun getGroupFlow() = GroupSf

    // Keeps module groups whose size is a multiple of three; if more than 18 remain,
    // returns 18 of them starting at a random offset aligned to a group of three.
    fun pickWallpapers(list: List<WallPaperEntity>): List<WallPaperEntity> {
        // Groups of sizes 3, 6 and 4 keep 9 items; the group of 4 is dropped whole, not trimmed.
        var maxSize = list.groupBy { it.module_name }
        var groups = maxSize.values.filter { it.size % 3 == 0 && it.size >= 3 }
        val fixedGroups = ArrayList<WallPaperEntity>()
        groups.forEach {
            fixedGroups.addAll(it)
        }
        if (fixedGroups.size > 18) {
            var max = fixedGroups.size - 18
            // fixedGroups holds only whole groups of three, so when it exceeds 18 its size is at
            // least 21 and this range is never empty. With 24 items, max is 6 and start is 0, 3 or 6,
            // so the window never splits a group.
            val start = (0..max step 3).toList().random()
            val end = start + 18
            // Returns a subList view over fixedGroups rather than a separate list.
            return fixedGroups.subList(start, end)
        }
        return fixedGroups
    }

    fun getSimpleFlow() = SimpleSf

    fun getArtFlow() = ArtSf

    fun getSceneFlow() = SceneSf

    suspend fun emitWallpapers(
        curPos: Int, isRegenerate: Boolean, oldWallpapers: List<WallPaperEntity>?
    ) {
        // Index 0 is the hot tab; 1 to 4 use the module at that index in the stored tree; any
        // other index emits nothing.
        when (curPos) {
            0 -> {
                if (isRegenerate) {
                    val pick = pickWallpapers(wallpapers)
                    getHotFlow().emit(pick)
                } else {
                    // A copy, so removing old items leaves the stored hot list unchanged.
                    val filtered = ArrayList(wallpapers)
                    oldWallpapers?.let { filtered.removeAll(oldWallpapers) }
                    getHotFlow().emit(pickWallpapers(filtered))
                }
            }
            1 -> {
                // Works as an if/else on isRegenerate.
                when (true) {
                    isRegenerate -> {
                        // Emits nothing when the tree or its child list is null.
                        moduleResult?.child_list?.get(curPos)?.child_list
                            ?.let { pickWallpapers(it) }
                            ?.let { getGroupFlow().emit(it) }
                    }
                    else -> {
                        // Unlike the regenerate branch, this always emits, an empty list when no
                        // tree is loaded.
                        val filtered = ArrayList<WallPaperEntity>().apply {
                            addAll(moduleResult?.let { pickWallpapers(
                                it.child_list?.get(curPos)?.child_list ?: emptyList()
                            ) } ?: emptyList())
                        }
                        // removeAll matches items by equals. If a picked group of three loses two
                        // shown items, its one remaining item is dropped by the next
                        // pickWallpapers, because groups must be a multiple of three.
                        oldWallpapers?.let { filtered.removeAll(oldWallpapers) }
                        getGroupFlow().emit(pickWallpapers(filtered))
                    }
                }

            }
            2 -> {
                when (true) {
                    isRegenerate -> {
                        // Same steps as tab 1, emitted on the simple flow.
                        moduleResult?.child_list?.get(curPos)?.child_list
                            ?.let { pickWallpapers(it) }
                            ?.let { getSimpleFlow().emit(it) }
                    }
                    else -> {
                        val filtered = ArrayList<WallPaperEntity>().apply {
                            addAll(moduleResult?.let { pickWallpapers(
                                it.child_list?.get(curPos)?.child_list ?: emptyList()
                            ) } ?: emptyList())
                        }
                        oldWallpapers?.let { filtered.removeAll(oldWallpapers) }
                        getSimpleFlow().emit(pickWallpapers(filtered))
                    }
                }
            }
            3 -> {
                when (true) {
                    isRegenerate -> {
                        // Same steps as tab 1, emitted on the art flow.
                        moduleResult?.child_list?.get(curPos)?.child_list
                            ?.let { pickWallpapers(it) }
                            ?.let { getArtFlow().emit(it) }
                    }
                    else -> {
                        val filtered = ArrayList<WallPaperEntity>().apply {
                            addAll(moduleResult?.let { pickWallpapers(
                                it.child_list?.get(curPos)?.child_list ?: emptyList()
                            ) } ?: emptyList())
                        }
                        oldWallpapers?.let { filtered.removeAll(oldWallpapers) }
                        getArtFlow().emit(pickWallpapers(filtered))
                    }
                }
            }
            4 -> {
                when (true) {
                    isRegenerate -> {
                        // Same steps as tab 1, emitted on the scene flow.
                        moduleResult?.child_list?.get(curPos)?.child_list
                            ?.let { pickWallpapers(it) }
                            ?.let { getSceneFlow().emit(it) }
                    }
                    else -> {
                        val filtered = ArrayList<WallPaperEntity>().apply {
                            addAll(moduleResult?.let { pickWallpapers(
                                it.child_list?.get(curPos)?.child_list ?: emptyList()
                            ) } ?: emptyList())
                        }
                        oldWallpapers?.let { filtered.removeAll(oldWallpapers) }
                        getSceneFlow().emit(pickWallpapers(filtered))
                    }
                }
            }
        }
    }


}
