package com.elrovik.face.utils

import com.elrovik.face.ui.SubscribeData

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
}
