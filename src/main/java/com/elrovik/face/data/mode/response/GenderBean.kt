/*
 * Holds one string Gson reads from the JSON "value" key.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class GenderBean(
    @c("value")
    val value: String
) : Serializable
