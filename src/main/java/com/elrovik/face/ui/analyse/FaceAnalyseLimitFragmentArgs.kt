/*
 * Holds the one required navigation argument, an image path, rebuilt from a Bundle by fromBundle.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaceAnalyseLimitFragmentArgs(

    val imgPath: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaceAnalyseLimitFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(FaceAnalyseLimitFragmentArgs::class.java.classLoader)
            val __imgPath : String?
            if (bundle.containsKey("imgPath")) {
                __imgPath = bundle.getString("imgPath")
                if (__imgPath == null) {
                    throw IllegalArgumentException("Argument \"imgPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imgPath\" is missing and does not have an android:defaultValue")
            }
            return FaceAnalyseLimitFragmentArgs(__imgPath)
        }
    }
}
