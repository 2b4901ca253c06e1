package com.elrovik.face.utils

import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.SubscribeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.SubscribeConfig

/**
 * Paywall scenes of the subscription A/B config: a scene is on when the config holds its
 * SubscribeData, built from the config's ABSubData rows for that scene (the first row's style
 * opens the page, every row's style can be switched to); each row also carries its StyleData's texts and product codes.
 */
object SubscribeUtil {
    val instance get() = this

    fun getSubscribeData(scene: String): SubscribeData? {
        val task = TFManager.findTask(SubscribeConfig::class.java)
        val rows = task.getSubDataList()?.cfgs.orEmpty().zip(task.getStyleDataList().orEmpty()).filter { it.first.scene == scene }
        val first = rows.firstOrNull()?.first ?: return null
        return SubscribeData(first.campaign, scene, first.style, first.next_style, styles = rows.map { (it, style) ->
            style.copy(styleId = it.style, styleName = it.subscribepage_style, userTypeId = it.user_type, skuid = it.sku_id)
        })
    }

    fun isSubscribed(scene: String): Boolean = getSubscribeData(scene) != null

    fun isSceneEnabled(scene: String): Boolean = isSubscribed(scene)

    fun isNewScene(scene: String): Boolean = isSubscribed(scene)

    /** Whether the install came from a bought channel (the tracker's isUserBuy); the splash tells it. */
    var isUserBuy = false
        private set

    fun updateUserBuy(userBuy: Boolean) {
        isUserBuy = userBuy
    }

    /** Loads the last confirmed subscription state into the process before the server is asked again. */
    suspend fun syncVipState() {
        MainActivityViewModel.isSubscribed = withContext(Dispatchers.IO) { MainActivityViewModel.isSubscribedPersisted() }
    }
}
