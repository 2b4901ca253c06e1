/*
 * When an animation ends, this listener waits briefly and then navigates from the camera screen to
 * the analysis start screen, passing the given file. The launched job is stored on the fragment as
 * setResultJob, and other animator events are ignored.
 */
package com.elrovik.face.ui.camera

import android.animation.Animator
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.ui.analyse.FaceAnalyseStartFragment
import com.animalface.camera.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AnimationEndListener(
    private val fragment: CameraFragment,
    private val file: File
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        fragment.setResultJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The 200 ms pause runs on the main dispatcher in the fragment's lifecycle scope, so
            // it is cancelled along with that scope.
            delay(200)
            try {
                FaceAnalyseStartFragment.sourceType = "2"
                val bundle = Bundle()
                bundle.putSerializable("file", file)
                // Navigating only while the camera fragment is still current stops a late or
                // repeated callback from firing an action that is invalid elsewhere.
                if (fragment.findNavController().currentDestination?.id == R.id.cameraFragment) {
                    fragment.findNavController()
                        .navigate(R.id.action_cameraFragment_to_analyseStartFragment, bundle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
