/*
 * Wraps a base skin result, face rectangle and error message, each nullable.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FacePlusPlusBaseRsp(
    val result: FacePlusPlusBaseResult?,
    val face_rectangle: Rectangle?,
    val error_message: String?
) : Serializable
