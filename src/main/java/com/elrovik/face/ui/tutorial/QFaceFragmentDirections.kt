/*
 * Builds the navigation actions leaving the QFace screen, to the camera screen and to the
 * analyse-start screen. Each companion factory wraps its arguments in a private NavDirections data
 * class, whose arguments getter packs them into a Bundle under fixed keys that the receiving
 * screen must read by the same names.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.File
import java.io.Serializable

public class QFaceFragmentDirections private constructor() {
  /**
   * Only level is required; the defaults, such as gender -1 and function 1, are written into the
   * bundle as well.
   */
  private data class ActionQFaceFragmentToCameraFragment(
    public val level: Int,
    public val hideBackBtn: Boolean = false,
    public val gender: Int = -1,
    public val function: Int = 1,
    public val faceFunction: FaceFunction? = null,
    public val graphicsStyle: GraphicsStyle? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_qFaceFragment_to_cameraFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so editing a returned bundle does not change later
        // reads.
        val result = Bundle()
        result.putBoolean("hideBackBtn", this.hideBackBtn)
        result.putInt("gender", this.gender)
        result.putInt("function", this.function)
        result.putInt("level", this.level)
        // Whether FaceFunction is Parcelable or Serializable decides the put call; if it is
        // neither, no faceFunction key is written, and a null value is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
          result.putParcelable("faceFunction", this.faceFunction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
          result.putSerializable("faceFunction", this.faceFunction as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
          result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
          result.putSerializable("graphicsStyle", this.graphicsStyle as Serializable?)
        }
        return result
      }
  }

  private data class ActionQFaceFragmentToQAnalyseStartFragment(
    public val isUseDemoModel: Boolean = false,
    public val file: File? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_qFaceFragment_to_qAnalyseStartFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isUseDemoModel", this.isUseDemoModel)
        // File is Serializable and not Parcelable, so the file goes in through putSerializable,
        // with null stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("file", this.file as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("file", this.file as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Called with no arguments it gives isUseDemoModel false and no file.
     */
    public fun actionToQAnalyseStartFragment(isUseDemoModel: Boolean = false, file: File? = null):
        NavDirections = ActionQFaceFragmentToQAnalyseStartFragment(isUseDemoModel, file)

    public fun actionToCameraFragment(
      level: Int,
      hideBackBtn: Boolean = false,
      gender: Int = -1,
      function: Int = 1,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null,
    ): NavDirections = ActionQFaceFragmentToCameraFragment(level, hideBackBtn, gender, function,
        faceFunction, graphicsStyle)
  }
}
