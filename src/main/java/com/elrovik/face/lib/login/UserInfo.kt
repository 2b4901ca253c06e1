/*
 * An immutable user profile whose fields Gson maps to JSON keys of the same names; it is
 * Serializable so it can be put into intents and bundles.
 */
package com.elrovik.face.lib.login

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class UserInfo(
    @field:c("openid")
    val openid: String,
    @field:c("nickname")
    val nickname: String,
    @field:c("sex")
    val sex: Int,
    @field:c("language")
    val language: String,
    @field:c("city")
    val city: String,
    @field:c("province")
    val province: String,
    @field:c("country")
    val country: String,
    @field:c("headimgurl")
    val headimgurl: String,
    @field:c("unionid")
    val unionid: String
) : Serializable
