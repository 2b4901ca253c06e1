/*
 * Carries the three string navigation arguments for the expression result screen and rebuilds them
 * from a Bundle. fromBundle reads each key in a fixed order and throws IllegalArgumentException as
 * soon as one is absent or stored as null, so a returned instance always holds three non-null
 * strings.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultExpressionFragmentArgs(
    val rankType: String,
    val resultPath: String,
    val styleId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultExpressionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read out
            // of it.
            bundle.classLoader = ResultExpressionFragmentArgs::class.java.classLoader
            // Each argument goes through the same two checks: a missing key fails, and a present
            // key holding null also fails. None of the three has a default value.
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
            // Only reached when all three checks pass. For example, a bundle with rankType and
            // resultPath but no styleId throws in the styleId branch and never gets here.
            return ResultExpressionFragmentArgs(__rankType, __resultPath, __styleId)
        }
    }
}
