/*
 * Holds the settings of one A/B config request and starts it. Callers fill a ClientConfig through
 * its setters, call build() to get an SdkClient, then call request(), which initialises HttpTool
 * with the config's context and passes it the whole config and the listener. Each getter returns a
 * stored setting, except isUpgrade, getUserFrom and getInstallDays, which work out their value at
 * call time.
 */
package abclient

import android.content.Context
import com.sdk.mf.UpgradeEnum
import com.sdk.mf.http.HttpTool
import com.selmeno.v2.TrackerSdk
import java.util.concurrent.TimeUnit

/** The A/B config client: one request of the configs of [ClientConfig]'s task ids. */
class SdkClient(private val config: ClientConfig) {

    fun request(listener: ResponseListener) {
        // HttpTool.init runs again on every request, each time with the config's context.
        HttpTool.init(config.getContext()).request(config, listener)
    }

    class ClientConfig(private val context: Context, sids: Array<Int>) {
        /** The task ids, comma-joined, as the request and the result records carry them. */
        val sids: String = sids.joinToString(",")
        private var channelId = 0
        private var channelName = ""
        private var mode = 0
        private var entrance = 0
        /**
         * Defaults to Install, so isUpgrade answers 0 until setUpgradeType(UpgradeEnum.upgrade) is
         * called.
         */
        private var upgradeType = UpgradeEnum.Install
        private var versionCode = 0
        /**
         * Stays null until setAppInfo is called, and getProductConfig then returns null.
         */
        private var appInfo: AppInfo? = null

        fun setChannelId(id: Int) { channelId = id }
        fun setChannelName(name: String) { channelName = name }
        fun setMode(mode: Int) { this.mode = mode }
        fun setEntrance(entrance: Int) { this.entrance = entrance }
        fun setUpgradeType(type: UpgradeEnum) { upgradeType = type }
        fun setVersionCode(code: Int) { versionCode = code }
        fun setAppInfo(info: AppInfo) { appInfo = info }
        fun build() = SdkClient(this)

        fun getContext() = context
        fun getProductConfig(): AppInfo? = appInfo
        fun getSid() = sids
        fun getUtmSource() = channelName
        fun getChannelNums() = channelId
        fun getEntrance() = entrance
        fun isUpgrade() = if (upgradeType == UpgradeEnum.upgrade) 1 else 0
        fun getUserFrom() = TrackerSdk.getUserFrom(context)

        /** Whole days since the app was first installed. */
        fun getInstallDays(): Long {
            // Reads this app's own first-install time in epoch millis. toDays truncates, so 47
            // hours after install gives 1.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed)
        }
    }
}
