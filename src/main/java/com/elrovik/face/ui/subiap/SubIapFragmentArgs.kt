/*
 * Rebuilds the page's navigation arguments from a Bundle by unwrapping the nested Bundle stored
 * under the key "bundle".
 */
package com.elrovik.face.ui.subiap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubIapFragmentArgs(val bundle: Bundle) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubIapFragmentArgs {
            // Set first so that Parcelable values in the bundle unmarshal with this app's class
            // loader.
            bundle.classLoader = SubIapFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("bundle")) {
                throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) && !Serializable::class.java.isAssignableFrom(
                    Bundle::class.java
                )
            ) {
                throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null fails just below; a value that is not a Bundle makes the cast
                // throw ClassCastException.
                val bundle1 = bundle.get("bundle") as Bundle?
                if (bundle1 == null) {
                    throw IllegalArgumentException("Argument \"bundle\" is marked as non-null but was passed a null value.")
                }
                return SubIapFragmentArgs(bundle1)
            }
        }
    }
}
