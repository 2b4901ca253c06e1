/*
 * Requests a prop of the given type through its template's get_way. On a successful response it
 * uses the first owned prop of that type, or parks it in pendingProp while the fragment is not
 * resumed.
 */
package com.elrovik.face.ui.pet

import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PetFragment.obtainPropJob(propType: Int) {
    val itemTodo = PetApi.getPropTemplates().find { it.type == propType }
    if (itemTodo != null) {
        PetApi.obtainProp(args.petId, itemTodo.get_way, { rsp ->
            AppLog.logDebug("PetFragment", rsp.toString())
            if (rsp.code == 0) {
                if (rsp.message == "Get prop succeed") {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The fetch runs on IO while the launch stays on Main, so useProp and
                        // pendingProp are touched on the main thread.
                        val item = withContext(Dispatchers.IO) { PetApi.getPropsByType(args.petId, propType) }
                        if (item.isNotEmpty()) {
                            if (isResumed) useProp(item[0])
                            else pendingProp = item[0]
                        }
                    }
                } else if (!rsp.data.isNullOrEmpty()) { // 其余返回数据暂不处理
                }
            }
        }, itemTodo)
    }
}
