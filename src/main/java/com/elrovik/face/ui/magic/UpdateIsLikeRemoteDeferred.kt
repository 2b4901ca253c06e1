/*
 * Sends the like flag and the id as text through updateLikeRemote.
 */
package com.elrovik.face.ui.magic

import data.RankItem

internal suspend fun updateIsLikeRemoteDeferred(
    model: MagicViewModel,
    rankDB1: RankItem
) {
    model.updateLikeRemote(rankDB1.isLike, rankDB1.id.toString())
}
