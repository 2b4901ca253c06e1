/*
 * Rebuilds the animal processing screen's navigation arguments from a Bundle. fromBundle requires
 * the fileUri and imgUrl keys to be present, though either may hold null, and defaults gender to 0
 * when its key is absent. It then passes all three values to the data class constructor.
 */
package com.elrovik.face.ui.tutorial

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class QAnimalProcessingFragmentArgs(
    val fileUri: Uri?,
    val imgUrl:String?,
    val gender:Int
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QAnimalProcessingFragmentArgs {
            // The loader is set before any read so that the stored Uri, a Parcelable, is rebuilt
            // with this app's class loader.
            bundle.classLoader = QAnimalProcessingFragmentArgs::class.java.classLoader
            val __fileUri : Uri?
            if (bundle.containsKey("fileUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // A key that is present but holds null gives a null fileUri rather than an
                    // exception.
                    __fileUri = bundle.get("fileUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error here, unlike gender below, because fileUri has no
                // default.
                throw IllegalArgumentException("Required argument \"fileUri\" is missing and " +
                        "does not have an android:defaultValue")
            }

            val __imgUrl:String?
            if (bundle.containsKey("imgUrl")) {
                __imgUrl = bundle.getString("imgUrl") as String?
            } else {
                throw IllegalArgumentException("Required argument \"imgUrl\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // gender is the only optional argument, so a Bundle without this key still succeeds,
            // with gender 0.
            var __gender =0
            if (bundle.containsKey("gender")) {
                __gender = bundle.getInt("gender") as Int
            }
            return QAnimalProcessingFragmentArgs(__fileUri, __imgUrl,__gender)
        }

    }
}
