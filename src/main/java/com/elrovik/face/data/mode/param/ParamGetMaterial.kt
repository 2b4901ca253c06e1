package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @property productInfoId 商品配置信息id
 * @property phoneId  手机系统唯一 id
 * @property pageSize  每页返回数据大小
 * @property page  第几页
 * @property countryCode 请求方所在国家编码
 */
data class ParamGetMaterial(
    @SerializedName("product_info_id")
    val productInfoId: String,
    @SerializedName("phone_id")
    val phoneId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("page_size")
    val pageSize: Int = 20,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("country_code")
    val countryCode: String= "en") : Serializable
