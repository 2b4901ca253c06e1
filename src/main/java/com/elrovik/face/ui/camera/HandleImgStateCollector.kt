/*
 * Reacts to each image-handling step emitted for the ImitateCameraFragment it holds. emit passes
 * every value to handleState, which first dismisses the fragment's loading dialog and then
 * branches on state.step. Steps 1 to 3 give feedback to the user, step 4 opens image processing,
 * and step 5 sets SettingsFlags.flagC and hands the result file back through the navigation back
 * stack. Step values outside 1 to 5 only dismiss the dialog.
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.elrovik.face.ui.analyse.FaceAnalyseStartFragment
import com.elrovik.face.utils.SettingsFlags
import com.animalface.camera.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集并处理 ImitateCameraFragment 的图片处理状态
 */
class HandleImgStateCollector(private val fragment: ImitateCameraFragment) :
    FlowCollector<HandleImgViewModel.ImgHandleStep> {
    override suspend fun emit(value: HandleImgViewModel.ImgHandleStep) {
handleState(value)
    }
    suspend fun handleState(state: HandleImgViewModel.ImgHandleStep) {
    fragment.dismissLoadingDialog()
    when (state.step) {
        1 -> {
            // 提示“人脸识别失败”
            if (fragment.handleImgViewModel.step == 1) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.face_detect_failed,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                fragment.faceDetectErrorController.show()
            }
        }

        2 -> {
            // 提示网络错误
            Toast.makeText(
                fragment.requireContext(),
                    R.string.network_error,
                Toast.LENGTH_SHORT
            ).show()
        }

        3 -> {
            // 提示“照片不合要求”
            Toast.makeText(
                fragment.requireContext(),
                    R.string.photo_improper,
                Toast.LENGTH_SHORT
            ).show()
        }

        4 -> {
            // Step 4 needs a non-null uri; a null one throws NullPointerException here.
            val uri = state.uri!!
            fragment.openImageProcessing(uri, state.imgUrl)
        }

        5 -> {
            SettingsFlags.flagC = true
            // 区分是否从闯关（level 为 1）进入：否则需要将数据传递给上一个页面处理
            val navController = fragment.findNavController()
            val backStack = navController.currentBackStack.value
            var eastFragmentIndex = -1
            // Scans from index 0 and stops at the first cameraFragment entry; -1 means no such
            // entry is on the stack.
            for (i in backStack.indices) {
                if (backStack[i].destination.id == R.id.cameraFragment) {
                    eastFragmentIndex = i
                    break
                }
            }
            if (eastFragmentIndex >= 0) {
                val eastDestination = backStack[eastFragmentIndex]
                val levelArgument = eastDestination.destination.arguments["level"]
                // The test reads the declared defaultValue of that destination's level argument,
                // and only 1 takes the analyse-start route.
                if (levelArgument != null && levelArgument.defaultValue == 1) {
                    // popUpTo with inclusive false clears the entries above cameraFragment but
                    // keeps it, so analyseStartFragment is placed directly on top of it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(eastDestination.destination.id, false)
                        .build()
                    FaceAnalyseStartFragment.sourceType = "2"
                    val bundle = Bundle()
                    bundle.putSerializable("file", state.file)
                    navController.navigate(
                        R.id.action_imitateCameraFragment_to_analyseStartFragment,
                        bundle, navOptions
                    )
                    return
                }
            }
            var analyseStartFragmentIndex = -1
            for (i in backStack.indices) {
                if (backStack[i].destination.id == R.id.analyseStartFragment) {
                    analyseStartFragmentIndex = i
                    break
                }
            }
            if (analyseStartFragmentIndex >= 0) {
                // The file is stored on the target entry's savedStateHandle before popping, so it
                // is already there when that fragment becomes current again.
                backStack[analyseStartFragmentIndex].savedStateHandle.set("file", state.file)
                // 找到了AnalyseStartFragment，使用popBackStack
                navController.popBackStack(
                    backStack[analyseStartFragmentIndex].destination.id, false
                )
            } else {
                // 没找到AnalyseStartFragment，使用navigateUp
                val previousEntry = navController.previousBackStackEntry
                // With no previous entry the file is dropped, but navigateUp still runs.
                previousEntry?.savedStateHandle?.set("file", state.file)
                navController.navigateUp()
            }
        }
    }
    }
}
