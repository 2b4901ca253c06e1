/*
 * Builds the navigation requests for two actions out of the animal result screen: back to the
 * camera with a required level and optional settings, and on to a text result screen with four
 * strings. Callers use only the companion factories, which wrap the values in private data
 * classes. Each class exposes a fixed action id and builds a new argument Bundle every time
 * `arguments` is read. The Bundle keys are the names the destination screens must read back.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class ResultAnimalFragmentDirections private constructor() {
  /**
   * Data class, so two requests with equal values compare equal. All fields are read only when
   * `arguments` is built.
   */
  private data class ActionResultAnimalFragmentToCameraFragment(
    public val level: Int,
    public val hideBackBtn: Boolean = false,
    public val gender: Int = -1,
    public val function: Int = 1,
    public val faceFunction: FaceFunction? = null,
    public val graphicsStyle: GraphicsStyle? = null,
  ) : NavDirections {
    /**
     * Resource id of the navigation action that the NavController follows.
     */
    public override val actionId: Int = R.id.action_resultAnimalFragment_to_cameraFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("hideBackBtn", this.hideBackBtn)
        result.putInt("gender", this.gender)
        result.putInt("function", this.function)
        result.putInt("level", this.level)
        // Checks at runtime how FaceFunction can go into a Bundle. If it is Parcelable it is
        // stored that way, otherwise as Serializable. If it is neither, the key is left out. A
        // null value is still stored under the key.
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

  /**
   * Carries four non-null strings. They are stored as plain Bundle strings under their own names.
   */
  private data class ActionToResultAnimalIptFragment(
    public val appearance: String,
    public val character: String,
    public val inner: String,
    public val inSummary: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_resultAnimalIptFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("appearance", this.appearance)
        result.putString("character", this.character)
        result.putString("inner", this.inner)
        result.putString("inSummary", this.inSummary)
        return result
      }
  }

  public companion object {
    /**
     * Only level is required. For example, actionResultAnimalFragmentToCameraFragment(3) yields
     * hideBackBtn=false, gender=-1, function=1 and level=3, with both optional objects null.
     */
    public fun actionResultAnimalFragmentToCameraFragment(
      level: Int,
      hideBackBtn: Boolean = false,
      gender: Int = -1,
      function: Int = 1,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null,
    ): NavDirections = ActionResultAnimalFragmentToCameraFragment(level, hideBackBtn, gender,
        function, faceFunction, graphicsStyle)

    /**
     * All four texts must be supplied, since this action has no defaults.
     */
    public fun actionToResultAnimalIptFragment(
      appearance: String,
      character: String,
      inner: String,
      inSummary: String,
    ): NavDirections = ActionToResultAnimalIptFragment(appearance, character, inner, inSummary)
  }
}
