/*
 * Holds one entry of ParamRecommendIntegrated.user_like_list.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * click_num is var, so a count can be raised in place.
 */
data class UserLike(
    @c("content_type") val content_type: Int,
    @c("click_num") var click_num: Int,         //次数
) : Serializable
