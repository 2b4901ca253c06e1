/*
 * Stores a MagicItem's like flag, keyed by its type and id, through updateMagicLike.
 */
package com.elrovik.face.ui.magic

import data.MagicItem

internal suspend fun updateIsLikeRecmMagicDeferred(
    model: MagicViewModel,
    recmDataDB: MagicItem
) {
    model.dao.updateMagicLike(recmDataDB.isLike, recmDataDB.type, recmDataDB.id)
}
