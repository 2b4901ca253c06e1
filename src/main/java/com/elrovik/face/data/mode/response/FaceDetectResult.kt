/*
 * Face detection result with an error code and message, face coordinates, per-face attributes and
 * a rotation degree.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FaceDetectResult(
    val errcode: Int,
    val errmsg: String,
    val coords: List<FaceCoord>,
    val attrs: List<FaceDetectAttribute>,
    val rot_degree: Int
) : Serializable
