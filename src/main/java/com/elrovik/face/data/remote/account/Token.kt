/*
 * Gson-mapped token set holding an access token, its expired_in value and a refresh token.
 */
package com.elrovik.face.data.remote.account

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class Token(
    @c("access_token")
    val access_token: String,
    @c("expired_in")
    val expired_in: Long,
    @c("refresh_token")
    val refresh_token: String
): Serializable
