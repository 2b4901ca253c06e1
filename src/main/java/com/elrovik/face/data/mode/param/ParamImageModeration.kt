/*
 * Gson request body whose url property is sent under FileContent.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamImageModeration(
    @SerializedName("FileContent")
    var url: String,
) : Serializable
