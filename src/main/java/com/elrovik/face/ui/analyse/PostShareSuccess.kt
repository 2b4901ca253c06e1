/*
 * Posts the shareSuccess event on FlowEventBus, so callers must run it inside a coroutine.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.utils.FlowEventBus

suspend fun postShareSuccess() {
    FlowEventBus.post("shareSuccess","")
}
