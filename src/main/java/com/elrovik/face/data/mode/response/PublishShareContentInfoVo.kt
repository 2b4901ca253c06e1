/*
 * Carries a shared content item's id with an optional media URL and text1.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * media_url and text1 default to null when constructed in Kotlin.
 */
data class PublishShareContentInfoVo(
    @field:JsonName("id")
    val id: Long,

    @field:JsonName("media_url")
    val media_url: String? = null,

    @field:JsonName("text1")
    val text1: String? = null,
): Serializable
