/*
 * Forwards a rank fetch for the given type to the repository.
 */
package com.elrovik.face.ui.magic

suspend fun MagicViewModel.fetchRank(type: String) {
    repository().fetchRank(type)
}
