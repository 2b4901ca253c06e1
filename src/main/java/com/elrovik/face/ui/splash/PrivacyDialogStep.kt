/*
 * Marker for the privacy dialog stage of the splash flow.
 */
package com.elrovik.face.ui.splash

object PrivacyDialogStep : Step()
