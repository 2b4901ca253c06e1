/*
 * Callbacks that receive a TTKInfo result and later updates to it.
 */
package com.selmeno.v2

interface InfoListener {
    fun onSuccess(info: TTKInfo)
    fun onInfoUpdate(info: TTKInfo)
}
