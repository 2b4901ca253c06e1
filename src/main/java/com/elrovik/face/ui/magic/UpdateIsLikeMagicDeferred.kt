/*
 * Passes the entire rank item to the dao's updateMagic call.
 */
package com.elrovik.face.ui.magic

import data.RankItem

internal suspend fun updateIsLikeMagicDeferred(
    model: MagicViewModel,
    rankDB1: RankItem
) {
    model.dao.updateMagic(rankDB1)
}
