/*
 * Creates device objects from lowercased country and language codes plus fixed version and type
 * numbers, and can encode one as plain JSON in unpadded URL-safe Base64 without encryption. All
 * factory functions read the codes anew on each call, so results follow the current locale
 * settings.
 */
package com.elrovik.face.data.mode.param

import org.apache.commons.codec.binary.Base64 as Base64Encoder
import com.elrovik.face.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Request parameter describing the device, sent as Base64 URL-safe JSON.
 */
data class DeviceIntegrated(
    @SerializedName("country")
    val country: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("app_version")
    val app_version: Int = 75,
    @SerializedName("platform")
    val platform: Int = 1,
    @SerializedName("user_type")
    val user_type: Int = 1,
    @SerializedName("sub_type")
    val sub_type: Int = 2,
) : Serializable {
    companion object {
        /**
         * Like default and getIntegrated, this only delegates, so each call returns a new but
         * equal instance.
         */
        fun create() = createDefaultDeviceIntegrated()

        fun default() = createDefaultDeviceIntegrated()

        fun getIntegrated() = createDefaultDeviceIntegrated()

        fun createDefaultDeviceIntegrated(): DeviceIntegrated {
            val country = AppUtil.getCountryCode().lowercase(Locale.getDefault())
            val language = AppUtil.getLanguageCode().lowercase(Locale.getDefault())
            // Arguments are positional, so they must stay in constructor order, country before
            // lang.
            return DeviceIntegrated(country,language)
        }
        /**
         * Builds the same instance as createDefaultDeviceIntegrated inline, then encodes its JSON
         * bytes without encryption.
         */
        fun getEncodedDeviceIntegrated(): String {
            val country =AppUtil.getCountryCode().lowercase(Locale.getDefault())
            val language= AppUtil.getLanguageCode().lowercase(Locale.getDefault())

            val deviceJson = Gson().toJson(DeviceIntegrated(country,language))
            return Base64Encoder.encodeBase64URLSafeString(deviceJson.toByteArray())

        }
    }
}
