/*
 * Pairs a nullable integer value, the only mutable field, with a nullable confidence.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class ValueConfidence(var value: Int?, val confidence: Float?) : Serializable
