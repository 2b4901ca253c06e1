/*
 * A Serializable wrapper around a list of Rectangle values.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class Rectangles(
    val rectangle: List<Rectangle>
): Serializable
