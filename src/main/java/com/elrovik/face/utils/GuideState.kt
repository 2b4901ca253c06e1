package com.elrovik.face.utils

/** The home guides the splash routing asks for: the new-user guide, the home guide and its tips. */
object GuideState {
    var showNewUserGuide = false
    var showHomeGuide = false
    var showHomeTips = false
}
