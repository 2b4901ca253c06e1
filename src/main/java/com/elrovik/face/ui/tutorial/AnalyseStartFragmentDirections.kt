/*
 * Builds the navigation action that carries an image path and a type string to the analysis result
 * screen. The companion factory returns an action object. Its arguments property writes both
 * strings into a Bundle under the keys the destination reads. Its equals and hashCode compare by
 * value, so two actions with the same path and type are equal.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalface.camera.R

class AnalyseStartFragmentDirections {
    companion object {
        fun actionToAnalyseResultFragment(
            imgPath: String,
            type: String
        ): NavDirections =
            ActionQAnalyseStartFragmentToAnalyseResultFragment(imgPath, type)
    }

    class ActionQAnalyseStartFragmentToAnalyseResultFragment(
        val imgPath: String,
        val type: String
    ) : NavDirections {
        /**
         * Builds a new Bundle on every read, so a caller that changes the returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imgPath", this.imgPath)
            result.putString("type", this.type)
            return result
        }

        override val actionId: Int get() =
            R.id.action_qAnalyseStartFragment_to_analyseResultFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionQAnalyseStartFragmentToAnalyseResultFragment) {
                return false
            }
            if (this.imgPath != other.imgPath) {
                return false
            }
            if (this.type != other.type) {
                return false
            }
            return true
        }

        /**
         * Combines the two string hashes with multiplier 31 over the same fields equals compares,
         * so equal actions hash alike.
         */
        override fun hashCode(): Int {
            var result = imgPath.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionQAnalyseStartFragmentToAnalyseResultFragment(imgPath=${this.imgPath}, type=${this.type})"
    }
}
