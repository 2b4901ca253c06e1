package device

/**
 * The device's A/B group, as the splash assigns it (SplashFragment reads it as `DeviceInfo.group`);
 * the quiz statistics report group "3" apart.
 */
object DeviceInfo {
    var group: String = ""

    fun getDeviceType(): String = group
}
