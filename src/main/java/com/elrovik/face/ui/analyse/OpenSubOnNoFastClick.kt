/*
 * Posts the "openSub3" event only when PrivilegeManager reports no active VIP.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.utils.FlowEventBus
import com.elrovik.face.utils.PrivilegeManager

private suspend fun openSubOnNoFastClick() {
    if (!PrivilegeManager.isVipActive()) {
        FlowEventBus.post("openSub3", "")
    }
}
