package com.elrovik.face.utils

import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.SubscribeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paywall scenes of the subscription A/B config: a scene is on when the config holds its
 * SubscribeData. The config's remote source is not in the tree, so no scene is set and every
 * paywall stays off (SubFragmentManager then runs its fail callback).
 */
object SubscribeUtil {
    val instance get() = this

    private val sceneConfigs = HashMap<String, SubscribeData>()

    fun getSubscribeData(scene: String): SubscribeData? = sceneConfigs[scene]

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
