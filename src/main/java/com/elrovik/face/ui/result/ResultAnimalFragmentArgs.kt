/*
 * Rebuilds the animal result screen's arguments from a Bundle and checks each key before building
 * the data class. The three strings and the FaceFunction are required, so a missing key or a null
 * value makes fromBundle throw IllegalArgumentException. graphicsStyle may be absent or null. The
 * two typed values are read only after a runtime check that their classes are Parcelable or
 * Serializable.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import java.io.Serializable

/**
 * Every property except graphicsStyle is non-null, and fromBundle enforces that rule for bundle
 * input.
 */
data class ResultAnimalFragmentArgs(
  val resultPath: String,
  val rankType: String,
  val styleId: String,
  val faceFunc: FaceFunction,
  val graphicsStyle: GraphicsStyle?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultAnimalFragmentArgs {
      // The app's class loader must be set before any get call, or custom values such as
      // FaceFunction can fail to unmarshal.
      bundle.classLoader = ResultAnimalFragmentArgs::class.java.classLoader
      val __resultPath : String?
      if (bundle.containsKey("resultPath")) {
        __resultPath = bundle.getString("resultPath")
        if (__resultPath == null) {
          throw IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue")
      }
      val __rankType : String?
      if (bundle.containsKey("rankType")) {
        __rankType = bundle.getString("rankType")
        if (__rankType == null) {
          throw IllegalArgumentException("Argument \"rankType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rankType\" is missing and does not have an android:defaultValue")
      }
      val __styleId : String?
      if (bundle.containsKey("styleId")) {
        __styleId = bundle.getString("styleId")
        if (__styleId == null) {
          throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"styleId\" is missing and does not have an android:defaultValue")
      }
      val __faceFunc : FaceFunction?
      if (bundle.containsKey("faceFunc")) {
        // The check looks at the declared class, not the stored value, so it either always passes
        // or always throws. A Kotlin enum passes because enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java) ||
            Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
          // A value of another type stored under this key throws ClassCastException here, not
          // IllegalArgumentException.
          __faceFunc = bundle.get("faceFunc") as FaceFunction?
        } else {
          throw UnsupportedOperationException(FaceFunction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__faceFunc == null) {
          throw IllegalArgumentException("Argument \"faceFunc\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"faceFunc\" is missing and does not have an android:defaultValue")
      }
      val __graphicsStyle : GraphicsStyle?
      if (bundle.containsKey("graphicsStyle")) {
        if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
          __graphicsStyle = bundle.get("graphicsStyle") as GraphicsStyle?
        } else {
          throw UnsupportedOperationException(GraphicsStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike faceFunc, a missing graphicsStyle is not an error, and a key holding null is also
        // accepted, so both cases yield null.
        __graphicsStyle = null
      }
      return ResultAnimalFragmentArgs(__resultPath, __rankType, __styleId, __faceFunc, __graphicsStyle)
    }
  }
}
