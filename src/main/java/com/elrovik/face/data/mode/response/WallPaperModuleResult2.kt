/*
 * Holds one wallpaper module record as parsed by Gson, with each property bound to its snake_case
 * JSON key through @SerializedName, and nests child items as a list of WallPaperEntity.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the whole record, child list included, go through Java serialization; the
 * nullable URL, text and child_list properties may be absent from the JSON.
 */
data class WallPaperModuleResult2(
    @SerializedName("id")
    val id: Long,
    @SerializedName("parent_id")
    val parentId: Long,
    @SerializedName("product_info_id")
    val productInfoId: Int,
    @SerializedName("module_id")
    val moduleId: String,
    @SerializedName("module_name")
    val module_name: String,
    @SerializedName("module_type")
    val module_type: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("other_languages_content")
    val other_languages_content: String?,
    @SerializedName("country_img")
    val country_img: String?,
    @SerializedName("img_url")
    val img_url: String?,
    @SerializedName("video_url")
    val video_url: String?,
    @SerializedName("other_url")
    val other_url: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("child_list")
    val child_list: List<WallPaperEntity>?,
) : Serializable
