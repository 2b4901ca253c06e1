/*
 * All three integers are nullable, so any of them may be absent.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class ShareText1InfoVo(
    val result_auto_pop: Int?,
    val media_type: Int?,
    val reward: Int?
) : Serializable
