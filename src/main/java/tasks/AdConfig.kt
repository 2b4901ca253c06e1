package tasks

/** The ad switches: the first cfg of its entry maps a key ("ad_config") to a Switch tag. */
class AdConfig : AdTaskBase(11) {
    fun getConfig(key: String) = Item(cfgs()?.optJSONObject(0)?.optString(key).orEmpty())

    // The spellings the screens use for getConfig.
    fun getConfigItem(key: String) = getConfig(key)
    fun getField(key: String) = getConfig(key)
    fun getParam(key: String) = getConfig(key)
    fun getSection(key: String) = getConfig(key)
    fun getValue(key: String) = getConfig(key)
    fun withKey(key: String) = getConfig(key)
    fun find(key: String) = getConfig(key)
    fun item(key: String) = getConfig(key)
    fun key(key: String) = getConfig(key)
    operator fun get(key: String) = getConfig(key)

    /** One config value; every accessor below is a spelling the screens use for it. */
    class Item(@JvmField val value: String) {
        fun getValue() = value
        fun value() = value
        fun get() = value
        fun build() = value
        fun id() = value
        fun insertId() = value
        fun adPosition() = value
        fun adPlacement() = value
        fun getAdId() = value
        fun getString() = value
        fun stringValue() = value
        fun asString() = value
        fun getBannerAdJson() = value
        fun getInterAdJson() = value
        fun asBoolean() = value == com.elrovik.face.lib.tf.task.Switch.ON.tag
        val pageId get() = value
        val secondPageId get() = value
    }
}
