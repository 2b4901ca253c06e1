/*
 * Receives a tracker result: a TTKInfo on success, or a message and numeric code.
 */
package com.selmeno.v2.internal.tracker

import com.selmeno.v2.TTKInfo

//投放回调结果
interface TrackerCallback {

    fun onSuccess(info: TTKInfo)

    fun onError(msg: String, code: Int)
}
