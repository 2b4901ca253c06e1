/*
 * Holds the five navigation arguments of the imitate-camera screen and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and otherwise falls back to -1 for
 * stickerId and gender, 1 for function, and null for faceFunction and graphicsStyle. The two
 * object arguments must have Parcelable or Serializable types. equals and hashCode both cover all
 * five properties.
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import java.io.Serializable

data class ImitateCameraFragmentArgs(
    val stickerId: Int = -1,
    val gender: Int = -1,
    val function: Int = 1,
    val faceFunction: FaceFunction? = null,
    val graphicsStyle: GraphicsStyle? = null
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImitateCameraFragmentArgs) return false
        if (stickerId != other.stickerId) return false
        if (gender != other.gender) return false
        if (function != other.function) return false
        if (faceFunction != other.faceFunction) return false
        if (graphicsStyle != other.graphicsStyle) return false
        return true
    }

    /**
     * Folds the properties with multiplier 31, and a null object counts as 0. For example,
     * stickerId 2, gender 1, function 1 and both objects null give 2, 63, 1954, 60574, then
     * 1877794.
     */
    override fun hashCode(): Int {
        var result = stickerId
        result = 31 * result + gender
        result = 31 * result + function
        result = 31 * result + (faceFunction?.hashCode() ?: 0)
        result = 31 * result + (graphicsStyle?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImitateCameraFragmentArgs {
            // Set before any read so that Parcelable or Serializable values of app classes can be
            // unpacked with this class's loader.
            bundle.classLoader = ImitateCameraFragmentArgs::class.java.classLoader
            val __stickerId: Int
            if (bundle.containsKey("stickerId")) {
                // If the key is present but holds a non-Int value, getInt yields 0, not the -1
                // default.
                __stickerId = bundle.getInt("stickerId")
            } else {
                __stickerId = -1
            }

            val __gender: Int
            if (bundle.containsKey("gender")) {
                __gender = bundle.getInt("gender")
            } else {
                __gender = -1
            }

            val __function: Int
            if (bundle.containsKey("function")) {
                __function = bundle.getInt("function")
            } else {
                __function = 1
            }

            val __faceFunction: FaceFunction?
            if (bundle.containsKey("faceFunction")) {
                // Checked only when the key exists; a type that is neither Parcelable nor
                // Serializable throws before any value is read.
                if (!Parcelable::class.java.isAssignableFrom(FaceFunction::class.java) && !Serializable::class.java.isAssignableFrom(
                        FaceFunction::class.java
                    )
                ) {
                    throw UnsupportedOperationException(FaceFunction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // An explicit null stored under the key gives null; a value of another type throws
                // ClassCastException.
                __faceFunction =
                    bundle.get("faceFunction") as FaceFunction?
            } else {
                __faceFunction = null
            }

            val __graphicsStyle: GraphicsStyle?
            if (bundle.containsKey("graphicsStyle")) {
                if (!Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java) && !Serializable::class.java.isAssignableFrom(
                        GraphicsStyle::class.java
                    )
                ) {
                    throw UnsupportedOperationException(GraphicsStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __graphicsStyle =
                    bundle.get("graphicsStyle") as GraphicsStyle?
            } else {
                __graphicsStyle = null
            }

            return ImitateCameraFragmentArgs(
                __stickerId,
                __gender,
                __function,
                __faceFunction,
                __graphicsStyle
            )
        }
    }
}
