package com.elrovik.face.data.repo

import android.net.Uri
import com.elrovik.face.App
import com.elrovik.face.utils.FileUtil
import faceml.FaceDetector
import faceml.FaceInfo

/**
 * The device face detector on the picture at [uri]: the listener gets whether a face was found and
 * the first one. A picture that cannot be read finds no face.
 */
internal fun Repository.detectFaceML(uri: Uri, listener: (Boolean, FaceInfo?) -> Unit) =
    FaceMlResultHandler(listener)(FaceDetector.detect(FileUtil.loadBitmap(App.context, uri)))
