/*
 * Gson bodies for the account requests and their replies, each field tied to its JSON key through
 * SerializedName imported as c. ParamLogin and ParamLogoff carry the shared Device, and LoginRsp
 * and BasicRsp both wrap an ErrorResult under error_result next to their payload.
 */
package com.elrovik.face.data.remote.account

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/** The account requests carry the same device description as the subscription ones. */
typealias Device = com.elrovik.face.data.remote.go.Device

data class ParamLogin(
    @c("device")
    val device: Device,
    @c("open_id")
    val open_id: String,
    @c("user_name")
    val user_name: String
) : Serializable

data class ErrorResult(
    @c("error_code")
    val error_code: String,
    @c("error_message")
    val error_message: String? = null
) : Serializable

/**
 * The JSON key error_result lands in the property result, so the property name can change while
 * the key stays as it is.
 */
data class LoginRsp(
    @c("error_result")
    val result: ErrorResult,
    @c("token")
    val token: Token
) : Serializable

data class BasicRsp(
    @c("error_result")
    val result: ErrorResult,
    @c("account_id")
    val account_id: String,
    @c("identity_id")
    val identity_id: String
) : Serializable

data class BindAccountDto(
    @c("account_id")
    val account_id: String?,
    @c("identity_id")
    val identity_id: String,
    @c("type")
    val type: Int,
    @c("user_name")
    val user_name: String?
) : Serializable

data class ParamLogoff(
    @c("device")
    val device: Device,
    @c("bind_accounts")
    val bind_accounts: List<BindAccountDto>
) : Serializable
