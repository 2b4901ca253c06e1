/*
 * When invoked, logs a debug line and hands control to the fragment's handleNoSubscription.
 */
package com.elrovik.face.ui.camera

import com.elrovik.face.utils.AppLog

internal class CheckSubCallback(private val fragment: CameraFragment) : () -> Unit {
    override fun invoke() {
        AppLog.instance.logDebug("CameraFragment", "no Sub 1")
        fragment.handleNoSubscription()
    }
    
}
