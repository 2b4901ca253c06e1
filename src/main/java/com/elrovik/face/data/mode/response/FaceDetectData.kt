/*
 * Serializable holder for a request id and a raw output string.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FaceDetectData(
    val output: String,
    val request_id: String
) : Serializable
