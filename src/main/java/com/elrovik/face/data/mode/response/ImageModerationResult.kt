/*
 * Maps a moderation reply whose "Response" object may be absent, which is why response is
 * nullable.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ImageModerationResult(
    @c("Response") val response: ImageModerationResponse?
) : Serializable {

    data class ImageModerationResponse(
        @c("Label") val label: String = "",
        @c("Suggestion") val suggestion: String = "",
    ) : Serializable {
        override fun toString(): String {
            return "ImageModerationResponse(label='$label', suggestion='$suggestion')"
        }
    }
}
