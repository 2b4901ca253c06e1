/*
 * Pairs a generation status code with the generated image's data, which may be null.
 */
package com.elrovik.face.ui

data class ImgGenerateStatusData(
    val generateStatus: Int,
    val imgGenerateData: ImgGenerateData?
) {
    companion object
}
