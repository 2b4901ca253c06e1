/*
 * Saves only the like flag, keyed by type and id, via updateNewLike.
 */
package com.elrovik.face.ui.magic

import data.RankItem

internal suspend fun updateIsLikeNewDeferred(
    model: MagicViewModel,
    rankDB1: RankItem
) {
    model.dao.updateNewLike(rankDB1.isLike, rankDB1.type, rankDB1.id)
}
