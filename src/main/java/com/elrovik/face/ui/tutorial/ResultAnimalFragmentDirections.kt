/*
 * Builds the navigation action that opens the animal result screen. It carries a result path, a
 * rank type, a style id, a required face function and an optional graphics style. The companion
 * factory returns the action object. Its arguments property writes the three strings and the two
 * typed values into a fresh Bundle. Its equals, hashCode and toString work by value over all five
 * fields.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class ResultAnimalFragmentDirections {
    companion object {
        /**
         * graphicsStyle defaults to null; the other four values must be supplied.
         */
        fun actionToResultAnimalFragment(
            resultPath: String,
            rankType: String,
            styleId: String,
            faceFunc: FaceFunction,
            graphicsStyle: GraphicsStyle? = null
        ): NavDirections =
            ActionToResultAnimalFragment(resultPath, rankType, styleId, faceFunc, graphicsStyle)
    }

    class ActionToResultAnimalFragment(
        val resultPath: String,
        val rankType: String,
        val styleId: String,
        val faceFunc: FaceFunction,
        val graphicsStyle: GraphicsStyle?
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultPath", this.resultPath)
            result.putString("rankType", this.rankType)
            result.putString("styleId", this.styleId)
            // faceFunc is non-null, so it is cast without a nullable type. Unlike the optional
            // graphicsStyle, a FaceFunction type that supports neither form makes this getter
            // throw instead of skipping the key.
            if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                result.putParcelable("faceFunc", this.faceFunc as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                result.putSerializable("faceFunc", this.faceFunc as Serializable)
            } else {
                throw UnsupportedOperationException(FaceFunction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A null style is written as a null value under the key. If GraphicsStyle supports
            // neither Parcelable nor Serializable, the key is left out without an error.
            if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                result.putParcelable("graphicsStyle", this.graphicsStyle as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                result.putSerializable("graphicsStyle", this.graphicsStyle as Serializable?)
            }

            return result
        }

        override val actionId: Int get() =
            R.id.action_to_resultAnimalFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionToResultAnimalFragment) {
                return false
            }
            if (this.resultPath != other.resultPath) {
                return false
            }
            if (this.rankType != other.rankType) {
                return false
            }
            if (this.styleId != other.styleId) {
                return false
            }
            if (this.faceFunc != other.faceFunc) {
                return false
            }
            if (this.graphicsStyle != other.graphicsStyle) {
                return false
            }
            return true
        }

        /**
         * Folds the five fields in declaration order with multiplier 31, matching the fields
         * equals compares.
         */
        override fun hashCode(): Int {
            var result = resultPath.hashCode()
            result = 31 * result + rankType.hashCode()
            result = 31 * result + styleId.hashCode()
            result = 31 * result + faceFunc.hashCode()
            // graphicsStyle goes through Kotlin's nullable hashCode extension, which gives 0 when
            // it is null.
            result = 31 * result + graphicsStyle.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToResultAnimalFragment(resultPath=${this.resultPath}, rankType=${this.rankType}, styleId=${this.styleId}, faceFunc=${this.faceFunc}, graphicsStyle=${this.graphicsStyle})"
    }
}
