/*
 * Reads the repository's cached rank items for the given type.
 */
package com.elrovik.face.ui.magic

import data.RankItem

suspend fun MagicViewModel.loadCachedRank(type: String): List<RankItem> {
    return repository().loadCachedRank(type)
}
