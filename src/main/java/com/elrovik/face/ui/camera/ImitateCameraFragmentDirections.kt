/*
 * Builds the navigation request that moves from the imitate-camera screen to the image-processing
 * screen, carrying a photo URI, an optional image URL, a face function, an optional graphics style
 * and four flag values. Callers get an instance through the companion factory. The navigator then
 * reads actionId and the arguments Bundle, whose string keys must match the names the destination
 * reads.
 */
package com.elrovik.face.ui.camera

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

@Suppress("ktlint:standard:property-naming")
class ImitateCameraFragmentDirections private constructor() {
    /**
     * Equality compares all eight constructor values, so two requests built from the same values
     * are equal.
     */
    data class ActionImitateCameraFragmentToImageProcessingFragment(
        public val fileUri: Uri,
        public val imgUrl: String?,
        public val faceFunction: FaceFunction,
        public val graphicsStyle: GraphicsStyle?,
        public val isModelPhoto: Boolean = true,
        public val inputSource: Int = -1,
        public val stickerId: Int = -1,
        public val func: Int = -1,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override public val actionId: Int =
            R.id.action_imitateCameraFragment_to_imageProcessingFragment

        /**
         * A fresh Bundle is built on every read, so changing the returned Bundle does not alter
         * this object.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The defaults of true and -1 are written too, so the receiver cannot tell an
                // omitted value from an explicit -1.
                result.putBoolean("isModelPhoto", this.isModelPhoto)
                result.putInt("inputSource", this.inputSource)
                result.putInt("stickerId", this.stickerId)
                result.putInt("func", this.func)
                // The interface check runs on each read. Because android.net.Uri implements
                // Parcelable, the first branch is taken.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("fileUri", this.fileUri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("fileUri", this.fileUri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null imgUrl is still stored under its key, as a null value.
                result.putString("imgUrl", this.imgUrl)
                // Enums are Serializable, so an enum FaceFunction takes the second branch. A type
                // that is neither Parcelable nor Serializable throws on every read of arguments.
                if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                    result.putParcelable("faceFunction", this.faceFunction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                    result.putSerializable("faceFunction", this.faceFunction as Serializable)
                } else {
                    throw UnsupportedOperationException(FaceFunction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                    // The nullable cast lets a null graphicsStyle be stored under its key instead
                    // of throwing.
                    result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                    result.putSerializable("graphicsStyle", this.graphicsStyle as Serializable?)
                } else {
                    throw UnsupportedOperationException(GraphicsStyle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Fields are folded in declaration order by multiplying by 31 and adding. A null field
         * adds 0, and isModelPhoto adds 1 when true and 0 when false.
         */
        override public fun hashCode(): Int {
            var result = fileUri.hashCode()
            result = 31 * result + (imgUrl?.hashCode() ?: 0)
            result = 31 * result + faceFunction.hashCode()
            result = 31 * result + (graphicsStyle?.hashCode() ?: 0)
            result = 31 * result + (if (isModelPhoto) 1 else 0)
            result = 31 * result + inputSource.hashCode()
            result = 31 * result + stickerId.hashCode()
            result = 31 * result + func.hashCode()
            return result
        }

        override public fun toString(): String =
                "ActionImitateCameraFragmentToImageProcessingFragment(fileUri=$fileUri, imgUrl=$imgUrl, faceFunction=$faceFunction, graphicsStyle=$graphicsStyle, isModelPhoto=$isModelPhoto, inputSource=$inputSource, stickerId=$stickerId, func=$func)"
    }

    public companion object {
        /**
         * Kotlin default values give Java callers no shorter overloads, so Java code must pass all
         * eight arguments.
         */
        @JvmName("actionImitateCameraFragmentToImageProcessingFragment")
        public fun actionImitateCameraFragmentToImageProcessingFragment(
          fileUri: Uri,
          imgUrl: String?,
          faceFunction: FaceFunction,
          graphicsStyle: GraphicsStyle?,
          isModelPhoto: Boolean = true,
          inputSource: Int = -1,
          stickerId: Int = -1,
          func: Int = -1,
        ): NavDirections = ActionImitateCameraFragmentToImageProcessingFragment(
            fileUri, imgUrl, faceFunction, graphicsStyle, isModelPhoto, inputSource, stickerId, func)
    }
}
