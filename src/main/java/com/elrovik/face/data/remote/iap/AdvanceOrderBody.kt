/*
 * Request body for an advance order; callers must supply amount and product_code, while device and
 * pay_provider default.
 */
package com.elrovik.face.data.remote.iap

import com.elrovik.face.data.remote.go.Device
import java.io.Serializable

data class AdvanceOrderBody(
    val device: Device = Device.default(),
    val amount: Long,
    val product_code: String,
    val pay_provider: Int = 1
) : Serializable
