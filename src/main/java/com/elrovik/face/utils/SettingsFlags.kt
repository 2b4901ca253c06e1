package com.elrovik.face.utils

/**
 * Process-wide flags; all start false and reset with the process.
 */
object SettingsFlags {
    var enabled = false
    var active = false
    var ready = false
    var pending = false
    var shown = false
    var checked = false
    var handled = false

    // Named flags the screens read and write (camera, result, tutorial, analyse, splash).
    var flagB = false
    var flagC = false
    var flagE = false
    var flagF = false
    var flagG = false
    var tutorialFlag = false
    var demoMode = false
    var positionFlag = false
    var useSingleStartStep = false
    var homeInterstitialAdFlag = false
    // The first A/B group (the analyse start reports it as group "1").
    val firstGroup: Boolean get() = config.DeviceInfo.group == "1"
}
