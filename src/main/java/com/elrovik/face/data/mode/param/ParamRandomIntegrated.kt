/*
 * Holds the body of a random-content request; Gson writes each property under the snake_case key
 * named in its annotation.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * product_info_id defaults to 30 and country_code to "zh"; device, phone_id and type must always
 * be given.
 */
data class ParamRandomIntegrated(@c("device") val device: DeviceIntegrated,
                                 @c("product_info_id") val product_info_id: Int = 30,
                                 @c("phone_id") val phone_id: String,
                                 @c("type") val type: Int ,
                                 @c("country_code") val country_code: String = "zh",
                                 @c("top") val top: Boolean? = null,

) : Serializable
