/*
 * Returns a factory that builds a fresh paging source for the given type on every call.
 */
package com.elrovik.face.data.repo

import androidx.paging.PagingSource
import com.elrovik.face.data.mode.response.Material

internal fun recmTypePagingSourceFactory(type: String): () -> PagingSource<Int, Material> =
    { Repository.RecmTypePagingSource(type) }
