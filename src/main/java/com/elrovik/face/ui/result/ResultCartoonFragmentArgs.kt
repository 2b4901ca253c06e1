/*
 * Reads the cartoon result screen's three required string arguments from a Bundle. A missing key,
 * a stored null or a non-string value makes fromBundle throw IllegalArgumentException naming that
 * key.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultCartoonFragmentArgs(
  val rankType: String,
  val resultPath: String,
  val styleId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultCartoonFragmentArgs {
      bundle.classLoader = ResultCartoonFragmentArgs::class.java.classLoader
      // Keys are checked in the order rankType, resultPath, styleId, so when several are missing
      // the error names rankType.
      val __rankType : String?
      if (bundle.containsKey("rankType")) {
        __rankType = bundle.getString("rankType")
        if (__rankType == null) {
          throw IllegalArgumentException("Argument \"rankType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rankType\" is missing and does not have an android:defaultValue")
      }
      val __resultPath : String?
      if (bundle.containsKey("resultPath")) {
        __resultPath = bundle.getString("resultPath")
        if (__resultPath == null) {
          throw IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue")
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
      // The argument order matches this constructor, which lists rankType before resultPath,
      // unlike ResultAnimalFragmentArgs.
      return ResultCartoonFragmentArgs(__rankType, __resultPath, __styleId)
    }
  }
}
