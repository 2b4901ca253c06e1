/*
 * Collects step events from HandleImgViewModel and turns each one into feedback or navigation on
 * the camera fragment. Every event first hides the loading indicator, and then the step code picks
 * a branch: 1 is face-detect failure, 2 a network error, 3 an improper photo, 4 a result to open
 * and 5 a file result. Any other code does nothing more. Branches 1, 4 and 5 also depend on
 * cameraViewModel.function.
 */
package com.elrovik.face.ui.camera

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.animalface.camera.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ImgHandleStepCollector(private val fragment: CameraFragment) : FlowCollector<HandleImgViewModel.ImgHandleStep> {
    override suspend fun emit(value: HandleImgViewModel.ImgHandleStep) {
        fragment.hideLoading()
        when (value.step) {
            // Function 1 gets only a short toast, and every other function shows the face-detect
            // error controller.
            1 -> if (fragment.cameraViewModel.function == 1) {
                Toast.makeText(fragment.requireContext(), R.string.face_detect_failed, Toast.LENGTH_SHORT).show()
            } else {
                fragment.faceDetectErrorController.show()
            }

            2 -> Toast.makeText(fragment.requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            3 -> Toast.makeText(fragment.requireContext(), R.string.photo_improper, Toast.LENGTH_SHORT).show()
            4 -> {
                ImitateCameraFragment.demoMode = false
                // The refresh is launched separately, so emitting it does not hold up the
                // navigation below.
                fragment.lifecycleScope.launch { fragment.mainViewModel.emitRefresh(1) }
                if (fragment.cameraViewModel.function == 10) {
                    // Function 10 opens the selected result only when both uri and imgUrl are
                    // non-null.
                    if (value.uri != null && value.imgUrl != null) {
                        fragment.openSelectedResult(value.uri, value.imgUrl)
                    }
                } else {
                    // 只有返回了type才跳转
                    if ((fragment.cameraViewModel.faceFunction?.type ?: -1) != -1) {
                        if (value.uri != null) {
                            fragment.openResult(
                                value.uri,
                                value.imgUrl
                            )
                        }
                    } else {
                        // A missing type or a type of -1 shows a toast and leaves the camera
                        // screen with navigateUp.
                        Toast.makeText(fragment.requireContext(), R.string.head_update, Toast.LENGTH_SHORT).show()
                        fragment.findNavController().navigateUp()
                    }
                }
            }

            // Function 11 needs a non-null file for handleSelectedFile. Every other function
            // passes the file, which may be null, to handleResultFile.
            5 -> if (fragment.cameraViewModel.function == 11) {
                val file = value.file
                if (file != null) {
                    fragment.handleSelectedFile(file)
                }
            } else {
                fragment.handleResultFile(value.file)
            }
        }
    }
}
