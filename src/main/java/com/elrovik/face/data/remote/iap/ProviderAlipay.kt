/*
 * Alipay payload nested in AdvanceOrderRsp, holding a single order_string field.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class ProviderAlipay(
    val order_string: String
) : Serializable
