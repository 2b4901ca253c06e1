package com.elrovik.face.ui

import f4.c
import java.io.Serializable

/**
 * This serializes only while the cfgs list object and each ABSubData in it are serializable.
 */
data class ABSubDataList(
    @c("cfgs")
    val cfgs: List<ABSubData>
) : Serializable
