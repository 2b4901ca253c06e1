/*
 * Holds the parameters for a paged recommendation request, sent under snake_case keys.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Only productInfoId and phoneId are required; page starts at 1 and the country code at "en".
 */
data class ParamRecommend(
    @c("product_info_id") val productInfoId: String,
    @c("phone_id") val phoneId: String,
    @c("country_code") val countryCode: String = "en",
    @c("page") val page: Int = 1,
) : Serializable
