/*
 * Holds mutable face-feature selections as nullable integers, with gender defaulting to 1, plus an
 * optional local file or image URL.
 */
package com.elrovik.face.ui

import java.io.File

data class ChoiceQ(
    var gender: Int? = 1,
    var eye: Int? = null,
    var nose: Int? = null,
    var lip: Int? = null,
    var face: Int? = null,
    var file: File? = null,
    var imgUrl: String? = null,
){
    companion object {
    }
}
