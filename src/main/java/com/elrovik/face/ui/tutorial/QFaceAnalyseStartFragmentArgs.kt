/*
 * Rebuilds the face analysis start screen's navigation arguments from a Bundle, where both keys
 * are optional. A missing isUseDemoModel gives false and a missing file gives null, which matches
 * the constructor defaults.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class QFaceAnalyseStartFragmentArgs(
    val isUseDemoModel: Boolean = false,
    val file: File? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QFaceAnalyseStartFragmentArgs {
            // The loader is set so that a stored File, a Serializable, is deserialized with this
            // app's class loader.
            bundle.classLoader = QFaceAnalyseStartFragmentArgs::class.java.classLoader
            val __isUseDemoModel : Boolean
            if (bundle.containsKey("isUseDemoModel")) {
                __isUseDemoModel = bundle.getBoolean("isUseDemoModel")
            } else {
                __isUseDemoModel = false
            }
            val __file : File?
            if (bundle.containsKey("file")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                        Serializable::class.java.isAssignableFrom(File::class.java)) {
                    // The generic get plus a cast reads the Serializable File, and a stored null
                    // stays null.
                    __file = bundle.get("file") as File?
                } else {
                    throw UnsupportedOperationException(File::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __file = null
            }
            return QFaceAnalyseStartFragmentArgs(__isUseDemoModel, __file)
        }
    }
}
