/*
 * Adapts a list of detected faces to a two-argument listener: true with the first face, or false
 * and null when the list is empty.
 */
package com.elrovik.face.data.repo

import faceml.FaceInfo

internal class FaceMlResultHandler(private val listener: (Boolean, FaceInfo?)->Unit): (List<FaceInfo>)->Unit {
    override fun invoke(faces: List<FaceInfo>) {
        if (faces.isNotEmpty()) {
            val face = faces[0]
            listener.invoke(true, face)
        }  else {
            listener.invoke(false, null)
        }
    }
}
