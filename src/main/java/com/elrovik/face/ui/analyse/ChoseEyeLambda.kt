/*
 * If loading succeeded and at least one face was detected, the scanning view gets the first face
 * and plays the whole-face scan.
 */
package com.elrovik.face.ui.analyse

import facedetect.FaceInfo

internal fun choseEyeLambda(
    fragment: FaceAnalyseStartFragment,
    loadSuccess: Boolean,
    detect: List<FaceInfo>?,
) {
    if (loadSuccess && !detect.isNullOrEmpty()) {
        fragment.binding.scanningView.setFace(detect[0])
        fragment.binding.scanningView.playPag("scanning_face_whole.pag")
    }
}
