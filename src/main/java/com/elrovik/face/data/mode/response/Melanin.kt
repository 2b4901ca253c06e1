/*
 * Holds a melanin reading: brown area as a float and concentration as an integer.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class Melanin(val brown_area: Float, val melanin_concentration: Int) : Serializable
