/*
 * Order-check response that carries tran_state, with named constants for the state codes it is
 * compared against.
 */
package com.elrovik.face.data.remote.go

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class CheckOrderRsp(
    @c("tran_state")
    val tran_state: Int
): Serializable{
    companion object{
        const val FAIL = 2
        const val PAYING = -1
        const val SUCCESS = 1
        const val PREORDER = 0
        const val FAIL_ORDER = 5
    }
}
