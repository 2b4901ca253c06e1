/*
 * Keeps camera screen state: gender, permission, photo-taking flags, and navigation values copied
 * once from CameraFragmentArgs.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModel
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle

/**
 * ViewModel class for [CameraFragment]
 */
class CameraViewModel : ViewModel() {

    companion object {
        val GENDER_FEMALE = 0
        val GENDER_MALE = 1
        val DEFAULT_GENDER = -1
    }

    var gender: Int = DEFAULT_GENDER
    var permissionGranted = false

    // region function from [CameraFragment]
    var function: Int? = null
    var level: Int? = null
    var faceFunction: FaceFunction? = null
    var graphicsStyle: GraphicsStyle? = null
    // endregion

    var takingPhoto = false
    var processing = false

    fun initFromArgs(args: CameraFragmentArgs) {
        // A null function marks the first call, and later calls keep the stored values. gender is
        // never taken from args here.
        if (function == null) {
            function = args.function
            level = args.level
            faceFunction = args.faceFunction
            graphicsStyle = args.graphicsStyle
        }
    }
}
