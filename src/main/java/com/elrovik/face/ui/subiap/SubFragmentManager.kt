/*
 * Opens the subscription page for a scene. It looks up that scene's subscribe data, then either
 * reports failure through the callback or navigates with the data added to the arguments.
 */
package com.elrovik.face.ui.subiap

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SubscribeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.nav.NavActions

object SubFragmentManager {
    fun navToSubIapFragment(
        navController: NavController,
        scene: String,
        lifecycleScope: LifecycleCoroutineScope,
        lifecycle: Lifecycle,
        bundle: Bundle?,
        options: NavOptions?,
        failCallback: (() -> Unit)?
    ) {
        val subscribeData = SubscribeUtil.getSubscribeData(scene)
        AppLog.logDebug("SubFragmentManager", "navToSubIapFragment subscribeData = $subscribeData")
        if (subscribeData == null) {
            failCallback?.invoke()
        } else {
            // The caller's bundle is reused when given, so its other arguments travel along.
            val bundle = bundle ?: Bundle()
            bundle.putSerializable("subscribeData", subscribeData)
            lifecycleScope.launch(Dispatchers.Main) {
                // navigate runs only once the lifecycle reaches RESUMED, and the coroutine
                // suspends until then.
                lifecycle.withResumed {
                    navController.navigate(NavActions.factory.actionToSubIap(bundle), options)
                }
            }
        }
    }
}
