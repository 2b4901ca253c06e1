/*
 * Builds a MediaPipe FaceMesh for streaming frames, with static-image mode off, refined landmarks
 * on and GPU processing.
 */
package com.elrovik.face.ui.camera

import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshOptions

internal fun CameraFragment.createFaceMesh(): FaceMesh {
    return FaceMesh(
        requireContext(),
        FaceMeshOptions.builder().setStaticImageMode(false).setRefineLandmarks(true).setRunOnGpu(true).build()
    )
}
