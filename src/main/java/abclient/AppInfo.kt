package abclient

/** The A/B config product: server address, ids and keys. */
interface AppInfo {
    fun getBaseUrl(): String
    fun getProductId(): String
    fun getAppKey(): String
    fun getAppSecret(): String
}
