package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 换装的id参数，用于请求换装图片
 *
 * @property productId 商品id
 * @property moduleId 模块id
 */
data class ParamDress(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("module_id")
    val moduleId: String? = null
) : Serializable
