/*
 * Holds the two required string arguments, imgPath and type, for the analyse result screen and
 * rebuilds them from a Bundle. fromBundle reads the keys in order, imgPath first and then type. It
 * throws IllegalArgumentException when a key is absent or holds null, so a bad imgPath is reported
 * before type is read.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaceAnalyseResultFragmentArgs(
    val imgPath: String,
    val type: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaceAnalyseResultFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(FaceAnalyseResultFragmentArgs::class.java.classLoader)
            val imgPath: String
            if (bundle.containsKey("imgPath")) {
                imgPath = bundle.getString("imgPath") ?: throw IllegalArgumentException("Argument \"imgPath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imgPath\" is missing and does not have an android:defaultValue")
            }

            val type: String
            if (bundle.containsKey("type")) {
                type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            return FaceAnalyseResultFragmentArgs(imgPath, type)
        }
    }
}
