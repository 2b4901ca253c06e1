package com.elrovik.face.data.remote.account

import f4.c
import java.io.Serializable

/**
 * Pairs the device with the refresh token, not the access token.
 */
data class ParamRefresh (
    @c("device")
    val device: Device,
    @c("refresh_token")
    val refresh_token: String
) : Serializable
