/*
 * Top level of the outfit reply: a list of outfits, each with its own zip list.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DressRsp(
    @SerializedName("child_list")
    val child1List: List<Child1>

) : Serializable
