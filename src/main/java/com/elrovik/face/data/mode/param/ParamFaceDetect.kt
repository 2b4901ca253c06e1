/*
 * Request holding an image URL plus options.
 */
package com.elrovik.face.data.mode.param

import java.io.Serializable

/**
 * Gson keys equal the property names.
 */
data class ParamFaceDetect(val img_url: String, val box_only: Boolean = false, val async: Int = 0, val version: Int = 1) :
    Serializable
