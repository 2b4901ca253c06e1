/*
 * Holds three required String navigation arguments for the age result screen and rebuilds them
 * from a Bundle. Equality and hashing cover all three values, and toString lists them in the order
 * they are declared.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import androidx.navigation.NavArgs

class ResultAgeFragmentArgs(
  val rankType: String,
  val resultPath: String,
  val styleId: String,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultAgeFragmentArgs) return false
    if (rankType != other.rankType) return false
    if (resultPath != other.resultPath) return false
    if (styleId != other.styleId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = rankType.hashCode()
    // The three hashes are combined with the factor 31 in the order they are declared. For
    // example, hashes 1, 2 and 3 give (31*1+2)*31+3 = 1026. Int overflow wraps around.
    result = 31 * result + resultPath.hashCode()
    result = 31 * result + styleId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ResultAgeFragmentArgs(rankType=$rankType, resultPath=$resultPath, styleId=$styleId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultAgeFragmentArgs {
      // Set before any read so the Bundle is unmarshalled with this app's class loader.
      bundle.classLoader = ResultAgeFragmentArgs::class.java.classLoader
      // Arguments are checked in the order rankType, resultPath, styleId, and the first missing or
      // null one throws. A bundle lacking both resultPath and styleId therefore reports only
      // resultPath.
      val __rankType : String?
      if (bundle.containsKey("rankType")) {
        // getString also returns null when the key holds a value that is not a String, and that
        // then fails as a null argument.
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
      // Reached only when all three values are present and non-null.
      return ResultAgeFragmentArgs(__rankType, __resultPath, __styleId)
    }
  }
}
