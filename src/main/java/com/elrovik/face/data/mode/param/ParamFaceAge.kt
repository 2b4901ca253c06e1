/*
 * Gson-mapped request pairing an image URL with a target age.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so callers may reassign them; async defaults to 0.
 */
data class ParamFaceAge(@SerializedName("image_url")
                        var image: String,
                        @SerializedName("target_age")
                        var age: Int,
                        @SerializedName("async")
                        var async: Int = 0,
                        ) : Serializable
