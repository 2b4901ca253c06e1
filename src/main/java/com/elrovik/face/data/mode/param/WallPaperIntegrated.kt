/*
 * Holds the body of a wallpaper request that pairs device details with a product id.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * module_id is a String while product_id is an Int; neither has a default.
 */
data class WallPaperIntegrated(@c("device") val device: DeviceIntegrated,
                               @c("product_id") val product_id: Int,
                               @c("module_id") val module_id: String,
) : Serializable
