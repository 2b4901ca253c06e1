/*
 * Builds the navigation requests from the analyse-start screen to the result, camera and
 * imitate-camera screens. Each companion factory fills in defaults and returns a data class. Its
 * actionId selects the graph action, and its arguments getter copies each field into a new Bundle
 * under a fixed key, which must match the argument name the destination reads. Primitive and
 * string fields are always written. FaceFunction and GraphicsStyle go in through putParcelable or
 * putSerializable, depending on which interface their class implements.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class AnalyseStartFragmentDirections private constructor() {
  data class ActionAnalyseStartFragmentToAnalyseResultFragment(
    val imgPath: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseStartFragment_to_analyseResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imgPath", this.imgPath)
        result.putString("type", this.type)
        return result
      }
  }

  /**
   * The data class declares no defaults; toCameraFragment supplies them for every parameter except
   * level.
   */
  data class ActionAnalyseStartFragmentToCameraFragment(
    val level: Int,
    val hideBackBtn: Boolean,
    val gender: Int,
    val function: Int,
    val faceFunction: FaceFunction?,
    val graphicsStyle: GraphicsStyle?
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseStartFragment_to_cameraFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hideBackBtn", this.hideBackBtn)
        result.putInt("gender", this.gender)
        result.putInt("function", this.function)
        // Bundle entries are looked up by key, so writing level after the other ints does not
        // change how the destination reads them.
        result.putInt("level", this.level)
        // If FaceFunction implemented neither interface, neither branch would run and no
        // faceFunction key would be written at all, not even a null one; the same holds for
        // graphicsStyle below.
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

  /**
   * These defaults match toImitateCamera, so building the data class directly with no arguments
   * gives the same Bundle as the factory.
   */
  data class ActionAnalyseStartFragmentToImitateCameraFragment(
    val stickerId: Int = -1,
    val gender: Int = -1,
    val function: Int = 1,
    val faceFunction: FaceFunction? = null,
    val graphicsStyle: GraphicsStyle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseStartFragment_to_imitateCameraFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("stickerId", this.stickerId)
        result.putInt("gender", this.gender)
        result.putInt("function", this.function)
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

  companion object {
    fun toAnalyseResult(imgPath: String, type: String): NavDirections =
        ActionAnalyseStartFragmentToAnalyseResultFragment(imgPath, type)

    /**
     * Only level is required; for example toCameraFragment(3) yields hideBackBtn=false, gender=-1,
     * function=1, level=3, with faceFunction and graphicsStyle null.
     */
    fun toCameraFragment(
      level: Int,
      hideBackBtn: Boolean = false,
      gender: Int = -1,
      function: Int = 1,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null
    ): NavDirections = ActionAnalyseStartFragmentToCameraFragment(level, hideBackBtn, gender, function,
        faceFunction, graphicsStyle)

    /**
     * Every parameter is optional, so toImitateCamera() gives stickerId=-1, gender=-1, function=1
     * and null faceFunction and graphicsStyle.
     */
    fun toImitateCamera(
      stickerId: Int = -1,
      gender: Int = -1,
      function: Int = 1,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null
    ): NavDirections = ActionAnalyseStartFragmentToImitateCameraFragment(stickerId, gender, function,
        faceFunction, graphicsStyle)
  }
}
