/*
 * Carries one FaceFunction argument for the sticker result screen and restores it from a Bundle,
 * failing with IllegalArgumentException if the key is missing or holds null.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.FaceFunction
import java.io.Serializable

data class ResultInsStickerFragmentArgs(
    val faceFunc: FaceFunction
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultInsStickerFragmentArgs {
            bundle.classLoader = ResultInsStickerFragmentArgs::class.java.classLoader
            val __faceFunc : FaceFunction?
            if (bundle.containsKey("faceFunc")) {
                // The reflection check lets only Parcelable or Serializable types through; an enum
                // passes because every Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java) ||
                        Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                    // The cast throws ClassCastException if the key holds a non-null value of some
                    // other type.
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
            return ResultInsStickerFragmentArgs(__faceFunc)
        }
    }
}
