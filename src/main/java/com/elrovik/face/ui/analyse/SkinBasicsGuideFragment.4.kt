package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

class SkinBasicsGuideFragment : Fragment() {

    private lateinit var viewModel: FaceAnalyseResultViewModel

    /** 皮肤基础数据的加载任务 */
    private var animJob: Job? = null

    /** 皮肤基础与专业数据的加载任务 */
    private var loadJob2: Job? = null

    private var rootView: View? = null

    var guideShown = false
    var basicsLoaded = false
    var majorLoaded = false
    var basicsLoading = false
    var majorLoading = false
    var basicsShown = false
    var majorShown = false

    companion object

    fun loadBasicMajorData() {
        // Both load methods use this tag, so while either dialog is showing, a second call shows
        // nothing and starts no requests.
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") != null) return
        val loadDialog = SkinLoadDialogFragment().apply {
            arguments = Bundle().apply {
                putString("imgPath", getImgHeadPath())
            }
        }

        loadDialog.show(childFragmentManager, "SkinLoadDialogFragment")

        // Cancelling the previous collector keeps a single collector writing the flags and the
        // dialog.
        loadJob2?.cancel()
        loadJob2 = lifecycleScope.launch {
            // combine emits only after all three flows have emitted at least once, then again on
            // every later emission from any of them.
            combine(
                viewModel.faceFlow,
                viewModel.skinBasicsFlow,
                viewModel.skinMajorFlow
            ) { androidFaceEntry, skinBasicsEntry, skinMajorEntry ->
                Triple(
                    androidFaceEntry as? UiState.Success,
                    skinBasicsEntry,
                    skinMajorEntry
                )
            }.collect { (faceResult, skinBasicsResult, skinMajorResult) ->
                if (faceResult?.data?.photoList != null && faceResult.data.photoList!!.isNotEmpty() ) {
                    // Only a Success with at least one photo changes isFemale, and genderParsed
                    // equal to 1 counts as female.
                    isFemale.value =
                        faceResult.data?.photoList?.firstOrNull()?.genderParsed == 1
                }

                majorLoading = false
                basicsLoading = false
                if (skinBasicsResult is UiState.Success && !skinBasicsResult.isLoading) {
                    val showList = skinBasicsResult.data.skinBasicsShowList
                    // A Success with either list empty leaves basicsLoaded as it was, and loading
                    // states change neither flag.
                    if (!showList.isNullOrEmpty() && !skinBasicsResult.data.situDetails.isNullOrEmpty()) {
                        basicsLoaded = true
                    }
                } else if (skinBasicsResult is UiState.Error) {
                    basicsLoaded = false
                }
                if (skinMajorResult is UiState.Success && !skinMajorResult.isLoading) {
                    if (!skinMajorResult.data.situDetails.isNullOrEmpty() && !skinMajorResult.data.majorScoreList.isNullOrEmpty()) {
                        majorLoaded = true
                    }
                } else if (skinMajorResult is UiState.Error) {
                    majorLoaded = false
                }

                // The dialog is marked done only once both results are complete. The collector
                // then cancels itself, so later emissions no longer update the dialog or the
                // flags.
                if (basicsLoaded && majorLoaded) {
                    loadDialog.updateDialogMsg(true)
                    loadJob2?.cancel()
                } else {
                    loadDialog.updateDialogMsg()
                }
            }
        }

        // 依次请求性别评分、皮肤基础分析与皮肤专业分析
        lifecycleScope.launch {
            viewModel.getMaleAndFemaleScore(imagePath, "beauty,gender")
            viewModel.getSkinBasicsAnalyse(imagePath)
            viewModel.getSkinMajorAnalyse(imagePath)
        }
    }

    /** 加载皮肤基础结果 */
    fun loadBasicsData() {
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") != null) return
        val loadDialog = SkinLoadDialogFragment().apply {
            arguments = Bundle().apply {
                putString("imgPath", getImgHeadPath())
            }
        }
        loadDialog.show(childFragmentManager, "SkinLoadDialogFragment")

        animJob?.cancel()
        animJob = lifecycleScope.launch {
            combine(
                viewModel.faceFlow,
                viewModel.skinBasicsFlow,
            ) { androidFaceEntry, skinBasicsEntry ->
                androidFaceEntry as? UiState.Success to skinBasicsEntry
            }.collect { (faceResult, skinBasicsResult) ->

                if (faceResult?.data?.photoList != null && faceResult.data.photoList!!.isNotEmpty() ) {
                    isFemale.value = faceResult.data.photoList?.firstOrNull()?.genderParsed == 1
                }

                // 解析皮肤基础状态
                basicsLoading = false
                if (skinBasicsResult is UiState.Success && !skinBasicsResult.isLoading) {
                    val showList = skinBasicsResult.data.skinBasicsShowList
                    // Unlike the combined load, a Success with either list empty resets
                    // basicsLoaded to false here.
                    if (showList.isNullOrEmpty() || skinBasicsResult.data.situDetails.isNullOrEmpty()) {
                        basicsLoaded = false
                    } else {
                        basicsLoaded = true
                    }

                } else if (skinBasicsResult is UiState.Error) {
                    basicsLoaded = false
                }

                if (basicsLoaded) {
                    loadDialog.updateDialogMsg(true)
                    animJob?.cancel()
                } else {
                    loadDialog.updateDialogMsg()
                }
            }
        }

        // 依次请求性别评分与皮肤基础分析
        lifecycleScope.launch {
            viewModel.getMaleAndFemaleScore(imagePath, "beauty,gender")
            viewModel.getSkinBasicsAnalyse(imagePath)
        }
    }
}
