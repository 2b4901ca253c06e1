/*
 * Supplies a new MutableSharedFlow of MagicItem lists on each call, with no replay or extra
 * buffer.
 */
package com.elrovik.face.ui.magic

import kotlinx.coroutines.flow.MutableSharedFlow
import data.MagicItem

internal object RecmFFactory : Function0<MutableSharedFlow<List<MagicItem>>> {
    override fun invoke(): MutableSharedFlow<List<MagicItem>> {
        return MutableSharedFlow()
    }
}
