/*
 * Identifies one generated image by its type code, file path and id.
 */
package com.elrovik.face.ui

data class ImgGenerateData(
    val generateType: Int,
    val imgPath: String,
    val generateId: String
) {
    companion object
}
