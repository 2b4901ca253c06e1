/*
 * Holds the one required RecommendBean navigation argument for the sticker video screen and
 * rebuilds it from a Bundle; equality, hash and string form depend only on that bean.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.RecommendBean
import java.io.Serializable

class InsStickerVideoFragmentArgs(
  val recommendBean: RecommendBean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsStickerVideoFragmentArgs) return false
    if (recommendBean != other.recommendBean) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash uses only the bean, the same field equals compares, so equal args hash alike.
    var result = recommendBean.hashCode()
    return result
  }

  override fun toString(): String {
    return "InsStickerVideoFragmentArgs(recommendBean=$recommendBean)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InsStickerVideoFragmentArgs {
      // Set before reading so the Bundle can unmarshal the app's RecommendBean class.
      bundle.classLoader = InsStickerVideoFragmentArgs::class.java.classLoader
      val __recommendBean : RecommendBean?
      if (bundle.containsKey("recommendBean")) {
        // The type check runs before the read: a RecommendBean that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RecommendBean::class.java) ||
            Serializable::class.java.isAssignableFrom(RecommendBean::class.java)) {
          __recommendBean = bundle.get("recommendBean") as RecommendBean?
        } else {
          throw UnsupportedOperationException(RecommendBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a key holding null both throw IllegalArgumentException, each with its
        // own message.
        if (__recommendBean == null) {
          throw IllegalArgumentException("Argument \"recommendBean\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recommendBean\" is missing and does not have an android:defaultValue")
      }
      return InsStickerVideoFragmentArgs(__recommendBean)
    }
  }
}
