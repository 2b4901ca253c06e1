/*
 * Carries one flat module record read from JSON; unlike the other records here it has no child
 * list, and several camelCase properties are bound to snake_case keys through @SerializedName.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WallPaperEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("parent_id") val parentId: Long,
    @SerializedName("product_info_id") val productInfoId: Int,
    @SerializedName("module_id") val moduleId: String,
    @SerializedName("module_name") val module_name: String,
    @SerializedName("content") val content: String?,
    @SerializedName("module_type") val module_type: Int,
    @SerializedName("img_url") val img_url: String?,
    @SerializedName("other_url") val other_url: String?,
    @SerializedName("sort") val sort: Int,
) : Serializable {
    /**
     * Constants sit in the companion object, so they are read as WallPaperEntity.CON_HOT without
     * an instance, and const makes them compile-time values.
     */
    companion object {
        const val CON_HOT = "hot"
        const val CON_ZERO = 0
        const val CON_ONE = 1
        const val CON_TWO = 2
        const val CON_THREE = 3
        const val CON_FOUR = 4
    }
}
