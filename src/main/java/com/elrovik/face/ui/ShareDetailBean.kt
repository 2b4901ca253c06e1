/*
 * Nested share details mapped by Gson from JSON keys of the same names; isHot is an Int defaulting
 * to 0, the rest default to null.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareDetailBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tagViews")
    val tagViews: String? = null,
    @SerializedName("avgViews")
    val avgViews: String? = null,
    @SerializedName("isHot")
    val isHot: Int? = 0,
    @SerializedName("link")
    val link: String? = null
) : Serializable
