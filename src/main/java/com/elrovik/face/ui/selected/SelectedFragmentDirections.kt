/*
 * Builds the navigation actions that leave the selected screen: one to the camera, one to image
 * processing, and a third that carries no arguments. Each data class pairs an action resource id
 * with a Bundle built from its properties under fixed string keys. The companion factories supply
 * defaults so callers pass only what differs. Custom types go in as Parcelable or Serializable,
 * decided at runtime by which interface the class implements.
 */
package com.elrovik.face.ui.selected

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

/**
 * The private constructor means actions come only from the companion factories.
 */
class SelectedFragmentDirections private constructor() {
  data class ActionSelectedFragmentToCameraFragment(
    val level: Int,
    val hideBackBtn: Boolean,
    val gender: Int,
    val function: Int,
    val faceFunction: FaceFunction?,
    val graphicsStyle: GraphicsStyle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_selectedFragment_to_cameraFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() {
      // With toCameraFragment(3) the bundle holds hideBackBtn=false, gender=-1, function=0 and
      // level=3, plus a null faceFunction entry when FaceFunction is Parcelable.
      val result = Bundle()
      result.putBoolean("hideBackBtn", this.hideBackBtn)
      result.putInt("gender", this.gender)
      result.putInt("function", this.function)
      result.putInt("level", this.level)
      // A type that is neither Parcelable nor Serializable is left out of this bundle without
      // error, whereas the image-processing action throws for the same case.
      if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        // A null value passes the nullable cast and is stored as a null entry, so the key is
        // present either way.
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

  data class ActionSelectedFragmentToImageProcessingFragment(
    val fileUri: Uri,
    val imgUrl: String?,
    val faceFunction: FaceFunction,
    val graphicsStyle: GraphicsStyle?,
    val isModelPhoto: Boolean,
    val inputSource: Int,
    val stickerId: Int,
    val func: Int
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_selectedFragment_to_imageProcessingFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isModelPhoto", this.isModelPhoto)
      result.putInt("inputSource", this.inputSource)
      result.putInt("stickerId", this.stickerId)
      result.putInt("func", this.func)
      // Uri implements Parcelable, so this first branch is the one taken and the non-null cast
      // holds.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("fileUri", this.fileUri as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("fileUri", this.fileUri as Serializable)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("imgUrl", this.imgUrl)
      // faceFunction is non-null here, so the cast has no question mark, and an unsupported type
      // throws when arguments are read.
      if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putParcelable("faceFunction", this.faceFunction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
        result.putSerializable("faceFunction", this.faceFunction as Serializable)
      } else {
        throw UnsupportedOperationException(FaceFunction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
        // graphicsStyle stays nullable even in this action, so null survives the cast and is
        // stored as a null entry.
        result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
        result.putSerializable("graphicsStyle", this.graphicsStyle as Serializable?)
      } else {
        throw UnsupportedOperationException(GraphicsStyle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Only level is required, and by default gender -1 and function 0 are sent.
     */
    fun toCameraFragment(
      level: Int,
      hideBackBtn: Boolean = false,
      gender: Int = -1,
      function: Int = 0,
      faceFunction: FaceFunction? = null,
      graphicsStyle: GraphicsStyle? = null
    ): NavDirections = ActionSelectedFragmentToCameraFragment(level, hideBackBtn, gender,
        function, faceFunction, graphicsStyle)

    /**
     * isModelPhoto defaults to true and the three int arguments default to -1.
     */
    fun toImageProcessingFragment(
      fileUri: Uri,
      imgUrl: String?,
      faceFunction: FaceFunction,
      graphicsStyle: GraphicsStyle?,
      isModelPhoto: Boolean = true,
      inputSource: Int = -1,
      stickerId: Int = -1,
      func: Int = -1
    ): NavDirections = ActionSelectedFragmentToImageProcessingFragment(fileUri, imgUrl,
        faceFunction, graphicsStyle, isModelPhoto, inputSource, stickerId, func)

    /**
     * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
     */
    fun toQAnimalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectedFragment_to_qAnimalFragment)
  }
}
