/*
 * Pro-result response; every field has a default, so it can be built without arguments.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FacePlusPlusProRsp(
    val result: FacePlusPlusProResult? = null,
    val face_rectangle: Rectangle? = null,
    val error_message: String? = ""
) : Serializable
