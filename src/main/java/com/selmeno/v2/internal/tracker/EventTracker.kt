/*
 * Declares event tracking, with an activated flag that the implementation branches on.
 */
package com.selmeno.v2.internal.tracker

import android.content.Context
import com.selmeno.v2.TTKEventParam

interface EventTracker {
    fun trackEvent(context: Context, event: TTKEventParam, activated: Boolean)
}
