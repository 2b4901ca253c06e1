/*
 * Serializable attributes of one face, including age and a real-person probability.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FaceDetectAttribute(
    val ethnicity: String,
    val age: Int,
    val gender: String,
    val real_person_prob: Float
) : Serializable
