/*
 * Packs the app and device description into a URL-safe Base64 token. Each default is read when an
 * instance is built, from the app, Build.MODEL, the statistics reporter and the locale helpers,
 * and language and country are lowercased with the default locale.
 */
package com.elrovik.face.data.mode.param

import android.os.Build
import analytics.StatisticReporter
import org.apache.commons.codec.binary.Base64 as Base64Encoder
import com.elrovik.face.App
import com.elrovik.face.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class GoCloudDevice(
    //应用包名
    @SerializedName("pkg_name") val pkg_name: String = App.getPkgName(),
    //应用版本
    @SerializedName("version_number") val version_number: Int = 75,
    @SerializedName("type") val type: Int = 1,
    //手机型号
    @SerializedName("phone_model") val phone_model: String = Build.MODEL,
    //网络
    @SerializedName("net_type") val net_type: String = "5G",
    @SerializedName("device_id") val device_id: String = StatisticReporter.instance.getUserId(),
    @SerializedName("lang") val lang: String = AppUtil.getLanguageCode().lowercase(Locale.getDefault()),
    @SerializedName("country") val country: String = AppUtil.getCountryCode().lowercase(Locale.getDefault())
) : Serializable {
    companion object {
        /**
         * Each call builds a fresh all-default instance, so the current values are read again.
         * Gson takes its keys from SerializedName, and the UTF-8 bytes are encoded with the
         * URL-safe alphabet, without padding or line breaks.
         */
        fun encodeDefaultDevice(): String {
            val deviceJson = Gson().toJson(GoCloudDevice())
            return Base64Encoder.encodeBase64URLSafeString(deviceJson.toByteArray())
        }
    }
}
