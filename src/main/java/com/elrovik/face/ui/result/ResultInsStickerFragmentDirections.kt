/*
 * Builds the navigation requests for two actions out of the sticker result screen. The first
 * returns to the camera with a level and optional settings packed into a Bundle. The second opens
 * the sticker image screen with no arguments. Callers reach both through the companion factories.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class ResultInsStickerFragmentDirections private constructor() {
  /**
   * Holds the camera arguments as a value object. Its Bundle is rebuilt on each read of
   * `arguments`, so later reads see the same values.
   */
  private data class ActionResultInsStickerFragmentToCameraFragment(
    public val level: Int,
    public val hideBackBtn: Boolean = false,
    public val gender: Int = -1,
    public val function: Int = 1,
    public val faceFunction: FaceFunction? = null,
    public val graphicsStyle: GraphicsStyle? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_resultInsStickerFragment_to_cameraFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("hideBackBtn", this.hideBackBtn)
        result.putInt("gender", this.gender)
        result.putInt("function", this.function)
        result.putInt("level", this.level)
        // Picks Parcelable or Serializable storage by checking FaceFunction's type at runtime. If
        // it is neither, no faceFunction key is written.
        if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
          result.putParcelable("faceFunction", this.faceFunction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
          result.putSerializable("faceFunction", this.faceFunction as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
          result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
          result.putSerializable("graphicsStyle", this.graphicsStyle)
        }
        return result
      }
  }

  public companion object {
    /**
     * Only level has no default. For example, passing 2 sends gender -1, function 1, hideBackBtn
     * false and level 2.
     */
    public fun actionResultInsStickerFragmentToCameraFragment(
      level: Int,
      hideBackBtn: Boolean = false,
      gender: Int = -1,
      function: Int = 1,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null,
    ): NavDirections = ActionResultInsStickerFragmentToCameraFragment(level, hideBackBtn, gender,
        function, faceFunction, graphicsStyle)

    /**
     * ActionOnlyNavDirections holds just the action id and supplies an empty argument Bundle.
     */
    public fun actionResultInsStickerFragmentToInsStickerImgFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultInsStickerFragment_to_insStickerImgFragment)
  }
}
