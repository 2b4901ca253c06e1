/*
 * Counts pores per face region (forehead, both cheeks and chin) as integers.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class EnlargedPoreCount(
    val forehead_count: Int,
    val left_cheek_count: Int,
    val right_cheek_count: Int,
    val chin_count: Int,
) : Serializable
