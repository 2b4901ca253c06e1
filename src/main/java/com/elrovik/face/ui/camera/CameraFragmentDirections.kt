/*
 * Builds the navigation action from the camera screen to the imitate-camera screen and packs its
 * five arguments into a Bundle under fixed string keys. Callers reach it only through the
 * companion factory, because both the outer constructor and the action class are private. The
 * factory returns the action typed as NavDirections, and the navigation component reads actionId
 * and arguments from it.
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.animalface.camera.R
import java.io.Serializable

class CameraFragmentDirections private constructor() {

    /**
     * Being a data class, two actions with equal arguments compare equal; the defaults are -1 for
     * stickerId and gender and 1 for function.
     */
    private data class ActionCameraFragmentToImitateCameraFragment(
        val stickerId: Int = -1,
        val gender: Int = -1,
        val function: Int = 1,
        val faceFunction: FaceFunction? = null,
        val graphicsStyle: GraphicsStyle? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_cameraFragment_to_imitateCameraFragment

        /**
         * A new Bundle is built on every read, so later reads see no changes made to an earlier
         * bundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("stickerId", this.stickerId)
            result.putInt("gender", this.gender)
            result.putInt("function", this.function)
            // The class itself decides how the argument is stored: Parcelable first, then
            // Serializable; if FaceFunction is neither, the "faceFunction" key is left out of the
            // bundle entirely, even for a non-null value.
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
        /**
         * Every parameter has a default, so a bare call yields stickerId -1, gender -1, function 1
         * and both objects null.
         */
        fun actionCameraFragmentToImitateCameraFragment(
            stickerId: Int = -1,
            gender: Int = -1,
            function: Int = 1,
            faceFunction: FaceFunction? = null,
            graphicsStyle: GraphicsStyle? = null
        ): NavDirections = ActionCameraFragmentToImitateCameraFragment(stickerId, gender,
            function, faceFunction, graphicsStyle)
    }
}
