/*
 * Wraps an image audit reply's comprehensive_advice string, which callers can compare with the
 * PASS constant.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ImgAuditRsp(
    @c("comprehensive_advice")
    val comprehensive_advice: String
) : Serializable {
    companion object {
        const val PASS = "pass"
    }
}
