/*
 * Hands rank items to the view model's repository for caching.
 */
package com.elrovik.face.ui.magic

import data.RankItem

suspend fun MagicViewModel.cacheRank(items: List<RankItem>) {
    repository().cacheRank(items)
}
