/*
 * Holds the navigation arguments for the camera screen and rebuilds them from a Bundle. fromBundle
 * reads each key only when it is present and otherwise falls back to the constructor's own
 * defaults. level is required. The two object-typed values are read only after their classes are
 * checked as Parcelable or Serializable. For example, a bundle holding only level = 3 gives
 * CameraFragmentArgs(3, false, -1, 1, null, null).
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import java.io.Serializable

/**
 * Args Class for [com.elrovik.face.ui.camera.CameraFragment]
 */
data class CameraFragmentArgs(
    val level: Int,
    val hideBackBtn: Boolean = false,
    val gender: Int = CameraViewModel.DEFAULT_GENDER,
    val function: Int = 1,
    val faceFunction: FaceFunction? = null,
    val graphicsStyle: GraphicsStyle? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // The class loader is set first so that Parcelable values under faceFunction or
            // graphicsStyle can be unmarshalled into the app's classes.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            val hideBackBtn: Boolean
            if (bundle.containsKey("hideBackBtn")) {
                hideBackBtn = bundle.getBoolean("hideBackBtn")
            } else {
                hideBackBtn = false
            }
            val gender: Int
            if (bundle.containsKey("gender")) {
                gender = bundle.getInt("gender")
            } else {
                // -1 matches CameraViewModel.DEFAULT_GENDER, the constructor default.
                gender = -1
            }
            val function: Int
            if (bundle.containsKey("function")) {
                function = bundle.getInt("function")
            } else {
                function = 1
            }
            val level: Int
            if (bundle.containsKey("level")) {
                level = bundle.getInt("level")
            } else {
                // level has no default, so any bundle without it fails here instead of producing
                // args.
                throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
            }
            val faceFunction: FaceFunction?
            if (bundle.containsKey("faceFunction")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java) ||
                    Serializable::class.java.isAssignableFrom(FaceFunction::class.java)
                ) {
                    // A key present with a null value yields null, while a value of another type
                    // throws ClassCastException at this cast.
                    faceFunction = bundle.get("faceFunction") as FaceFunction?
                } else {
                    throw UnsupportedOperationException(
                            "${FaceFunction::class.java.name}" + " must implement Parcelable or Serializable or must" +
                                    " be an Enum."
                        )
                }
            } else {
                faceFunction = null
            }
            val graphicsStyle: GraphicsStyle?
            if (bundle.containsKey("graphicsStyle")) {
                if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java) ||
                    Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)
                ) {
                    graphicsStyle = bundle.get("graphicsStyle") as GraphicsStyle?
                } else {
                    throw UnsupportedOperationException(
                            "${GraphicsStyle::class.java.name}" + " must implement Parcelable or Serializable or must" +
                                    " be an Enum."
                        )
                }
            } else {
                graphicsStyle = null
            }
            return CameraFragmentArgs(level, hideBackBtn, gender, function, faceFunction, graphicsStyle)
        }
    }
}
