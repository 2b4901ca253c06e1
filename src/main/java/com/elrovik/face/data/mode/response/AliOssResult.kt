/*
 * Holds one uploaded object's name together with its file URL.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class AliOssResult(
    val objectName: String,
    val fileUrl: String,
) : Serializable
