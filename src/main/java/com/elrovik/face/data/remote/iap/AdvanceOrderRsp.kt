/*
 * Reply to an advance order: a transaction id plus the nested Alipay provider payload.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class AdvanceOrderRsp(
    val tran_id: String,
    val provider_alipay: ProviderAlipay
) : Serializable
