/*
 * Suspends while the fragment runs face detection on an upload result, then returns the detection
 * data.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.mode.response.FaceDetectData

private suspend fun faceDetectDataLambda(
    fragment: FaceAnalyseStartFragment,
    aliOssResult: AliOssResult,
): FaceDetectData = fragment.faceDetectFor(aliOssResult)
