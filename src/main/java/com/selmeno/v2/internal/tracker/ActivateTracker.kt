/*
 * Declares the activation step, whose outcome goes to a TrackerCallback.
 */
package com.selmeno.v2.internal.tracker

import android.content.Context

interface ActivateTracker {
    fun activate(context: Context, listener: TrackerCallback)
}
