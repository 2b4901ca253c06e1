package com.selmeno.v2.internal

import com.selmeno.v2.TTKInfo

/**
 * Callback that receives the user information.
 */
interface InfoCallback {
    /**
     * @param info the user information.
     */
    fun onInfoReady(info: TTKInfo)
}
