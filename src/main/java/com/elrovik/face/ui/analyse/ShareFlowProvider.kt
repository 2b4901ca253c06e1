/*
 * Each invoke returns a new MutableSharedFlow of share-item lists, with no replay and no extra
 * buffer.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.ShareBean
import kotlinx.coroutines.flow.MutableSharedFlow

private object ShareFlowProvider : Function0<MutableSharedFlow<List<ShareBean>>> {
    override fun invoke(): MutableSharedFlow<List<ShareBean>> {
        return MutableSharedFlow()
    }
}
