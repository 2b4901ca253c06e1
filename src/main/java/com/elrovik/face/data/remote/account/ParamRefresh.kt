/*
 * Serializable request model that pairs a Device with the refresh token, keyed for Gson.
 */
package com.elrovik.face.data.remote.account

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ParamRefresh (
    @c("device")
    val device: Device,
    @c("refresh_token")
    val refresh_token: String
) : Serializable
