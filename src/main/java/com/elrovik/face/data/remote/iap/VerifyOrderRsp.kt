/*
 * Serializable payload holding a single pay_success boolean flag.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class VerifyOrderRsp(
    val pay_success: Boolean
) : Serializable
