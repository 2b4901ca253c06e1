/*
 * Serializable payload pairing a tran_id with a Device, which defaults to Device.default().
 */
package com.elrovik.face.data.remote.iap

import com.elrovik.face.data.remote.go.Device
import java.io.Serializable

data class VerifyOrderBody(
    val device: Device = Device.default(),
    val tran_id: String
) : Serializable
