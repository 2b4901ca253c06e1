package config

/**
 * The user's A/B group ("1".."8"), as the A/B config tells it; "0" until it does. The splash routes
 * the first launch by it and reads it as a number.
 */
object DeviceInfo {
    var group: String = "0"

    fun getDeviceType(): String = group
}
