/*
 * Wraps a single integer skin_type as a Serializable value.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class SkinType(
    val skin_type: Int
) : Serializable
