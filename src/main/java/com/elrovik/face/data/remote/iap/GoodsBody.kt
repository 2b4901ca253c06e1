/*
 * Goods-list request body; every field defaults, so GoodsBody() needs no arguments.
 */
package com.elrovik.face.data.remote.iap

import com.elrovik.face.data.remote.go.Device
import java.io.Serializable

data class GoodsBody(
    val device: Device = Device.default()
) : Serializable
