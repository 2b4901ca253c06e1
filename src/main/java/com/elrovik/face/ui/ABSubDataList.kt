/*
 * Wraps the cfgs array of a JSON response as a list of ABSubData entries.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ABSubDataList(
    @c("cfgs")
    val cfgs: List<ABSubData>
) : Serializable
