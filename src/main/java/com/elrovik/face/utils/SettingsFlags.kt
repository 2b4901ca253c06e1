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

    /** Set by the splash when the AB switch lets the home screen show its interstitial. */
    var homeInterstitialAdFlag = false
}
