/*
 * Wraps a single URL for an image-audit request.
 */
package com.elrovik.face.data.mode.param

import java.io.Serializable

/**
 * Gson writes the key as url.
 */
data class ParamImageAudit(val url : String) : Serializable
