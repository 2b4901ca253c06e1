/*
 * Runs the looks quiz that comes before a face analysis result: a countdown, a gender choice,
 * getting a photo, four two-option questions and a finishing wait, then navigation to the result
 * screen. Each stage is a step number emitted by the view model's stepFlow. handleStep dispatches
 * each number, and each stage ends by calling viewModel.nextStep, mostly from an animation, Timer
 * or network callback. The photo comes from navigation arguments, from the current back stack
 * entry's savedStateHandle, or from a bundled model file. Its gender comes from the companion
 * value or from a server face check. Answers go into viewModel.choiceQ while progress climbs 20
 * points per question, and the final step waits for progress 100 and the face result before the
 * interstitial, an optional rewarded video and the result navigation.
 */
package com.elrovik.face.ui.analyse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.mode.response.FaceDetectData
import com.elrovik.face.data.mode.response.FaceDetectResult
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.databinding.FragmentFaceAnalyseStartBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.StubLoadingView
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.FaceDetectUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import tasks.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGImageView.PAGImageViewListener
import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener
import analytics.StatisticParams
import analytics.StatisticReporter
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * A BackPressFragment whose views are driven by a single collector of stepFlow. Timer tasks, PAG
 * listeners and animator callbacks re-enter the UI on the main thread, then either update binding
 * or call viewModel.nextStep. Some entry methods (checkPhoto, checkPhoto2, toUseDemoModel) can end
 * either in nextStep or in navigation away to a camera screen, depending on which photo source is
 * present.
 */
class FaceAnalyseStartFragment : BackPressFragment() {

    /**
     * Set anew in each onCreateView and used by every handler; timers and listeners that could
     * outlive the view are stopped in onDestroyView so they do not reach it afterwards.
     */
    internal lateinit var binding: FragmentFaceAnalyseStartBinding
    /**
     * Fragment-scoped, so the quiz state it holds (step, choiceQ answers, progress, analysisDone,
     * adHandled, faceDetected) survives the view being destroyed while another screen is on top.
     */
    internal val viewModel: FaceAnalyseStartViewModel by viewModels()
    /**
     * Fixed for this fragment instance, so file and isUseDemoModel read the same on every view
     * recreation, unlike the savedStateHandle values that checkPhoto removes after reading.
     */
    private val args: FaceAnalyseStartFragmentArgs by navArgs()
    /**
     * x of the left option layout captured in onViewCreated; each step emission resets
     * translationX to it and animateIn slides the layout back to it.
     */
    private var topOriginX: Float = 0f

    /**
     * Right-side counterpart of topOriginX, used the same way for layoutRightChose.
     */
    private var bottomOriginX: Float = 0f
    /**
     * Set by choseGender so that step 2, finding no photo yet, opens the camera once; checkPhoto
     * clears it, so a later pass without a photo rewinds the quiz instead.
     */
    private var pendingCameraFlag = false

    /** 是否点击了脸 */
    private var clickFaceFlag = false

    /**
     * Makes showBannerAd request the banner only once per fragment instance.
     */
    private var loadBannerAdFlag = false
    /**
     * Side the pointing-finger guide uses next: true means left; showChoseGuide flips it on each
     * call.
     */
    private var firstFingerGuide = true

    /**
     * These four flags become true only when the user taps an option for that question; autoChose
     * leaves them false, so the looks_topic_choice report sends variable "1" for a tap and "2" for
     * an automatic pick.
     */
    private var eyeChosen = false
    private var noseChosen = false
    private var lipChosen = false
    private var faceChosen = false
    /**
     * Shows the back button 20 s after showResult if the screen is still open; cancelled in
     * onDestroyView.
     */
    private var resultJob: Job? = null
    /**
     * Shows the wait text 1 s after choseQFinish starts.
     */
    private var finishJob: Job? = null

    /**
     * Waits for progress 100 together with the face result; it cancels itself after calling
     * showResult once, and a new choseQFinish pass replaces it.
     */
    private var collectJob: Job? = null
    /**
     * Overlay created lazily by showGuide and reused for every server gender check.
     */
    private var guideDialog: StubLoadingView? = null

    /**
     * Current listener of the countdown or loading PAG view; each stage removes the old one before
     * assigning a new one, so only one stage's end callback is attached at a time.
     */
    private var pagViewListener: PAGViewListener? = null
    /**
     * Current listener of the click feedback animation, swapped by setupFeedbackAnimation on every
     * answer.
     */
    private var pagImageViewListener: PAGImageViewListener? = null

    /**
     * Last slide-in or slide-out set, kept so onDestroyView can cancel it.
     */
    private var leftAnimatorSet: AnimatorSet? = null
    private var clickAnimatorSet: AnimatorSet? = null
    /**
     * Timer that ticks the progress bar; replaced on each advanceProgress call.
     */
    private var progressTimer: Timer? = null

    /**
     * Timer that alternates the finger guide every 3 s.
     */
    private var guideTimer: Timer? = null

    /**
     * Timer that picks option 0 when no tap arrives in time; each tap cancels it.
     */
    private var autoChoseTimer: Timer? = null
    /**
     * Collector of stepFlow started in onViewCreated; lifecycleScope here belongs to the fragment
     * and outlives the view, so onDestroyView cancels it before a new view starts another.
     */
    private var viewCollectJob:Job? = null


    /**
     * These values live in the companion object, so they outlive this fragment and are shared with
     * whoever sets them before navigating here. gender is reset to 0 on every exit path.
     */
    companion object{
        /**
         * Read by choseGender and checkPhotoGenderFile: 0 maps to choiceQ.gender 1 or to a server
         * check, 1 maps to choiceQ.gender 0, and any other value maps to 1.
         */
        var gender = 0
        /**
         * Sent as the variable of the countdown_show report; trackStep replaces it.
         */
        var sourceType = "1"
        /**
         * Group attached to the looks reports; choseEye recomputes it as "1", "2" or "3" each time
         * the first question starts.
         */
        var lookType = "1"
        fun trackStep(step: String) {
            sourceType = step
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "onCreateView")
        binding = FragmentFaceAnalyseStartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "onViewCreated")
        // Captured before the step collector starts, because every emission resets translationX
        // from these values.
        topOriginX = binding.layoutLeftChose.x
        bottomOriginX = binding.layoutRightChose.x
        viewModel.initSteps()
        // Each emitted step first puts both option layouts back at their captured x, undoing the
        // slide-out from animateOut, then runs that step's stage.
        viewCollectJob = lifecycleScope.launch {
            viewModel.stepFlow.collect{
                binding.layoutLeftChose.translationX = topOriginX
                binding.layoutRightChose.translationX = bottomOriginX
                handleStep(it)
            }
        }
        // In demo mode autoChose answers after 700 ms, so taps are disabled from the start.
        if (SettingsFlags.demoMode){
            binding.layoutLeftChose.isClickable = false
            binding.layoutRightChose.isClickable = false
        }
        // Leaving by the back arrow resets the companion gender so the next quiz does not reuse
        // it.
        binding.imgBack.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                gender = 0
                findNavController().navigateUp()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "onResume")
    }

    override fun onPause() {
        super.onPause()
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "onPause")
    }

    /**
     * Stops everything that could call back into binding after the view is gone: the jobs, the PAG
     * listeners, both animator sets and the three Timer threads. demoMode is also cleared here, so
     * it lasts only while this view exists.
     */
    override fun onDestroyView() {
        dismissGuide()
        resultJob?.cancel()
        viewCollectJob?.cancel()
        // Listeners are detached before stop, so their callbacks, which touch binding and the view
        // model, do not run for this view.
        binding.pagViewLoading.removeListener(pagViewListener)
        binding.pagViewLoading.stop()
        binding.pagView.removeListener(pagViewListener)
        binding.pagView.stop()
        leftAnimatorSet?.cancel()
        clickAnimatorSet?.cancel()
        progressTimer?.cancel()
        guideTimer?.cancel()
        autoChoseTimer?.cancel()
        SettingsFlags.demoMode = false

        binding.pagImageViewLeftChose.removeListener(pagImageViewListener)
        binding.pagImageViewLeftChose.pause()
        binding.pagImageViewRightChose.removeListener(pagImageViewListener)
        binding.pagImageViewRightChose.pause()
        finishJob?.cancel()
        collectJob?.cancel()

        super.onDestroyView()
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "onDestroyView")
    }

    override fun onBackPressed() {
    }

    private fun showCamera() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "showCamera")
        toCameraFragment()
    }

    private fun toCameraFragment(){
        val cameraFlag = 2
        // choiceQ.gender 1 and 0 pass through; null or any other value becomes -1.
        val modelGender = when(viewModel.choiceQ.gender) {
            1->1
            0->0
            else->-1
        }
        findNavController().navigate(
            AnalyseStartFragmentDirections.toCameraFragment(
                level = cameraFlag,
                gender = modelGender,
                function = 3 // the looks test: the camera checks the face and hands the photo back
            )
        )
    }

    /**
     * Navigates to the result at most once: analysisDone is set before navigating, so showResult
     * and the several ad callbacks can all call this without a second navigation. isFromAd matters
     * only in the first branch, where it adds the video_unlock tag; without a detected face or a
     * privilege, the tag is always empty. Example: a third finished analysis calls this with true,
     * but if faceDetected is false and no privilege is active, the tag is "".
     */
    private fun toAnalyseResult(isFromAd:Boolean = false){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "toAnalyseResult toResultFlag=${viewModel.analysisDone}")
        if (!viewModel.analysisDone) {
            viewModel.analysisDone = true
            // Marks for the result screen that it was opened from here, and clears the companion
            // gender for the next quiz.
            FaceAnalyseResultFragment.source = "1"
            gender = 0
            if (viewModel.faceDetected || PrivilegeManager.isVipActive() || PrivilegeManager.isHourPrivilegeActive()) {
                findNavController().navigate(
                    AnalyseStartFragmentDirections.toAnalyseResult(
                        viewModel.choiceQ.file!!.absolutePath,
                        if (isFromAd)"video_unlock"
                        else "",
                    )
                )
            } else {
                findNavController().navigate(
                    AnalyseStartFragmentDirections.toAnalyseResult(
                        viewModel.choiceQ.file!!.absolutePath,
                        ""
                    )
                )
            }
        }
    }

    /**
     * Uses a bundled model photo instead of the camera. It picks one at random among the files
     * filtered for man (choiceQ.gender 0) or not, copies it into the cache and then into
     * files/alyPic under a millisecond prefix, and continues the quiz in demo mode. A null list,
     * an empty list or a failed cache copy falls back to the imitate camera screen.
     */
    private fun toUseDemoModel(){
        // toAnalyseResult reads this when choosing the tag, so a model photo counts as having a
        // face.
        viewModel.faceDetected = true
        val models = CommonUtil.getFilteredModelFiles(viewModel.choiceQ.gender != null && viewModel.choiceQ.gender == 0)
        val file = models?.randomOrNull()
        if (file != null) {
            lifecycleScope.launch {
                val tempFile = withContext(Dispatchers.IO) {
                    // runCatching turns any copy error into null, which sends the user to the
                    // imitate camera screen.
                    runCatching { File(AppUtil.getCacheDirectory(), file.name).also { CommonUtil.copyFile(file, it) } }.getOrNull()
                }
                if (tempFile == null){
                    toImitateCameraFragment()
                }else{
                    val destDir = File(AppUtil.getFilesDirectory(), "alyPic")
                    if (!destDir.exists()) destDir.mkdirs()
                    // Example: model file a.jpg copied at millisecond 1234 becomes 1234_a.jpg, so
                    // repeated copies of the same model get different names.
                    val outputFile = File(destDir, "${System.currentTimeMillis()}_${tempFile.name}")
                    AppLog.instance.logDebug("FaceAnalyseStartFragment","saveAnalysePhoto = ${outputFile.absolutePath}")
                    withContext(Dispatchers.IO) {
                        tempFile.copyTo(outputFile, overwrite = true)
                    }
                    viewModel.choiceQ.file = outputFile
                    // Set only once the photo is in place; it turns off taps in later steps and
                    // shortens the autoChose delay to 700 ms.
                    SettingsFlags.demoMode = true
                    viewModel.nextStep()
                }
            }
        }else{
            toImitateCameraFragment()
        }
    }

    /**
     * Opens the imitate camera screen with the same gender mapping as toCameraFragment: 1 and 0
     * pass through, anything else becomes -1.
     */
    private fun toImitateCameraFragment(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "toImitateCameraFragment gender=${viewModel.choiceQ.gender}")
        findNavController().navigate(
            AnalyseStartFragmentDirections.toImitateCamera(
                gender = when(viewModel.choiceQ.gender) {
                    1->1
                    0->0
                    else->-1
                }
            )
        )
    }

    /**
     * Step 0: plays the countdown animation with a repeat count of 1 and moves to the next step
     * when it ends. The report's group is "1" for the first group and "2" otherwise.
     */
    private fun startCountdown(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "startCountdown")
        StatisticReporter.reportAbTest(StatisticParams(variable = sourceType, eventCode = "countdown_show", group = if (SettingsFlags.firstGroup) "1" else "2"))
        val anim = PAGFile.Load(resources.assets, "quiz_count_down.pag")
        binding.pagView.setComposition(anim)
        binding.pagView.setRepeatCount(1)
        binding.pagView.visibility = View.VISIBLE
        // Detaching the previous listener leaves only this countdown callback to advance the step.
        binding.pagView.removeListener(pagViewListener)
        pagViewListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {

            }
            override fun onAnimationEnd(view: PAGView) {
                binding.pagView.visibility = View.GONE
                viewModel.nextStep()
            }
            override fun onAnimationCancel(view: PAGView) {

            }
            override fun onAnimationRepeat(view: PAGView) {

            }
            override fun onAnimationUpdate(view: PAGView) {

            }
        }
        binding.pagView.addListener(pagViewListener)
        binding.pagView.play()
    }

    /**
     * Step 1 when no model photo is given: sets choiceQ.gender from the companion gender and marks
     * that the camera still has to be opened in step 2. Example: companion gender 1 gives
     * choiceQ.gender 0.
     */
    private fun choseGender() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseGender")
        StatisticReporter.reportAbTest(StatisticParams(eventCode = "gender_show"))
        when(gender){
            0->{
                viewModel.choiceQ.gender = 1
            }
            1->{
                viewModel.choiceQ.gender = 0
            }
            else->{
                viewModel.choiceQ.gender = 1
            }
        }
        pendingCameraFlag = true
        viewModel.nextStep()
    }

    /**
     * Compresses the photo into cache/temp through CommonUtil.zip. checkPhotoGender calls it on
     * the IO dispatcher and treats a missing output file as failure.
     */
    private suspend fun zipPhoto(file: File): File {
        AppLog.instance.logDebug("FaceAnalyseStartFragment","zipPhoto file=${file.absoluteFile}")
        val tmpDir = File(AppUtil.getCacheDirectory(), "temp")
        return CommonUtil.zip(requireContext(), file, tmpDir,500000L)
    }

    /**
     * Step 2: finds the photo for the quiz. The demo argument wins over a file argument. The
     * current back stack entry's savedStateHandle is read only when neither argument is given,
     * under the keys backClick, file and isUseDemoModel.
     */
    private fun checkPhoto() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "checkPhoto isUseDemoModel=${args.isUseDemoModel} file=${args.file}")
        if (args.isUseDemoModel) {
            toUseDemoModel()
        } else {
            if (args.file != null) {
                viewModel.choiceQ.file = args.file
                checkPhotoGenderFile(args.file!!)
            } else {
                val navBackStackEntry = findNavController().currentBackStackEntry
                navBackStackEntry?.apply {
                    val handle = savedStateHandle
                    val backClick = handle.get<Boolean?>("backClick")
                    // A backClick of true ends the quiz here too, with the companion gender reset.
                    if (backClick == true) {
                        gender = 0
                        findNavController().navigateUp()
                    } else {
                        val file = handle.get<File?>("file")
                        val isUseDemoModel = handle.get<Boolean?>("isUseDemoModel")
                        // Removed as soon as they are read, so a later pass through step 2 does
                        // not reuse the same photo or demo request.
                        handle.remove<File>("file")
                        handle.remove<Boolean>("isUseDemoModel")
                        if (isUseDemoModel == true) {
                            viewModel.faceDetected = true
                            toUseDemoModel()
                        } else {
                            if (file != null) {
                                viewModel.choiceQ.file = file
                                checkPhotoGenderFile(file)
                            } else {
                                // No photo came back. The first time after choseGender, the camera
                                // opens; otherwise the quiz goes back to its start.
                                if (pendingCameraFlag) {
                                    pendingCameraFlag = false
                                    showCamera()
                                }else {
                                    viewModel.rewindToStart()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Step 8: takes the photo from the savedStateHandle, with gender fixed to 1 and a face
     * assumed. With no photo, it calls the main activity's dismissDialog, sets its layout alpha to
     * 1 and opens the imitate camera screen instead of advancing.
     */
    private fun checkPhoto2() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "checkPhoto2")
        viewModel.choiceQ.gender = 1
        viewModel.faceDetected = true
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.apply {
            val handle = savedStateHandle
            val backClick = handle.get<Boolean?>("backClick")
            if (backClick == true) {
                gender = 0
                findNavController().navigateUp()
            } else {
                val file = handle.get<File?>("file")
                handle.remove<File>("file")
                AppLog.instance.logDebug("FaceAnalyseStartFragment","checkPhoto2 file = $file")
                viewModel.choiceQ.file = if (file == null){
                    (requireActivity() as MainActivity).dismissDialog()
                    (requireActivity() as MainActivity).setLayoutAlpha(1f)
                    toImitateCameraFragment()
                   // Leaves checkPhoto2 before choiceQ.file is assigned or nextStep runs.
                   return
                }else{
                    file
                }
                viewModel.nextStep()
            }
        }
    }

    /**
     * Chooses how the photo's gender is set. Companion gender 0 asks the server through
     * checkPhotoGender; 1 sets choiceQ.gender 0; any other value sets 1. The last two advance at
     * once.
     */
    private fun checkPhotoGenderFile(file: File) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "checkPhotoGender")
        // File names containing model_20 count as having a face without any check.
        if (file.name.contains("model_20")){
            viewModel.faceDetected = true
        }
        when (gender) {
            0->{ checkPhotoGender(file) }
            1->{
                viewModel.choiceQ.gender = 0
                viewModel.nextStep()
            }
            else->{
                viewModel.choiceQ.gender = 1
                viewModel.nextStep()
            }
        }
    }

    private fun dismissGuide() {
        guideDialog?.hide()
    }

    /**
     * Builds the overlay over the root view only on the first call, with the black_alpha_80
     * background and a click handler with an empty body, then shows it.
     */
    private fun showGuide() {
        if (guideDialog == null){
            val rootView = binding.root
            guideDialog = StubLoadingView(rootView).apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_alpha_80))
                setClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
                    override fun onThrottledClick(v: View?) {
                    }
                })
            }
        }
        guideDialog?.show()
    }

    /**
     * Server gender check: zip the photo, upload it, run face detection on the uploaded URL and
     * parse the JSON output. A missing photo, a missing zip or a failed upload goes through
     * checkPhotoGenderError. A failed detection, a null output or a parse error only skips the
     * gender update. In every case the quiz advances with whatever choiceQ.gender already holds.
     */
    private fun checkPhotoGender(file: File) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "handleCheckPhotoGender")
        if (!file.exists()) {
            checkPhotoGenderError()
            return
        }

        // The coroutine runs on main and switches to IO for each file or network step, so binding
        // and viewModel are touched only on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            showGuide()
            val zippedFile = withContext(Dispatchers.IO) {
                zipPhoto(file)
            }
            AppLog.instance.logDebug("FaceAnalyseStartFragment", "zipFile=${zippedFile.absoluteFile}")
            if (!zippedFile.exists()) {
                checkPhotoGenderError()
                return@launch
            }

            val aliyunOssResult = withContext(Dispatchers.IO) {
                uploadFile(zippedFile)
            }
            AppLog.instance.logDebug("FaceAnalyseStartFragment", "aliOssResult=$aliyunOssResult")
            if (aliyunOssResult == null) {
                checkPhotoGenderError()
                return@launch
            }

            val faceDetectData = withContext(Dispatchers.IO) {
                faceDetect(aliyunOssResult)
            }
            AppLog.instance.logDebug("FaceAnalyseStartFragment", "faceDetectData=$faceDetectData")
            if (faceDetectData != null) {
                faceDetectData.output?.let {
                    var faceResult: FaceDetectResult? = null
                    try {
                        faceResult = Gson().fromJson(
                            it,
                            FaceDetectResult::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val attrs = faceResult?.attrs
                    // Only the first entry of attrs is used. Example: attrs[0].gender "Male" gives
                    // 0; "Female", any other text or null gives 1.
                    if (faceResult != null && attrs != null && attrs.isNotEmpty()) {
                        val gender = attrs[0].gender
                        viewModel.choiceQ.gender = if (gender == "Male") 0 else 1
                    }
                }
            }

            dismissGuide()
            viewModel.nextStep()
        }
    }

    /**
     * Failure path: hides the overlay and goes on to the next step without changing the gender.
     */
    private fun checkPhotoGenderError() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "checkPhotoGenderError")
        dismissGuide()
        viewModel.nextStep()
    }

    /**
     * Maps each step number to its stage: 0 countdown, 1 gender, 2 photo, 3 to 6 the four
     * questions, 7 finish, 8 photo from the saved state, 9 result. Any other value does nothing.
     */
    private fun handleStep(step:Int) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "handleStep = $step")
        when (step) {
            0 -> {
                startCountdown()
            }

            1 -> {
                // A model photo passed as an argument skips the gender choice: gender is fixed to
                // 1 and the file is stored before advancing.
                if(args.file == null) {
                    choseGender()
                } else {
                    if (args.file!!.name.contains("model_")) {
                        viewModel.choiceQ.gender = 1
                        viewModel.choiceQ.file = args.file
                        viewModel.nextStep()
                    } else {
                        choseGender()
                    }
                }
            }

            2 -> {
                checkPhoto()
            }

            3 -> {
                choseEye()
            }

            4 -> {
                choseNose()
            }

            5 -> {
                choseLip()
            }

            6 -> {
                choseFace()
            }

            7 -> {
                choseQFinish()
            }

            8 -> {
                checkPhoto2()
            }

            9 -> {
                toAnalyseResult()
            }
        }
    }

    /**
     * Eye answer. Taps on both sides turn off at once, and the choice is reported with isFirst "1"
     * for left or "2" for right and trackCode "1". It is stored as 0 or 1, and the click animation
     * then leads to animateOut and the next step. The nose, lip and face answers follow the same
     * pattern with trackCode 2, 3 and 4.
     */
    private fun choseLooks(index:Int){
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
        StatisticReporter.reportAbTest(StatisticParams(isFirst = if (index == 0)"1" else "2"
            , variable = if(eyeChosen) "1" else "2", eventCode = "looks_topic_choice", group = lookType, trackCode = "1"))
        viewModel.choiceQ.eye = index
        choseClickAnimate(index == 0)
    }

    /**
     * Step 3, the first question. It loads the photo into the rounded preview and runs local face
     * detection once the image has loaded. It plays the loading animation with a repeat count of
     * 1, taking progress from 0 to 20, and slides the options in when it ends. Tap listeners are
     * installed now, but taps stay off until animateIn.
     */
    private fun choseEye(){
        // The banner is requested when the first question starts.
        showBannerAd()

        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseEye")
        eyeChosen = false
        // lookType is "1" for the first group; otherwise "2" for a file whose name contains
        // model_, and "3" for any other photo or no photo.
        val v = if (SettingsFlags.firstGroup) "1" else {
            val isModeValue = viewModel.choiceQ.file?.name?.contains("model_")
            if (isModeValue ?: false) {
                "2"
            } else {
                "3"
            }
        }
        lookType = v
        StatisticReporter.reportAbTest(StatisticParams(eventCode = "looks_show", group = lookType))
        binding.img.visibility = View.VISIBLE
        binding.viewImgBg.visibility = View.VISIBLE
        viewModel.choiceQ.file?.let {
            binding.img.load(it) {
                transformations(
                    RoundedCornersTransformation(AppUtil.dp2px(14f))
                )
                // 添加回调以在图片加载完成后执行操作
                listener(
                    onSuccess = { _, result ->
                        val bitmap = result.drawable.toBitmap()
                        // 加载完成, 可以进行人脸检测
                        FaceDetectUtil.detectFace(bitmap) { success, faces ->
                            AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseEye faceDetect result = $faces")
                            choseEyeLambda(this@FaceAnalyseStartFragment, success, faces)
                        }
                    }
                )
            }
        }

        binding.viewQuestion.visibility = View.VISIBLE
        binding.tvQuestion.visibility = View.VISIBLE
        binding.tvQuestion.text = getString(R.string.analyse_face)
        val anim = PAGFile.Load(resources.assets, "analyse_loading.pag")
        binding.pagViewLoading.setComposition(anim)
        binding.pagViewLoading.setRepeatCount(1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.removeListener(pagViewListener)
        pagViewListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseEye onAnimationStart")
                // Each question sets its base before advancing 20: eye 0, nose 20, lip 40, face
                // 60, and the face answer itself moves 80 to 100.
                viewModel.progress = 0
                advanceProgress()
            }
            override fun onAnimationEnd(view: PAGView) {
                animateIn()
            }
            override fun onAnimationCancel(view: PAGView) {

            }
            override fun onAnimationRepeat(view: PAGView) {

            }
            override fun onAnimationUpdate(view: PAGView) {

            }
        }
        binding.pagViewLoading.addListener(pagViewListener)
        binding.pagViewLoading.play()
        binding.tvProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutLeftChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                eyeChosen = true
                choseLooks(0)
            }
        })
        binding.layoutRightChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                eyeChosen = true
                choseLooks(1)
            }
        })
        // setOnClickListener makes a view clickable, so clickability is switched off again after
        // installing the listeners; animateIn switches it back on.
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
    }

    /**
     * Fills the two options for the current step (3 eye, 4 nose, 5 lip, 6 face), using the man or
     * girl picture by choiceQ.gender. It shows the step label as the step minus 2, so step 3 reads
     * 1. It slides the options in while the loading animation fades out. Taps stay off during the
     * 500 ms slide and are turned on when it ends, unless demo mode is on.
     */
    private fun animateIn(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateIn step = ${viewModel.stepFlow.value}")
        var title = ""
        when(viewModel.stepFlow.value) {
            3->{
                binding.scanningView.playPag("scanning_eye.pag")
                binding.imgChoseLeft.setImageResource(getEyeIconGirlMan())
                binding.imgChoseRight.setImageResource(getEyeIconAlt())
                binding.tvChoseLeft.text = getString(R.string.eye_1)
                binding.tvChoseRight.text = getString(R.string.eye_2)
                title = getString(R.string.chose_eye)
            }
            4->{
                binding.scanningView.playPag("scanning_nose.pag")
                binding.imgChoseLeft.setImageResource(getNoseIcon())
                binding.imgChoseRight.setImageResource(getNoseIconAlt())
                binding.tvChoseLeft.text = getString(R.string.nose_1)
                binding.tvChoseRight.text = getString(R.string.nose_2)
                title = getString(R.string.chose_nose)
            }
            5->{
                binding.scanningView.playPag("scanning_lip.pag")
                binding.imgChoseLeft.setImageResource(getLipIcon())
                binding.imgChoseRight.setImageResource(getLipIconAlt())
                binding.tvChoseLeft.text = getString(R.string.lip_1)
                binding.tvChoseRight.text = getString(R.string.lip_2)
                title = getString(R.string.chose_lip)
            }
            6->{
                binding.scanningView.playPag("scanning_face.pag")
                binding.imgChoseLeft.setImageResource(getFaceIcon())
                binding.imgChoseRight.setImageResource(getFaceIconAlt())
                binding.tvChoseLeft.text = getString(R.string.face_1)
                binding.tvChoseRight.text = getString(R.string.face_2)
                title = getString(R.string.chose_face)
            }
        }
        binding.layoutLeftChose.visibility = View.VISIBLE
        binding.layoutRightChose.visibility = View.VISIBLE
        binding.tvQuestion.text = title

        if (!SettingsFlags.demoMode) {
            binding.layoutLeftChose.isClickable = true
            binding.layoutRightChose.isClickable = true
        }

        when(viewModel.stepFlow.value) {
            3 -> {
                binding.tvStep.visibility = View.VISIBLE
                binding.tvStep.text =
                    "${getString(R.string.step)}1"
            }

            4 -> {
                binding.tvStep.visibility = View.VISIBLE
                binding.tvStep.text =
                    "${getString(R.string.step)}2"
            }

            5 -> {
                binding.tvStep.visibility = View.VISIBLE
                binding.tvStep.text =
                    "${getString(R.string.step)}3"
            }

            6 -> {
                binding.tvStep.visibility = View.VISIBLE
                binding.tvStep.text =
                    "${getString(R.string.step)}4"
            }
        }

        // The finger guide and the auto-choice timer start now and again when the slide ends. Both
        // cancel their previous Timer first, so the second call restarts them from the end of the
        // slide instead of adding another.
        hideBottomAnimation()
        showChoseGuide()
        autoChose()
        val anim_r2l = binding.layoutLeftChose.width
        // Slides from one layout width left of the captured x back to it; the right layout mirrors
        // this from one width to the right.
        val leftAnimator = ObjectAnimator.ofFloat(binding.layoutLeftChose, "translationX", topOriginX - anim_r2l, topOriginX)
        leftAnimator.duration = 500
        leftAnimator.interpolator = LinearInterpolator()

        val anim_l2r = binding.layoutRightChose.width
        val rightAnimator = ObjectAnimator.ofFloat(binding.layoutRightChose, "translationX", bottomOriginX + anim_l2r, bottomOriginX)
        rightAnimator.duration = 500
        rightAnimator.interpolator = LinearInterpolator()

        // The loading view fades out while the options come in; animateOut fades it back in.
        val loadingAnimator = ObjectAnimator.ofFloat(binding.pagViewLoading, "alpha", 1f, 0.7f, 0f)
        loadingAnimator.duration = 500
        loadingAnimator.interpolator = LinearInterpolator()

        val animatorSet = AnimatorSet()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateIn doOnStart")
                binding.layoutLeftChose.visibility = View.VISIBLE
                binding.layoutRightChose.visibility = View.VISIBLE
                binding.layoutLeftChose.isClickable = false
                binding.layoutRightChose.isClickable = false
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateIn doOnEnd")
                binding.tvQuestion.text = title

                if (!SettingsFlags.demoMode) {
                    binding.layoutLeftChose.isClickable = true
                    binding.layoutRightChose.isClickable = true
                }
                when(viewModel.stepFlow.value) {
                    3 -> {
                        binding.tvStep.visibility = View.VISIBLE
                        binding.tvStep.text =
                            "${getString(R.string.step)}1"
                    }

                    4 -> {
                        binding.tvStep.visibility = View.VISIBLE
                        binding.tvStep.text =
                            "${getString(R.string.step)}2"
                    }

                    5 -> {
                        binding.tvStep.visibility = View.VISIBLE
                        binding.tvStep.text =
                            "${getString(R.string.step)}3"
                    }

                    6 -> {
                        binding.tvStep.visibility = View.VISIBLE
                        binding.tvStep.text =
                            "${getString(R.string.step)}4"
                    }
                }

                hideBottomAnimation()
                showChoseGuide()
                autoChose()
            }
        })

        // All three animators start and run together for 500 ms.
        animatorSet.play(leftAnimator).with(rightAnimator).with(loadingAnimator)
        leftAnimatorSet = animatorSet
        animatorSet.start()
    }

    /**
     * Runs after an answer. It slides both options off by their own widths, fades the loading view
     * back in, and calls nextStep when the 500 ms set ends. The next step's emission then resets
     * translationX to the captured origins.
     */
    private fun animateOut(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateOut step = ${viewModel.stepFlow.value}")
        binding.tvQuestion.text = getString(R.string.analyse_face)
        val anim_r2l = binding.layoutLeftChose.width
        val leftAnimator = ObjectAnimator.ofFloat(binding.layoutLeftChose, "translationX", 0f, -(anim_r2l).toFloat())
        leftAnimator.duration = 500
        leftAnimator.interpolator = LinearInterpolator()

        val anim_l2r = binding.layoutRightChose.width
        val rightAnimator = ObjectAnimator.ofFloat(binding.layoutRightChose, "translationX", 0f, (anim_l2r).toFloat())
        rightAnimator.duration = 500
        rightAnimator.interpolator = LinearInterpolator()

        val loadingAnimator = ObjectAnimator.ofFloat(binding.pagViewLoading, "alpha", 0f, 0.7f, 1f)
        loadingAnimator.duration = 500
        loadingAnimator.interpolator = LinearInterpolator()

        val animatorSet = AnimatorSet()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateOut doOnStart")
                binding.layoutLeftChose.visibility = View.VISIBLE
                binding.layoutRightChose.visibility = View.VISIBLE
                binding.layoutLeftChose.isClickable = false
                binding.layoutRightChose.isClickable = false
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateOut doOnEnd")
                viewModel.nextStep()
            }
        })

        animatorSet.play(leftAnimator).with(rightAnimator).with(loadingAnimator)
        animatorSet.start()
        leftAnimatorSet = animatorSet
    }

    /**
     * Lip answer: taps off, report with trackCode "3", index stored in choiceQ.lip, then the click
     * animation.
     */
    private fun choseLipOption(index:Int){
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
        StatisticReporter.reportAbTest(StatisticParams(isFirst = if (index == 0)"1" else "2"
            , variable = if(lipChosen) "1" else "2", eventCode = "looks_topic_choice", group = lookType, trackCode = "3"))
        viewModel.choiceQ.lip = index
        choseClickAnimate(index == 0)
    }

    /**
     * Step 5: the same stage as choseNose, with progress going from 40 to 60 and lip answers.
     */
    private fun choseLip(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseLip")
        lipChosen = false
        binding.tvQuestion.text = getString(R.string.analyse_face)
        val anim = PAGFile.Load(resources.assets, "analyse_loading.pag")
        binding.pagViewLoading.setComposition(anim)
        binding.pagViewLoading.setRepeatCount(1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.removeListener(pagViewListener)
        pagViewListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseLip onAnimationStart")
                viewModel.progress = 40
                advanceProgress()
            }
            override fun onAnimationEnd(view: PAGView) {
                animateIn()
            }
            override fun onAnimationCancel(view: PAGView) {

            }
            override fun onAnimationRepeat(view: PAGView) {

            }
            override fun onAnimationUpdate(view: PAGView) {

            }
        }
        binding.pagViewLoading.addListener(pagViewListener)
        binding.pagViewLoading.play()
        binding.tvProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutLeftChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                lipChosen = true
                choseLipOption(0)
            }
        })
        binding.layoutRightChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                lipChosen = true
                choseLipOption(1)
            }
        })
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
    }

    /**
     * Nose answer: taps off, report with trackCode "2", index stored in choiceQ.nose, then the
     * click animation.
     */
    private fun choseNoseOption(index:Int){
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
        StatisticReporter.reportAbTest(StatisticParams(isFirst = if (index == 0)"1" else "2"
            , variable = if(noseChosen) "1" else "2", eventCode = "looks_topic_choice", group = lookType, trackCode = "2"))
        viewModel.choiceQ.nose = index
        choseClickAnimate(index == 0)
    }

    private fun choseNose(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseNose")
        noseChosen = false
        binding.tvQuestion.text = getString(R.string.analyse_face)
        val anim = PAGFile.Load(resources.assets, "analyse_loading.pag")
        binding.pagViewLoading.setComposition(anim)
        binding.pagViewLoading.setRepeatCount(1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.removeListener(pagViewListener)
        pagViewListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseLip onAnimationStart")
                viewModel.progress = 20
                advanceProgress()
            }
            override fun onAnimationEnd(view: PAGView) {
                animateIn()
            }
            override fun onAnimationCancel(view: PAGView) {

            }
            override fun onAnimationRepeat(view: PAGView) {

            }
            override fun onAnimationUpdate(view: PAGView) {

            }
        }
        binding.pagViewLoading.addListener(pagViewListener)
        binding.pagViewLoading.play()
        binding.tvProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutLeftChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                noseChosen = true
                choseNoseOption(0)
            }
        })
        binding.layoutRightChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                noseChosen = true
                choseNoseOption(1)
            }
        })
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
    }

    /**
     * Every picture getter below works the same way: choiceQ.gender 0 picks the man picture, and
     * 1, null or any other value picks the girl picture.
     */
    private fun getEyeIconAlt(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q1_a2_asian_man
            else->R.drawable.looks_q1_a2_asian_girl
        }
    }

    private fun getEyeIconGirlMan(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q1_a1_asian_man
            else->R.drawable.looks_q1_a1_asian_girl
        }
    }

    private fun getNoseIcon(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q2_a1_asian_man
            else->R.drawable.looks_q2_a1_asian_girl
        }
    }

    private fun getNoseIconAlt(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q2_a2_asian_man
            else->R.drawable.looks_q2_a2_asian_girl
        }
    }

    private fun getLipIcon(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q3_a1_asian_man
            else->R.drawable.looks_q3_a1_asian_girl
        }
    }

    private fun getLipIconAlt(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q3_a2_asian_man
            else->R.drawable.looks_q3_a2_asian_girl
        }
    }

    private fun getFaceIcon(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q4_a1_asian_man
            else->R.drawable.looks_q4_a1_asian_girl
        }
    }

    private fun getFaceIconAlt(): Int{
        return when(viewModel.choiceQ.gender){
            0->R.drawable.looks_q4_a2_asian_man
            else->R.drawable.looks_q4_a2_asian_girl
        }
    }

    /**
     * Face answer, the last question. Besides storing choiceQ.face, it sets clickFaceFlag, which
     * makes choseQFinish start the analysis requests, and it runs progress from 80 to 100.
     * autoChose reaches this too, so an automatic face pick also sets the flag.
     */
    private fun choseFaceOption(index:Int){
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
        StatisticReporter.reportAbTest(StatisticParams(isFirst = if (index == 0)"1" else "2"
            , variable = if(faceChosen) "1" else "2", eventCode = "looks_topic_choice", group = lookType, trackCode = "4"))
        clickFaceFlag = true
        viewModel.progress = 80
        advanceProgress()
        viewModel.choiceQ.face = index
        choseClickAnimate(index == 0)
    }

    /**
     * Step 6: resets faceChosen, plays the loading animation while progress goes from 60 to 80,
     * then slides in the face options.
     */
    private fun choseFace(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseFace")
        faceChosen = false
        binding.tvQuestion.text = getString(R.string.analyse_face)
        val anim = PAGFile.Load(resources.assets, "analyse_loading.pag")
        binding.pagViewLoading.setComposition(anim)
        binding.pagViewLoading.setRepeatCount(1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.removeListener(pagViewListener)
        pagViewListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
                AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseFace onAnimationStart")
                viewModel.progress = 60
                advanceProgress()
            }
            override fun onAnimationEnd(view: PAGView) {
                animateIn()
            }
            override fun onAnimationCancel(view: PAGView) {
            }
            override fun onAnimationRepeat(view: PAGView) {
            }
            override fun onAnimationUpdate(view: PAGView) {
            }
        }
        binding.pagViewLoading.addListener(pagViewListener)
        binding.pagViewLoading.play()
        binding.tvProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutLeftChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                faceChosen = true
                choseFaceOption(0)
            }
        })
        binding.layoutRightChose.setOnClickListener(object : com.elrovik.face.ui.view.ThrottledClickListener {
            override fun onThrottledClick(v: android.view.View?) {
                autoChoseTimer?.cancel()
                faceChosen = true
                choseFaceOption(1)
            }
        })
        binding.layoutLeftChose.isClickable = false
        binding.layoutRightChose.isClickable = false
    }

    /**
     * Counts viewModel.progress up by 1 every 10 ms until it reaches the value it had at the call
     * plus 20, then cancels its Timer. Example: from 40 it shows 41% up to 60% over about 200 ms.
     * The Timer thread only changes the number; view updates are posted to main. Calling this
     * again replaces the running Timer, and the new target comes from the progress at that moment.
     */
    private fun advanceProgress(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "progressAdd20")
        val max = viewModel.progress + 20
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (viewModel.progress < max) {
                    viewModel.progress = viewModel.progress + 1
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.tvProgress.text = "${viewModel.progress}%"
                        binding.progressBar.progress = viewModel.progress
                    }
                } else {
                    progressTimer?.cancel()
                }
            }
        }, 0L, 10L)
    }

    /**
     * Non-VIP users get the interstitial unless an ad was already handled; VIP users or a handled
     * ad go straight to the result. If the back button is hidden, it becomes visible after 20 s
     * while this screen stays open.
     */
    private fun showResult(){
        if (!PrivilegeManager.isVipActive() && !viewModel.adHandled) {
            checkShowInsertAd()
        } else {
            toAnalyseResult()
        }
        if (binding.imgBack.visibility != View.VISIBLE){
            resultJob = lifecycleScope.launch {
                delay(20000)
                binding.imgBack.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Step 7: keeps the loading animation running and hides the options. When a face answer was
     * recorded, it starts the skin and score requests and waits for both full progress and the
     * face result before showResult. Without one, it shows the photo at 100% and goes straight to
     * showResult.
     */
    private fun choseQFinish(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseQFinish clickFaceFlag = $clickFaceFlag")
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choiceQ = ${viewModel.choiceQ}")
        binding.tvQuestion.text = getString(R.string.analyse_complete)
        // The listener is removed before replaying, so this animation's end cannot call animateIn.
        binding.pagViewLoading.removeListener(pagViewListener)
        val anim = PAGFile.Load(resources.assets, "analyse_loading.pag")
        binding.pagViewLoading.setComposition(anim)
        binding.pagViewLoading.setRepeatCount(-1)
        binding.pagViewLoading.visibility = View.VISIBLE
        binding.pagViewLoading.play()
        finishJob = lifecycleScope.launch {
            delay(1000)
            binding.tvWait.visibility = View.VISIBLE
        }
        binding.scanningView.visibility = View.GONE
        binding.layoutLeftChose.visibility = View.INVISIBLE
        binding.layoutRightChose.visibility = View.INVISIBLE
        if (clickFaceFlag) {
            // Cleared so that a later pass through step 7 starts the requests again only after a
            // new face answer.
            clickFaceFlag = false
            viewModel.insertDressGuide()
            viewModel.insertHairstyleGuide()
            // Replaces any collector left from an earlier pass.
            collectJob?.cancel()
            collectJob = lifecycleScope.launch{
                combine(viewModel.progressFlow,viewModel.faceFlow){ progress, result ->
                    (progress == 100 && result)
                }.collect{
                    // progress finished and face analysis done
                    if (it) {
                        // cancel() ends this coroutine after the first true value, so showResult
                        // runs once from here.
                        showResult()
                        cancel()
                    }
                }
            }
            // The face score and skin result are stored once both have arrived, which sets faceFlow.
            lifecycleScope.launch{
                // The collector receives the launching coroutine scope and the fragment, and gets
                // a FaceSkinData for each new pair of face and skin values.
                combine(viewModel.faceF, viewModel.skinBasicsF){ face, skin ->
                    FaceSkinData(face, skin)
                }.collect(ChoseQFinishCollector(this, this@FaceAnalyseStartFragment))
            }
            // Both requests start at the same time and need choiceQ.file to be set.
            lifecycleScope.launch{
                viewModel.getSkinBasicsAnalyse(viewModel.choiceQ.file!!.absolutePath)
            }
            lifecycleScope.launch{
                viewModel.getMaleAndFemaleScore(viewModel.choiceQ.file!!.absolutePath,"beauty,gender")
            }
        } else {
            binding.img.visibility = View.VISIBLE
            binding.viewImgBg.visibility = View.VISIBLE
            viewModel.choiceQ.file?.let {
                binding.img.load(it) {
                    transformations(
                        RoundedCornersTransformation(AppUtil.dp2px(14f))
                    )
                }
            }
            binding.viewQuestion.visibility = View.VISIBLE
            binding.tvQuestion.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            viewModel.progress = 100
            binding.tvProgress.text = "${viewModel.progress}%"
            binding.progressBar.progress = viewModel.progress
            showResult()
        }
    }

    /**
     * Shows the interstitial before the result. A load failure, a close, a show failure or the
     * disabled state in the trailing callback each end in doAfterAd; a skip alone does not.
     */
    private fun checkShowInsertAd() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "checkShowInsertAd")
        InterstitialAds.setAdSource("4")
        InterstitialAds.show(
            requireActivity(),
            474,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getString(),
            binding.adInter.apply {
                tag = AdTag("_result")
            },
            adLoadDataListener = object :
                AdManager.AdLoadDataListener() {
                override fun onAdLoadFail(adTag: AdSdkParam?, errorCode: Int, errorMessage: String?) {
                    AppLog.instance.logDebug("FaceAnalyseStartFragment","onAdLoadFail")
                    doAfterAd()
                }
            },
            adEventListener = object : AdData.LoggingAdEventListener() {
                override fun onAdSkip2(adData: AdData) {
                    AppLog.instance.logDebug("FaceAnalyseStartFragment","onAdSkip")
                }

                override fun onAdClosed2(adData: AdData?) {
                    AppLog.instance.logDebug("FaceAnalyseStartFragment","onAdClosed")
                    doAfterAd()
                }

                override fun onAdShowed2(adData: AdData) {
                }

                override fun onAdShowFail2(adData: AdData?) {
                    AppLog.instance.logDebug("FaceAnalyseStartFragment","onAdShowFail")
                    doAfterAd()
                }

                override fun onAdClicked2(adData: AdData) {
                }

                override fun onEarnedReward2(adData: AdData) {
                }
            }) {
            if (it == 1001) { // STATE_DISABLE
                AppLog.instance.logDebug("FaceAnalyseStartFragment","ad STATE_DISABLE")
                doAfterAd()
            }
        }
    }

    /**
     * Rewarded video (entrance "15") before the result. The result opens with the video tag only
     * when the reward was earned; a refused, failed or skipped video opens it without.
     */
    private fun showRewardedVideo() {
        // Set by onEarnedReward and read when the video closes; it stays false if the video closes
        // without a reward.
        var rewardEarned = false
        RewardAd.show(
            requireActivity(),
            (requireActivity() as MainActivity).bindInterAdEntrance("15"),
            530,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getString(),
            object : AdManager.AdLoadDataListener() {
                override fun onEarnedReward(adData: AdData?) {
                    rewardEarned = true
                }

                override fun onAdClosed(adData: AdData) {
                    super.onAdClosed(adData)
                    toAnalyseResult(rewardEarned)
                }

                override fun onAdShowFail(adData: AdData?) {
                    super.onAdShowFail(adData)
                    toAnalyseResult(false)
                }

                override fun onAdLoadFail(adSdkParam: AdSdkParam?, errorCode: Int, msg: String?) {
                    super.onAdLoadFail(adSdkParam, errorCode, msg)
                    toAnalyseResult(false)
                }
            }
        )
    }

    /**
     * Acts at most once per quiz through adHandled, even when several ad callbacks fire. It
     * increments the stored finish count. VIP users go straight to the result with isFromAd true.
     * Otherwise the first and second finished analyses get the rewarded video, and later ones go
     * to the result with isFromAd true. Example: a stored 1 becomes 2, so the rewarded video is
     * shown.
     */
    private fun doAfterAd(){
        AppLog.instance.logDebug("FaceAnalyseStartFragment","doAfterAd adCloseFlag=${viewModel.adHandled}")
        if (!viewModel.adHandled) {
            viewModel.adHandled = true
            val count = SharedPrefsUtil.getInt2("FACE_ANALYSE_FINISH_COUNT",0) + 1
            SharedPrefsUtil.putInt2("FACE_ANALYSE_FINISH_COUNT",count)
            AppLog.instance.logDebug("FaceAnalyseStartFragment","FACE_ANALYSE_FINISH_COUNT = $count")
            if (PrivilegeManager.isVipActive()) {
                toAnalyseResult(true)
            } else {
                if (count == 1) {
                    showRewardedVideo()
                }else if (count == 2) {
                    showRewardedVideo()
                }else{
                    toAnalyseResult(true)
                }
            }
        }
    }

    /**
     * Plays the finger guide on one side and flips the side for the next call. The Timer fires
     * after 3 s and calls this again on main; that call cancels the Timer and schedules a new one.
     * The guide therefore alternates left, right, left every 3 s until hideTopAnimation or
     * onDestroyView cancels it.
     */
    private fun showChoseGuide() {
        binding.pagImageViewLeftClickGuide.pause()
        binding.pagImageViewRightClickGuide.pause()
        guideTimer?.cancel()
        if (firstFingerGuide) {
            binding.pagImageViewRightClickGuide.visibility = View.GONE
            val fileAnimation = PAGFile.Load(resources.assets, "demo_video_finger.pag")
            binding.pagImageViewLeftClickGuide.setComposition(fileAnimation)
            binding.pagImageViewLeftClickGuide.setRepeatCount(-1)
            binding.pagImageViewLeftClickGuide.visibility = View.VISIBLE
            binding.pagImageViewLeftClickGuide.play()
        } else {
            binding.pagImageViewLeftClickGuide.visibility = View.GONE
            val fileAnimation = PAGFile.Load(resources.assets, "demo_video_finger.pag")
            binding.pagImageViewRightClickGuide.setComposition(fileAnimation)
            binding.pagImageViewRightClickGuide.setRepeatCount(-1)
            binding.pagImageViewRightClickGuide.visibility = View.VISIBLE
            binding.pagImageViewRightClickGuide.play()
        }

        firstFingerGuide = !firstFingerGuide
        guideTimer = Timer()
        guideTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Timer threads cannot touch views, so the repeat is posted to the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    showChoseGuide()
                }
            }
        }, 3000L, 3000L)
    }

    /**
     * Stops the finger guide and its Timer; called when the click feedback animation ends.
     */
    private fun hideTopAnimation(){
        guideTimer?.cancel()
        binding.pagImageViewLeftClickGuide.pause()
        binding.pagImageViewLeftClickGuide.visibility = View.GONE
        binding.pagImageViewRightClickGuide.pause()
        binding.pagImageViewRightClickGuide.visibility = View.GONE
    }

    /**
     * Hides both click feedback views, so the previous answer's feedback is gone before the next
     * options slide in.
     */
    private fun hideBottomAnimation(){
        binding.pagImageViewLeftChose.pause()
        binding.pagImageViewLeftChose.visibility = View.GONE
        binding.pagImageViewRightChose.pause()
        binding.pagImageViewRightChose.visibility = View.GONE
    }

    /**
     * Plays the click feedback and a 300 ms shrink to 0.9 and back. The scaling is anchored at the
     * tapped layout's outer edge (the left edge for left, the right edge for right) and at mid
     * height. animateOut starts when it ends, which then advances the step.
     */
    private fun choseClickAnimate(clickLeft:Boolean) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "choseClickAnimate clickLeft = $clickLeft")
        setupFeedbackAnimation(clickLeft)
        if (clickLeft) {
            binding.layoutLeftChose.pivotX = 0f
            binding.layoutLeftChose.pivotY = binding.layoutLeftChose.height.toFloat() / 2
            val scaleX = ObjectAnimator.ofFloat(binding.layoutLeftChose, "scaleX", 1f, 0.9f, 1f)
            scaleX.duration = 300
            scaleX.interpolator = LinearInterpolator()
            val scaleY = ObjectAnimator.ofFloat(binding.layoutLeftChose, "scaleY", 1f, 0.9f, 1f)
            scaleY.duration = 300
            scaleY.interpolator = LinearInterpolator()
            val animatorSet = AnimatorSet()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animateOut()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorSet.play(scaleX).with(scaleY)
            clickAnimatorSet = animatorSet
            animatorSet.start()
        } else {
            binding.layoutRightChose.pivotX = binding.layoutRightChose.width.toFloat()
            binding.layoutRightChose.pivotY = binding.layoutRightChose.height.toFloat() / 2
            val scaleX = ObjectAnimator.ofFloat(binding.layoutRightChose, "scaleX", 1f, 0.9f, 1f)
            scaleX.duration = 300
            scaleX.interpolator = LinearInterpolator()
            val scaleY = ObjectAnimator.ofFloat(binding.layoutRightChose, "scaleY", 1f, 0.9f, 1f)
            scaleY.duration = 300
            scaleY.interpolator = LinearInterpolator()
            val animatorSet = AnimatorSet()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animateOut()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorSet.play(scaleX).with(scaleY)
            clickAnimatorSet = animatorSet
            animatorSet.start()
        }
    }

    /**
     * Loads the click feedback animation into the tapped side with a repeat count of 1. The old
     * listener is removed from both sides first, so only one end callback is attached. When it
     * ends, the whole-face scan plays and the finger guide stops.
     */
    private fun setupFeedbackAnimation(left:Boolean) {
        binding.pagImageViewLeftChose.removeListener(pagImageViewListener)
        binding.pagImageViewRightChose.removeListener(pagImageViewListener)
        val fileAnimation = PAGFile.Load(resources.assets, "click_feedback.pag")

        pagImageViewListener = object : PAGImageViewListener {
            override fun onAnimationStart(pagImageView: PAGImageView?) {

            }

            override fun onAnimationEnd(pagImageView: PAGImageView?) {
                binding.scanningView.playPag("scanning_face_whole.pag")
                hideTopAnimation()
            }

            override fun onAnimationCancel(pagImageView: PAGImageView?) {

            }

            override fun onAnimationRepeat(pagImageView: PAGImageView?) {

            }

            override fun onAnimationUpdate(pagImageView: PAGImageView?) {

            }
        }

        if (left) {
            binding.pagImageViewLeftChose.setComposition(fileAnimation)
            binding.pagImageViewLeftChose.setRepeatCount(1)
            binding.pagImageViewLeftChose.visibility = View.VISIBLE
            binding.pagImageViewLeftChose.addListener(pagImageViewListener)
            binding.pagImageViewLeftChose.play()
        } else {
            binding.pagImageViewRightChose.setComposition(fileAnimation)
            binding.pagImageViewRightChose.setRepeatCount(1)
            binding.pagImageViewRightChose.visibility = View.VISIBLE
            binding.pagImageViewRightChose.addListener(pagImageViewListener)
            binding.pagImageViewRightChose.play()
        }
    }

    /**
     * Takes the first value of the repository flow for the uploaded file's URL; any exception
     * becomes null, which the caller treats as no gender result.
     */
    private suspend fun faceDetect(result1: AliOssResult): FaceDetectData? {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "faceDetect")
        return try {
            val result = Repository.instance.faceDetect(result1.fileUrl).first()
            result
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.instance.logDebug("FaceAnalyseStartFragment", "faceDetect Exception = $e")
            null
        }
    }

    /**
     * Picks option 0 (left) for the current step after 5000 ms, or 700 ms in demo mode, unless a
     * tap cancels it first. It fires once; animateIn schedules it again for each question. Steps
     * other than 3 to 6 do nothing.
     */
    private fun autoChose() {
        autoChoseTimer?.cancel()
        autoChoseTimer = Timer()
        autoChoseTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The Timer runs on its own thread, so the choice is posted to the main thread
                // before touching views.
                lifecycleScope.launch(Dispatchers.Main) {
                    when (viewModel.stepFlow.value) {
                        3 -> {
                            choseLooks(0)
                        }

                        4 -> {
                            choseNoseOption(0)
                        }

                        5 -> {
                            choseLipOption(0)
                        }

                        6 -> {
                            choseFaceOption(0)
                        }
                    }
                }
            }
        }, if (SettingsFlags.demoMode) 700L else 5000L)
    }

    /**
     * Uploads the zipped file and returns the first value of the flow; an exception gives null,
     * which makes checkPhotoGender take the failure path.
     */
    private suspend fun uploadFile(file: File): AliOssResult? {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "uploadFile")
        return try {
            val result = Repository.instance.uploadFile(file.toUri()).first()
            result
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.instance.logDebug("FaceAnalyseStartFragment", "uploadFile Exception = $e")
            null
        }
    }

    /**
     * Shows a banner in adBanner, tagged _lookload, at most once per fragment instance.
     */
    private fun showBannerAd() {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "showBannerAd loadBannerAdFlag = $loadBannerAdFlag")
        if (!loadBannerAdFlag) {
            loadBannerAdFlag = true
            BannerAd.show(
                requireActivity(), binding.adBanner.apply {
                    tag = AdTag("_lookload")
                }, 495, TFManager
                    .findTask(AdConfig::class.java).getConfig("ad_config").getString()
            ) {}
        }
    }
}
