/*
 * Builds the device descriptor that Gson serializes into requests. createDefault takes the id from
 * StatisticReporter and the language and country from the default locale, sets a fixed version
 * number, and leaves the other string fields empty. create, default and createDevice all delegate
 * to it.
 */
package com.elrovik.face.data.remote.go

import analytics.StatisticReporter
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable
import java.util.Locale

class Device : Serializable {
    @c("did")
    var did = ""

    @c("dtype")
    val dtype: Int = 1

    @c("lang")
    var lang = ""

    @c("country")
    var country = ""

    @c("country_sim")
    var country_sim = ""

    @c("net_type")
    var net_type: String = ""

    @c("channel")
    var channel: String = ""

    @c("phone_model")
    var phone_model: String = ""

    @c("app_version_number")
    var app_version_number = 0

    @c("app_version_name")
    var app_version_name = ""

    @c("system_version_name")
    var system_version_name = ""

    companion object {
        fun createDefault(): Device {
            val device = Device()
            device.did = StatisticReporter.instance.getUserId()
            // ROOT case mapping keeps the results independent of locale, so for en_US this gives
            // lang "en" and country "US".
            device.lang = Locale.getDefault().language.lowercase(Locale.ROOT)
            device.country = Locale.getDefault().country.uppercase(Locale.ROOT)
            device.app_version_number = 75
            return device
        }

        fun create() = createDefault()

        fun default() = createDefault()

        @JvmStatic
        fun createDevice(): Device {
            return Device.createDefault()
        }
    }
}
