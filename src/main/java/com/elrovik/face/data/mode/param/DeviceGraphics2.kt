/*
 * Snapshots package name, model, user id and fixed values into a request object whose JSON is
 * encrypted and URL-safe Base64 encoded. Every default is evaluated again each time
 * DeviceGraphics2() is constructed, so values reflect the moment of the call.
 */
package com.elrovik.face.data.mode.param

import analytics.StatisticReporter
import android.os.Build
import org.apache.commons.codec.binary.Base64 as Base64Encoder
import codec.CipherUtil
import com.elrovik.face.App
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request parameter for the Graphics2 endpoints, sent encrypted as Base64 URL-safe JSON.
 */
data class DeviceGraphics2(
    @SerializedName("pkgname")
    val pkgName: String = App.getAppPackageName(),
    @SerializedName("version_number")
    val version_number: Int = 75,
    @SerializedName("type")
    val type: Int = 1,
    @SerializedName("phone_model")
    val phone_model: String = Build.MODEL,
    @SerializedName("net_type")
    val net_type: String = "5G",
    @SerializedName("device_id")
    val device_id: String =StatisticReporter.instance.getUserId()



) : Serializable {
    companion object {
        /**
         * Builds a fresh instance and Gson per call; net_type is the constant "5G" regardless of
         * the actual connection.
         */
        fun getEncodedDeviceGraphics(): String {
            val deviceString = Gson().toJson(DeviceGraphics2())
            // Encrypts the JSON with the bundled key before Base64 URL-safe encoding
            val encrypt = CipherUtil.encrypt(
                deviceString.toByteArray(),
                CipherUtil.toKey(Base64Encoder.decodeBase64("MXBmSVVSY2RDckVESDhrOTRoTDNUTGpy"))
            )
            return Base64Encoder.encodeBase64URLSafeString(encrypt)
        }
    }
}
