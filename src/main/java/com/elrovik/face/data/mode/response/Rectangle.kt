package com.elrovik.face.data.mode.response

import java.io.Serializable

/**
 * A box on the analysed image in its pixels (Face++ face_rectangle / rectangle items); views draw
 * it unscaled, so the values are Floats.
 */
data class Rectangle(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float
) : Serializable

/** The box of one detected face in FaceDetectResult.coords. */
typealias FaceCoord = Rectangle
