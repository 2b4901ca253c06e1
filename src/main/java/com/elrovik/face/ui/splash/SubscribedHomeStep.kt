/*
 * Marker for the home stage shown after subscribing.
 */
package com.elrovik.face.ui.splash

object SubscribedHomeStep : Step()
