/*
 * Logs the end of a live event report with its event type, telling result 1 apart from any other
 * value.
 */
package com.selmeno.v2.internal.tracker

import app.network.EventReporter
import com.selmeno.v2.TTKEventParam
import com.selmeno.v2.TTKLog

class EventFinishedCallback(private val params: TTKEventParam) : EventReporter.EventCallback {

    override fun onFinished(result: Int) {
        TTKLog.debug("" + params.eventType + "" + if (result == 1) "" else "")
    }
}
