/*
 * Single-method callback that hands a finished TTKInfo to its implementer.
 */
package com.selmeno.v2.internal

import com.selmeno.v2.TTKInfo

interface ResultCallback {
    /**
     * 结果回调
     */
    fun onResult(info: TTKInfo)
}
