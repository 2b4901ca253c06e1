package com.elrovik.face.lib.ad

import android.view.View

/** The entrance an ad container is shown from, set as the container's tag. */
class AdTag(val entrance: String = "")

typealias Additional = AdTag

fun View.findAdditional(): AdTag? = tag as? AdTag
