/*
 * A generic response with a code, a message and optional data, each with a default.
 */
package com.elrovik.face.data.pet

data class PetApiRsp<T>(val code: Int = 0, val message: String = "", val data: T? = null) {
    companion object;
}
