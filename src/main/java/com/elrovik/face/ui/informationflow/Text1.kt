/*
 * Serializable holder in which every field is nullable, so any of them may be absent.
 */
package com.elrovik.face.ui.informationflow

import java.io.Serializable

data class Text1(
    val color: String?,
    val peopleStart: Int?,
    val peopleIncrease: Int?,
    val action: Int?,
    val filterStyle: String?
) : Serializable
