/*
 * Posts the "openSub3" event with an empty payload on FlowEventBus.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.utils.FlowEventBus

private suspend fun checkShowSub() {
    FlowEventBus.post("openSub3", "")
}
