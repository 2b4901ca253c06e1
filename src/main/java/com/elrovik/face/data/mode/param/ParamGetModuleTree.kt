package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @property device 获取设备的信息
 * @property product_id 产品id
 * @property module_id 模块id
 */
data class ParamGetModuleTree(
    @SerializedName("device")
    val device: DeviceIntegrated,
    @SerializedName("product_id")
    val product_id: Int,
    @SerializedName("module_id")
    val module_id : String)
    : Serializable
