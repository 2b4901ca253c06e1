/*
 * Holds storage access credentials, a session token and the bucket's name and endpoint, each bound
 * by Gson to a snake_case key.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to an empty string or zero, and expiry is given twice: readable text in
 * expire_human and a Unix time in expire_unix.
 */
data class XKeyResult(
    @SerializedName("access_key")
    val access_key: String = "",
    @SerializedName("secret_key")
    val secret_key: String = "",
    @SerializedName("sts_token")
    val sts_token: String = "",
    @SerializedName("bucket_name")
    val bucket_name: String = "",
    @SerializedName("bucket_endpoint")
    val bucket_endpoint: String = "",
    @SerializedName("expire_human")
    val expire_human: String = "",
    @SerializedName("expire_unix")
    val expire_unix: Long = 0,
    @SerializedName("cache")
    val cache: String = "",
) : Serializable
