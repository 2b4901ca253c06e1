/*
 * Builds a device description from the current language and country codes plus fixed defaults, and
 * serializes it with Gson under the snake_case keys given by the annotations. It returns the JSON
 * as an unpadded URL-safe Base64 string, either after CipherUtil.encrypt with a key decoded from
 * an embedded literal or as plain encoded JSON. The two companion functions build the object the
 * same way and share no state, so they may be called in any order.
 */
package com.elrovik.face.data.mode.param

import org.apache.commons.codec.binary.Base64 as Base64Encoder
import codec.CipherUtil
import com.elrovik.face.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Request parameter describing the device, sent as Base64 URL-safe JSON.
 */
data class Device(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("app_version")
    val app_version: Int = 75,
    @SerializedName("pkgname")
    val pkgname: String = "com.animalface.camera",
    @SerializedName("platform")
    val platform: Int = 1,
    @SerializedName("user_type")
    val user_type: Int = 1,
    @SerializedName("sub_type")
    val sub_type: Int = 2,
) : Serializable {
    companion object {
        const val TAG = "Device"
        /**
         * The returned text encodes the ciphertext rather than the JSON, so a receiver must
         * Base64-decode and then decrypt with the same key.
         */
        fun getEncryptedDevice(): String {
            val deviceJson = Gson().toJson(
                Device(
                    lang = AppUtil.getLanguageCode().lowercase(Locale.getDefault()),
                    country = AppUtil.getCountryCode().lowercase(Locale.getDefault())
                )
            )
            // Encrypts the JSON with the bundled key before Base64 URL-safe encoding
            val encrypt = CipherUtil.encrypt(
                deviceJson.toByteArray(),
                CipherUtil.toKey(Base64Encoder.decodeBase64("MXBmSVVSY2RDckVESDhrOTRoTDNUTGpy"))
            )
            return Base64Encoder.encodeBase64URLSafeString(encrypt)
        }

        /**
         * Yields the same JSON as getEncryptedDevice, only Base64-encoded, so decoding alone
         * recovers it.
         */
        fun getEncodedDevice(): String {
            val deviceString = Gson().toJson(
                Device(
                    lang = AppUtil.getLanguageCode().lowercase(Locale.getDefault()),
                    country = AppUtil.getCountryCode().lowercase(Locale.getDefault())
                )
            )
            return Base64Encoder.encodeBase64URLSafeString(deviceString.toByteArray())
        }
    }
}
