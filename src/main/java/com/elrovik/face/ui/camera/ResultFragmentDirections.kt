/*
 * Builds navigation actions that leave the result screen for the animal result screen or the
 * sticker result screen, each with its own argument Bundle. faceFunc is required by both actions.
 * Its storage mode is chosen by whether FaceFunction is Parcelable or Serializable; if it is
 * neither, reading arguments throws UnsupportedOperationException. The throw happens when
 * arguments is read, not when the action is built. graphicsStyle is optional and is simply left
 * out of the bundle in that case.
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class ResultFragmentDirections private constructor() {
  /**
   * The three strings are non-null and are stored under keys matching their names.
   */
  private data class ActionToResultAnimalFragment(
    val resultPath: String,
    val rankType: String,
    val styleId: String,
    val faceFunc: FaceFunction,
    val graphicsStyle: GraphicsStyle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_resultAnimalFragment

    /**
     * A new Bundle is assembled on each read of this property.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("resultPath", this.resultPath)
      result.putString("rankType", this.rankType)
      result.putString("styleId", this.styleId)
      // The cast to a non-null Parcelable works because faceFunc is declared non-null here, unlike
      // the nullable casts used for graphicsStyle.
      if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putParcelable("faceFunc", this.faceFunc as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putSerializable("faceFunc", this.faceFunc as Serializable)
      } else {
        throw UnsupportedOperationException(FaceFunction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike faceFunc, a GraphicsStyle class that is neither Parcelable nor Serializable does
      // not throw; the key is just absent.
      if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
        result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
        result.putSerializable("graphicsStyle", this.graphicsStyle as Serializable?)
      }
      return result
    }
  }

  /**
   * This action carries only faceFunc, under the same key and with the same storage rule as the
   * animal action.
   */
  private data class ActionToResultInsStickerFragment(
    val faceFunc: FaceFunction
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_resultInsStickerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putParcelable("faceFunc", this.faceFunc as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putSerializable("faceFunc", this.faceFunc as Serializable)
      } else {
        throw UnsupportedOperationException(FaceFunction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * graphicsStyle defaults to null, so callers may pass just the four required values.
     */
    fun actionToResultAnimalFragment(
      resultPath: String,
      rankType: String,
      styleId: String,
      faceFunc: FaceFunction,
      graphicsStyle: GraphicsStyle? = null
    ): NavDirections = ActionToResultAnimalFragment(resultPath, rankType, styleId, faceFunc,
        graphicsStyle)

    fun actionToResultInsStickerFragment(faceFunc: FaceFunction): NavDirections =
        ActionToResultInsStickerFragment(faceFunc)
  }
}
