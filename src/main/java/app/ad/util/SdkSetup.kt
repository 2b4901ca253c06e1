package app.ad.util

import android.content.Context

/**
 * Setup hooks of AdSdkManager.setup/setDebugKey. The SDKs here need no setup beyond initSdk and
 * take no debug key, so both do nothing; nothing calls them.
 */
object SdkSetup {
    fun start(context: Context) {}

    fun setDebugKey(context: Context, debugKey: String) {}
}
