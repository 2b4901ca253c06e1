/*
 * Holds location fields from an IP lookup; the JSON keys city_name and region_name map to city and
 * region.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class IpResult(
    @c("country") val country: String = "",
    @c("city_name") val city: String = "",
    @c("region_name") val region: String = "",
) : Serializable
