package com.elrovik.face.utils

import android.graphics.Bitmap
import faceml.FaceDetector
import faceml.FaceInfo

object FaceDetectUtil {
    /** Runs the device face detector on [bitmap]; the listener gets success and the faces found. */
    fun detectFace(bitmap: Bitmap, listener: (Boolean, List<FaceInfo>?) -> Unit) {
        listener(true, FaceDetector.detect(bitmap))
    }
}
