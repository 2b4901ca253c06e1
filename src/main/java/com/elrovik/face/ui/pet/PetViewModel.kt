/*
 * Holds pet page state and maps a pet animation path to a status bubble. loadBubbleAnimations must
 * run first, because it fills pagFiles in the fixed order that selectBubblePag indexes into.
 * selectBubblePag then sets currentPag, and updateBubbleType reads currentPag's path to set
 * bubbleType.
 */
package com.elrovik.face.ui.pet

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import com.elrovik.face.data.db.PetWithProp
import org.libpag.PAGFile

class PetViewModel: ViewModel() {
    lateinit var args: PetFragmentArgs
    var pet: PetWithProp? = null
    var statusIndex = 1
    var bubbleType = 1
    var currentPag: PAGFile? = null

    /** 预加载的气泡动画文件列表 */
    val pagFiles: MutableList<PAGFile> = mutableListOf()

    /** 加载气泡资源 */
    fun loadBubbleAnimations(assets: AssetManager) {
        pagFiles.add(PAGFile.Load(assets, "bubble_hungry.pag"))
        pagFiles.add(PAGFile.Load(assets, "bubble_dirty.pag"))
        pagFiles.add(PAGFile.Load(assets, "bubble_study.pag"))
        pagFiles.add(PAGFile.Load(assets, "bubble_lonely.pag"))
        pagFiles.add(PAGFile.Load(assets, "bubble_social.pag"))
        pagFiles.add(PAGFile.Load(assets, "bubble_sick.pag"))
    }

    /** 根据文件路径选择气泡类型 */
    fun selectBubblePag(petPagFilePath: String) {
        // The first matching substring wins; for example, "a_status_learn.pag" picks pagFiles[2],
        // the study bubble. A path with no match clears currentPag.
        currentPag = when {
            petPagFilePath.contains("_status_hungry") -> pagFiles[0]
            petPagFilePath.contains("_status_clean") -> pagFiles[1]
            petPagFilePath.contains("_status_learn") -> pagFiles[2]
            petPagFilePath.contains("_status_play") -> pagFiles[3]
            petPagFilePath.contains("_status_social") -> pagFiles[4]
            petPagFilePath.contains("_status_treat") -> pagFiles[5]
            else -> null
        }
    }

    /** 基于当前气泡路径更新 bubbleType */
    fun updateBubbleType() {
        val pag = currentPag ?: return
        val path = pag.path() ?: return
        // The codes do not follow list order: the study bubble at index 2 gives 5 and the lonely
        // bubble at 3 gives 3. An unknown path keeps the previous value.
        bubbleType = when {
            path.contains("bubble_hungry.pag") -> 1   // 饥饿
            path.contains("bubble_dirty.pag") -> 2    // 肮脏
            path.contains("bubble_study.pag") -> 5    // 学习
            path.contains("bubble_lonely.pag") -> 3   // 孤独
            path.contains("bubble_social.pag") -> 6   // 社交
            path.contains("bubble_sick.pag") -> 4     // 生病
            else -> bubbleType
        }
    }

    companion object {

    }
}
