package com.elrovik.face.ui.camera

import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshOptions

/**
 * Builds a MediaPipe FaceMesh on the fragment's context, treating each input as an unrelated still
 * image, refining landmarks and running on the GPU.
 */
private fun ImageProcessingFragment.buildFaceMesh(): FaceMesh = FaceMesh(
    requireContext(),
    FaceMeshOptions.builder()
        .setStaticImageMode(true)
        .setRefineLandmarks(true)
        .setRunOnGpu(true)
        .build()
)
