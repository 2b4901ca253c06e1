/*
 * Marker for the second splash-ad stage of the splash flow.
 */
package com.elrovik.face.ui.splash

object SplashAd2Step : Step()
