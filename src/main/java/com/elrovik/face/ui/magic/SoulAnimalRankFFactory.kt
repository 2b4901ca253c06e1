/*
 * Each call returns a separate MutableSharedFlow of RankItem lists, using the default settings of
 * zero replay.
 */
package com.elrovik.face.ui.magic

import kotlinx.coroutines.flow.MutableSharedFlow
import data.RankItem

internal object SoulAnimalRankFFactory : Function0<MutableSharedFlow<List<RankItem>>> {
    override fun invoke(): MutableSharedFlow<List<RankItem>> {
        return MutableSharedFlow()
    }
}
