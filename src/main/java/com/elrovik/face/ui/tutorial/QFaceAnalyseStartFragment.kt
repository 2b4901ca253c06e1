/*
 * Shows the chosen photo, plays loading and face-scanning animations, and starts the face analysis
 * for it. When choiceQ is non-null, onViewCreated loads its image, detects a face for the scanning
 * overlay, and calls startAnalyseLoading. That method fires the skin and beauty/gender requests on
 * the view model and collects the combined faceF and skinBasicsF flows through
 * AnalyseStateCollector, which calls openAnalyseResult once a score arrives. Jobs kept in
 * loadingJob and stateJob are cancelled when the view is destroyed.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.databinding.FragmentFaceAnalyseStartQBinding
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.elrovik.face.ui.analyse.QFaceAnalyseStartViewModel
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.FaceDetectUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class QFaceAnalyseStartFragment : BackPressFragment() {
    companion object {
        private const val TAG = "QFaceAnalyseStartFragment"
    }

    internal val viewModel by viewModels<QFaceAnalyseStartViewModel>()

    private lateinit var binding: FragmentFaceAnalyseStartQBinding

    private var loadingJob: Job? = null

    /**
     * Collection of the combined analysis flows; at most one is kept, since startAnalyseLoading
     * cancels any earlier one before launching.
     */
    private var stateJob: Job? = null

    /**
     * Read lazily on first use, which is the log in onViewCreated; a null value means no image is
     * loaded and no analysis starts.
     */
    private val choiceQ by lazy {
        FaceUiHelper.instance.getLongProcessFaceData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLog.instance.logDebug(TAG, "onCreateView")
        binding = FragmentFaceAnalyseStartQBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // lifecycleScope follows the fragment rather than the view, so these jobs are cancelled
        // here to stop them touching the old binding.
        loadingJob?.cancel()
        stateJob?.cancel()
        super.onDestroyView()
        AppLog.instance.logDebug(TAG, "onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        AppLog.instance.logDebug(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        AppLog.instance.logDebug(TAG, "onResume")
    }

    override fun onBackPressed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.instance.logDebug(TAG, "onViewCreated")
        AppLog.instance.logDebug(TAG, choiceQ.toString())
        choiceQ?.let {
            viewModel.choiceQ = it
            it.imgUrl?.let { url ->
                binding.img.load(url) {
                    transformations(RoundedCornersTransformation(AppUtil.dp2px(14f)))
                    listener(onSuccess = { _, result ->
                        // Detect faces on the loaded image and start the scanning animation on the first one
                        FaceDetectUtil.detectFace(result.drawable.toBitmap()) { success, faces ->
                            if (success && (faces?.isNotEmpty() == true)) {
                                // Only the first detected face drives the overlay; a failed or
                                // empty detection leaves the overlay idle.
                                binding.scanningView.setFace(faces[0])
                                binding.scanningView.playPag("scanning_face_whole.pag")
                            }
                        }
                    })
                }
            }
            // Analysis starts regardless of whether the image load or face detection succeeds.
            startAnalyseLoading()
        }
        // Reported on every view creation, even when choiceQ is null.
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                operationCode = "looks_show",
                position = "4"
            )
        )
    }

    private fun startAnalyseLoading() {
        AppLog.instance.logDebug(TAG, "choiceQ = $choiceQ")
        binding.tvQuestion.text = getString(R.string.analyse_complete)
        val pagFile = PAGFile.Load(resources.assets, "analyse_loading.pag")
        // 对view设置内容
        binding.pagViewLoading.composition = pagFile
        binding.pagViewLoading.setRepeatCount(-1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.play()

        loadingJob = lifecycleScope.launch {
            // After one second of loading the wait hint appears; if the view is destroyed first,
            // the job is cancelled and the hint stays hidden.
            delay(1000)
            binding.tvWait.visibility = View.VISIBLE
        }

        viewModel.insertDressGuide()
        viewModel.insertHairstyleGuide()
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again on each new
            // value from either, so the collector may receive several items.
            viewModel.faceF.combine(viewModel.skinBasicsF) { face, skin ->
                FaceSkinData(face, skin)
            }.collect(AnalyseStateCollector(this@QFaceAnalyseStartFragment))
        }

        // Each request runs in its own coroutine, so a slow one does not hold back the other; a
        // null choiceQ or imgUrl skips it.
        lifecycleScope.launch {
            choiceQ?.let { cq ->
                cq.imgUrl?.let { url ->
                    viewModel.getSkinBasicsAnalyse(url)
                }
            }
        }

        lifecycleScope.launch {
            choiceQ?.let { cq ->
                cq.imgUrl?.let { url ->
                    viewModel.getMaleAndFemaleScore(url, "beauty,gender")
                }
            }
        }
    }

    private fun navigateToAnalyseResult() {
        AppLog.instance.logDebug(
            TAG,
            "toAnalyseResult toResultFlag=${viewModel.isReady()}"
        )
        // These flags are written on every call, even when navigation is skipped below.
        SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_FINISH", true)
        SharedPrefsUtil.putBoolean2("SHOW_LONG_TUTORIAL_FACE", false)
        // Guards against repeated collector emissions: navigation happens only while isReady() is
        // false, and ready is set to true first.
        if (!viewModel.isReady()) {
            viewModel.ready = true
            FaceAnalyseResultFragment.source = "1"
            findNavController().navigate(
                AnalyseStartFragmentDirections.actionToAnalyseResultFragment (
                    choiceQ?.imgUrl ?: "",
                    ""
                ))
        }
    }

    /**
     * Internal entry point used by AnalyseStateCollector when a score arrives.
     */
    internal fun openAnalyseResult() = navigateToAnalyseResult()
}
