/*
 * Holds one module record that Gson builds from JSON, where each snake_case key is bound by its
 * @SerializedName. child_list holds records of this same type, so one response can nest modules
 * into a tree of any depth.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because the type is Serializable, a record and all its nested children can be passed whole
 * through Java serialization. The nullable fields are the ones that can be absent or null in the
 * JSON.
 */
data class ModuleInfoVo(
    @SerializedName("id") val id: Long,
    @SerializedName("parent_id") val parent_id: Long,
    @SerializedName("product_info_id") val product_info_id: Int,
    @SerializedName("module_id") val module_id: String,
    @SerializedName("module_name") val module_name: String,
    @SerializedName("module_type") val module_type: Int,
    @SerializedName("content") val content: String,

    @SerializedName("other_languages_content") val other_languages_content: String?,
    @SerializedName("country_img") val country_img: String?,
    @SerializedName("img_url") val img_url: String?,
    @SerializedName("video_url") val video_url: String?,
    @SerializedName("other_url") val other_url: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("text1") val text1: String?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("child_list") val child_list: List<ModuleInfoVo>?,
) : Serializable
