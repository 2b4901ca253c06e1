/*
 * Navigation arguments for the analysis start screen, rebuilt from a Bundle where every key is
 * optional: a missing isUseDemoModel reads as false and a missing file reads as null.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class FaceAnalyseStartFragmentArgs(
    val isUseDemoModel:Boolean = false,
    val file: File? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaceAnalyseStartFragmentArgs {
      // Setting the loader lets the stored File be deserialized with this class's loader.
      bundle.classLoader = FaceAnalyseStartFragmentArgs::class.java.classLoader
      val isUseDemoModel : Boolean
      if (bundle.containsKey("isUseDemoModel")) {
          isUseDemoModel = bundle.getBoolean("isUseDemoModel")
      } else {
          isUseDemoModel = false
      }
      val file : File?
      if (bundle.containsKey("file")) {
          // File implements Serializable, so this check always passes and the exception branch is
          // never reached.
          if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
              Serializable::class.java.isAssignableFrom(File::class.java)) {
              file = bundle.get("file") as File?
          } else {
              throw UnsupportedOperationException(File::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
          }
      } else {
          file = null
      }
      return FaceAnalyseStartFragmentArgs(isUseDemoModel, file)
    }
  }
}
