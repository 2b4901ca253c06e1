/*
 * Serializable request model that pairs a Device with the access token, keyed for Gson.
 */
package com.elrovik.face.data.remote.account

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ParamLogout(
    @c("device")
    val device: Device,
    @c("access_token")
    val access_token: String
): Serializable
