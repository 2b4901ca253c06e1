package config

/**
 * The user's A/B group ("1".."8"). The splash routes the first launch by it and reads it as a
 * number; no A/B entry names it, so every user is in group 4 (straight to the home pager).
 */
object DeviceInfo {
    var group: String = "4"

    fun getDeviceType(): String = group
}
