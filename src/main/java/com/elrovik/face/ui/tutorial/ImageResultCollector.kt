/*
 * Collects image-handling results from a flow and turns each one into feedback. Steps 1, 2 and 3
 * show a short toast, and step 5 saves the chosen answers with the image path and then moves on.
 */
package com.elrovik.face.ui.tutorial

import android.widget.Toast
import com.elrovik.face.ui.camera.HandleImgViewModel
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ImageResultCollector(private val fragment: QFaceFragment) :
    FlowCollector<HandleImgViewModel.ImgHandleStep> {
    
    suspend fun handleResult(result: HandleImgViewModel.ImgHandleStep) {
        // The loading dialog is dismissed for every result, even step values with no branch, such
        // as 4, which do nothing else.
        fragment.invokeDismissLoadingDialog()
        when (result.step) {
            1 -> {
                // FaceDetect failed!
                Toast.makeText(fragment.requireContext(), R.string.face_detect_failed, Toast.LENGTH_SHORT)
                    .show()
            }
            2 -> {
                // Network exception!
                Toast.makeText(fragment.requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                // image improper!
                Toast.makeText(fragment.requireContext(), R.string.photo_improper, Toast.LENGTH_SHORT).show()
            }
            5 -> {
                // Set before serializing so the stored JSON includes the path; a null file stores
                // a null URL.
                fragment.viewModel.choiceQ.imgUrl = result.file?.absolutePath
                val jsonE = Gson().toJson(fragment.viewModel.choiceQ)
                // The whole choice state is written under a fixed key before nextStep runs, so it
                // is saved by the time the flow advances.
                SharedPrefsUtil.putString2("LONG_PROCESS_FACE_DATA", jsonE)
                fragment.nextStep()
            }
        }
    }

    override suspend fun emit(value: HandleImgViewModel.ImgHandleStep) {
        handleResult(value)
    }
}
