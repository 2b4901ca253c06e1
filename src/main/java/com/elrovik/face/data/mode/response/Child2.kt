/*
 * Wraps one resource zip URL read from the other_url key.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Child2(
    @SerializedName("other_url")
    val resZipUrl: String, //zip url
) : Serializable
