/*
 * Holds the body of a paged recommendation request that sends device details and, optionally, the
 * user's click counts per content type as UserLike entries.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Unlike ParamRecommend, page has no default here, and product_info_id is an Int that defaults to
 * 30.
 */
data class ParamRecommendIntegrated(@c("device") val device: DeviceIntegrated,
                                    @c("product_info_id") val product_info_id: Int = 30,
                                    @c("phone_id") val phone_id: String,
                                    @c("country_code") val country_code: String = "zh",
                                    @c("page") val page: Int,
                                    @c("user_like_list") val user_like_list: List<UserLike>? = null,

) : Serializable
