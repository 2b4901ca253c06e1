/*
 * Marker for the subscription offer stage of the splash flow.
 */
package com.elrovik.face.ui.splash

object SubscribeStep : Step()
