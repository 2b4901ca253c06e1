/*
 * Builds the two navigation actions that leave the animal question screen. One goes to the camera
 * screen with level, gender and face settings; the other goes to the processing screen with an
 * image source and gender. Each companion factory wraps its arguments in an action object. The
 * navigation component reads actionId to pick the route and arguments to fill the destination's
 * Bundle. equals, hashCode and toString compare and print every constructor field, so two actions
 * built from the same values are interchangeable.
 */
package com.elrovik.face.ui.tutorial

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class QAnimalFragmentDirections {
    companion object {
        /**
         * Only level is required; the defaults give gender -1, function 0, the back button shown,
         * and no face function or graphics style.
         */
        fun actionToCameraFragment(
            level: Int,
            hideBackBtn: Boolean = false,
            gender: Int = -1,
            function: Int = 0,
            faceFunction: FaceFunction? = null,
            graphicsStyle: GraphicsStyle? = null
        ): NavDirections =
            ActionQAnimalFragmentToCameraFragment(
                level,
                hideBackBtn,
                gender,
                function,
                faceFunction,
                graphicsStyle
            )

        fun actionToQAnimalProcessingFragment(
            fileUri: Uri?,
            imgUrl: String?,
            gender: Int
        ): NavDirections =
            ActionQAnimalFragmentToQAnimalProcessingFragment(fileUri, imgUrl, gender)
    }

    class ActionQAnimalFragmentToCameraFragment(
        val level: Int,
        val hideBackBtn: Boolean,
        val gender: Int,
        val function: Int,
        val faceFunction: FaceFunction?,
        val graphicsStyle: GraphicsStyle?
    ) : NavDirections {
        /**
         * Primitive fields are always written, so the destination reads -1 for gender and 0 for
         * function when the defaults were kept.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("hideBackBtn", this.hideBackBtn)
            result.putInt("gender", this.gender)
            result.putInt("function", this.function)
            result.putInt("level", this.level)
            // Chooses the Bundle method from the run-time type of FaceFunction. If that type is
            // neither Parcelable nor Serializable, the key is left out and no error is raised,
            // unlike fileUri below.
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

        override val actionId: Int get() =
            R.id.action_qAnimalFragment_to_cameraFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionQAnimalFragmentToCameraFragment) {
                return false
            }
            if (this.level != other.level) {
                return false
            }
            if (this.hideBackBtn != other.hideBackBtn) {
                return false
            }
            if (this.gender != other.gender) {
                return false
            }
            if (this.function != other.function) {
                return false
            }
            if (this.faceFunction != other.faceFunction) {
                return false
            }
            if (this.graphicsStyle != other.graphicsStyle) {
                return false
            }
            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0,
         * over the same fields equals compares.
         */
        override fun hashCode(): Int {
            var result = level.hashCode()
            result = 31 * result + (if (hideBackBtn) 1 else 0)
            result = 31 * result + gender.hashCode()
            result = 31 * result + function.hashCode()
            // faceFunction and graphicsStyle are nullable; Kotlin's hashCode extension on a
            // nullable receiver returns 0 for null, so a missing value adds 0.
            result = 31 * result + faceFunction.hashCode()
            result = 31 * result + graphicsStyle.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionQAnimalFragmentToCameraFragment(level=${this.level}, hideBackBtn=${this.hideBackBtn}, gender=${this.gender}, function=${this.function}, faceFunction=${this.faceFunction}, graphicsStyle=${this.graphicsStyle})"
    }

    class ActionQAnimalFragmentToQAnimalProcessingFragment(
        val fileUri: Uri?,
        val imgUrl: String?,
        val gender: Int
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Uri implements Parcelable, so this branch is taken; a null fileUri is stored as a
            // null value under the key.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("fileUri", this.fileUri as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("fileUri", this.fileUri as Serializable?)
            } else {
                // Thrown when arguments is read, not when the action is built.
                throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Either image source may be null; nothing here requires one of them to be set.
            result.putString("imgUrl", this.imgUrl)
            result.putInt("gender", this.gender)
            return result
        }

        override val actionId: Int get() =
            R.id.action_qAnimalFragment_to_qAnimalProcessingFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionQAnimalFragmentToQAnimalProcessingFragment) {
                return false
            }
            if (this.fileUri != other.fileUri) {
                return false
            }
            if (this.imgUrl != other.imgUrl) {
                return false
            }
            if (this.gender != other.gender) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Null fields contribute 0. For example, fileUri and imgUrl both null with gender 1
            // gives 31 * (31 * 0 + 0) + 1 = 1, so the hash is the gender alone.
            var result = fileUri?.hashCode() ?: 0
            result = 31 * result + (imgUrl?.hashCode() ?: 0)
            result = 31 * result + gender.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionQAnimalFragmentToQAnimalProcessingFragment(fileUri=${this.fileUri}, imgUrl=${this.imgUrl}, gender=${this.gender})"
    }
}
