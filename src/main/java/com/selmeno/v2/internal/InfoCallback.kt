package com.selmeno.v2.internal

import com.selmeno.v2.TTKInfo

interface InfoCallback {
    fun onInfoReady(info: TTKInfo)
}
