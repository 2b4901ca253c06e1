/*
 * Holds the two mutable hosts that AdSdkManager.initSdk may override, and builds config URLs from
 * the store host.
 */
package ad.sdk

class ServerConfig {

    companion object {
        var serverTimeHost: String = "http://servertime.adsdk.example"
        var newStoreHost: String = "http://newstoredata.adsdk.example"


        fun buildConfigUrl(funId: String): String {
            // The rd timestamp makes each URL differ from the last.
            return newStoreHost + "/cfg?funid=" + funId + "&rd=" + System.currentTimeMillis()
        }
    }
}
