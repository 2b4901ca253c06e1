/*
 * Marker for the first splash-ad stage of the splash flow.
 */
package com.elrovik.face.ui.splash

object SplashAd1Step : Step()
