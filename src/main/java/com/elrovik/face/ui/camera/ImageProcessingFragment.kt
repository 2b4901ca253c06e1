/*
 * Shows a processing screen while a chosen photo is turned into a face-effect or sticker result,
 * then moves on to the matching result screen. For most functions the photo is uploaded, or an
 * existing URL is reused, and the Repository call picked by `args.faceFunction.type` is run. Its
 * result goes through an interstitial ad, an optional sub-scene and then navigation. For the
 * sticker function (`func == 5`) with input source 1, a MediaPipe face mesh and a GL view draw the
 * stickers onto the photo. The rendered frame is saved, and the same ad-then-navigate path
 * follows. The view model keeps `index` and `faceSwapResult` so that a recreated fragment skips
 * straight to the result screen.
 */
package com.elrovik.face.ui.camera

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elrovik.face.data.mode.response.FaceSwapResult
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.swapAnimal
import com.elrovik.face.data.repo.swapAnimal2
import com.elrovik.face.data.repo.swapCartoon
import com.elrovik.face.data.repo.SwapAnimalMapFlow
import com.elrovik.face.databinding.FragmentImageProcessingBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.Additional
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.FaceMorphingInfo
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SettingsFlags
import tasks.AdConfig
import com.google.gson.Gson
import com.google.mediapipe.solutioncore.ResultGlRenderer
import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshOptions
import com.google.mediapipe.solutions.facemesh.FaceMeshResult
import com.lib.mesh.ImageGlSurfaceView
import com.sdk.ad.data.AdData
import com.sdk.ad.AdSdkParam
import analytics.StatisticParams
import analytics.StatisticReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sticker.StickerRenderer
import sticker.SecondaryRenderer
import sticker.MultiResultRenderer
import com.animalface.camera.R

/**
 * Every network and render path ends in one of the result navigations or in a toast and
 * `navigateUp`. Navigations wait inside `withResumed`, so they only run once the fragment is
 * resumed again.
 */
class ImageProcessingFragment : BackPressFragment() {

    private lateinit var binding: FragmentImageProcessingBinding
    /**
     * Holds the three-second delayed sticker success used when the sticker input source is not 1;
     * it is cancelled in `onDestroyView`.
     */
    private var job: Job? = null
    internal val args: ImageProcessingFragmentArgs by navArgs()
    /**
     * Holds `index` (1 animal, 2 AI, 5 sticker) and `faceSwapResult`, which `onViewCreated` reads
     * to tell a recreated fragment from a fresh one.
     */
    private val viewModel: ImageProcessingViewModel by viewModels()
    /**
     * Makes sure `onClose` from `showInterAd` runs at most once, whichever ad callback comes
     * first. `onDestroyView` sets it to true so that ad callbacks arriving later do nothing.
     */
    private var adHandled = false

    companion object {
        /**
         * Kept in the companion, so the value is shared by all instances and outlives this
         * fragment. `reportStatistics` overwrites it on each report.
         */
        var statisticsPosition = "1"
        var sourceType = "2"
    }

    //<editor-fold desc="mediapipe">
    private var faceMesh: FaceMesh? = null
    /**
     * Shares the face mesh's GL context, so its renderers can draw over the frames that `FaceMesh`
     * has processed.
     */
    private var glView: ImageGlSurfaceView<FaceMeshResult>? = null
    private var stickerRenderer: StickerRenderer? = null
    private var secondaryRenderer: SecondaryRenderer? = null
    /**
     * The final rendered frame from the GL view. It is recycled in `onDestroyView` and never
     * cleared.
     */
    private var capturedBitmap: Bitmap? = null
    /**
     * Cancelled before each new pipeline setup and in `releaseMesh`, so at most one setup
     * coroutine runs.
     */
    private var pipelineJob: Job? = null

    /**
     * Loads the photo from `args.fileUri` and scales it to the image view's size. It then passes
     * the bitmap and a fresh input stream of the same URI to `FileUtil.adjustBitmap` and sends the
     * result to the face mesh. If any step returns null, the method returns silently and no mesh
     * result or frame callback follows.
     */
    private fun feedCapturedFrameInstance() {
        val bitmap = FileUtil.loadBitmap(requireContext(), args.fileUri) ?: return
        val scaledBitmap = scaleToView(bitmap) ?: return
        val inputStream = FileUtil.openInputStream(requireContext(), args.fileUri) ?: return
        val successBitmap = FileUtil.adjustBitmap(scaledBitmap, inputStream)
        successBitmap?.let {
            faceMesh?.send(it)
        }
    }


    /**
     * Fits the bitmap inside the view's bounds while keeping its aspect ratio. Example: a
     * 4000x3000 photo (ratio 1.333) in a 1080x1920 view (ratio 0.5625). The view ratio is smaller,
     * so the width stays 1080 and the height becomes 1080/1.333 = 810. The view must already be
     * laid out, since its width and height are read here.
     */
    private fun scaleToView(bitmap: Bitmap): Bitmap? {
        val imageWidth = bitmap.width.toDouble() / bitmap.height
        var viewWidth = binding.img.width
        var viewHeight = binding.img.height
        // A view wider than the image limits the height, so the width is derived from it;
        // otherwise the width limits and the height is derived.
        if (binding.img.width / binding.img.height.toDouble() > imageWidth) {
            viewWidth = (viewHeight * imageWidth).toInt()
        } else {
            viewHeight = (viewWidth / imageWidth).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, false)
    }

    /**
     * The setup order matters: mesh, then GL view, then renderers and listeners, then the frame
     * feed. Data then flows as follows: `send` triggers the result listener, which hands the
     * landmarks to the GL view and requests a render. The rendered frame arrives in the frame
     * listener, which calls `takePhotoWithSticker`.
     */
    private fun setupStaticImageModePipeline() {
        pipelineJob?.cancel()
        pipelineJob = lifecycleScope.launch(Dispatchers.Main) {

            // The mesh is built on the IO dispatcher. Static image mode with at most one face fits
            // a single still photo, not a stream.
            faceMesh = withContext(Dispatchers.IO) {
                FaceMesh(
                    requireContext(), FaceMeshOptions.builder()
                        .setStaticImageMode(true)
                        .setRefineLandmarks(true)
                        .setMaxNumFaces(1)
                        .setRunOnGpu(true)
                        .build()
                )
            }
            // Needs the mesh's GL context and version, so it can only be created after the mesh
            // exists.
            glView = ImageGlSurfaceView(
                requireContext(),
                faceMesh!!.glContext,
                faceMesh!!.glMajorVersion
            )
            glView?.setResultFrameListener { bitmap ->
                capturedBitmap = bitmap
                takePhotoWithSticker()
            }
            // A sticker id of -1 means no sticker was chosen, so the placeholder `sticker_no` is
            // used for both renderers.
            var stickerId = args.stickerId
            if (stickerId == -1) stickerId = R.drawable.sticker_no
            // Each primary sticker 1 to 10 has a paired secondary drawable 2_N; any other id falls
            // back to `sticker_no`.
            val secondaryStickerId = when (stickerId) {
                R.drawable.sticker_1 -> R.drawable.sticker_2_1
                R.drawable.sticker_2 -> R.drawable.sticker_2_2
                R.drawable.sticker_3 -> R.drawable.sticker_2_3
                R.drawable.sticker_4 -> R.drawable.sticker_2_4
                R.drawable.sticker_5 -> R.drawable.sticker_2_5
                R.drawable.sticker_6 -> R.drawable.sticker_2_6
                R.drawable.sticker_7 -> R.drawable.sticker_2_7
                R.drawable.sticker_8 -> R.drawable.sticker_2_8
                R.drawable.sticker_9 -> R.drawable.sticker_2_9
                R.drawable.sticker_10 -> R.drawable.sticker_2_10
                else -> R.drawable.sticker_no
            }
            val resource = BitmapFactory.decodeResource(resources, stickerId)
            stickerRenderer = StickerRenderer(resource)
            val secondaryResource = BitmapFactory.decodeResource(resources, secondaryStickerId)
            secondaryRenderer = SecondaryRenderer(secondaryResource)
            // The renderers' flags are switched on only when a real sticker was chosen. With
            // `sticker_no` both stay at their default.
            if (stickerId != R.drawable.sticker_no) {
                stickerRenderer?.setFlag(true)
                secondaryRenderer?.setFlag(true)
            }
            faceMesh?.setErrorListener { message, _ ->
                AppLog.logError("ImageProcessingFragment", "MediaPipe Face Mesh error:$message")
            }
            faceMesh?.setResultListener { faceMeshResult ->
                glView?.setFrameResult(faceMeshResult, true)
                glView?.requestRender()
            }
            // Both renderers are combined in a `MultiResultRenderer`, so every frame result is
            // drawn by the primary and then the secondary renderer, in list order.
            val renderers = ArrayList<ResultGlRenderer<FaceMeshResult>>()
            renderers.add(stickerRenderer!!)
            renderers.add(secondaryRenderer!!)
            val solutionResultRenderer = MultiResultRenderer(renderers)
            glView?.setSolutionResultRenderer(solutionResultRenderer)
            // Posted to the GL view, which is only added to the layout below. The feed therefore
            // runs once the view is attached, after the mesh, renderers and listeners are all in
            // place.
            glView?.post {
                feedCapturedFrameInstance()
            }
            // Clears any previous GL view before adding the new one, so repeated setups do not
            // stack views.
            binding.previewDisplayLayout.removeAllViewsInLayout()
            binding.previewDisplayLayout.visibility = View.VISIBLE
            binding.previewDisplayLayout.addView(glView)
            glView?.visibility = View.VISIBLE
            binding.previewDisplayLayout.requestLayout()
        }
    }

    /**
     * Cancels a setup that may still be running before closing the mesh. Nulling the field means
     * later `feedCapturedFrameInstance` calls send nothing.
     */
    private fun releaseMesh() {
        pipelineJob?.cancel()
        glView?.visibility = View.GONE
        faceMesh?.close()
        faceMesh = null
    }
    //</editor-fold>

    private fun showAdBanner() {
        val context = requireActivity()
        val adView = binding.adBanner
        // The tag marks this banner with the `_load` suffix through `Additional`. The interstitial
        // below uses `_result` instead.
        adView.tag = Additional("_load")
        val adJsonStr =
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getBannerAdJson()
        BannerAd.show(context, adView, 495, adJsonStr) { }
    }

    /**
     * Shows an interstitial ad and calls `onClose` exactly once. It passes true when the ad failed
     * to load or the show callback reported code 1001. It passes false when the ad was closed or
     * failed to show. The callers use this flag to pick the next sub-scene tag.
     */
    private fun showInterAd(onClose: (Boolean) -> Unit) {
        AppLog.logDebug("ImageProcessingFragment", "showInterAd")
        // Reset at every call, so each ad gets its own single `onClose` delivery.
        adHandled = false
        InterstitialAds.setAdSource("1")
        val context = requireActivity()
        val adJsonStr =
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getInterAdJson()
        val adView = binding.adInter
        adView.tag = Additional("_result")

        val loadDataListener = object : AdManager.AdLoadDataListener() {
            override fun onAdLoadFail(param: AdSdkParam?, errCode: Int, errMsg: String?) {
                AppLog.logDebug("ImageProcessingFragment", "onAdLoadFail")
                if (!adHandled) {
                    adHandled = true
                    onClose(true)
                }
            }
        }

        val listener = object : AdData.LoggingAdEventListener() {
            override fun onAdShowed2(adData: AdData) {}

            override fun onAdClicked2(adData: AdData) {}

            override fun onEarnedReward2(adData: AdData) {}

            override fun onAdSkip2(adData: AdData) {
                AppLog.logDebug("ImageProcessingFragment", "onAdSkip")
            }

            override fun onAdClosed2(adData: AdData?) {
                AppLog.logDebug("ImageProcessingFragment", "onAdClosed")
                if (!adHandled) {
                    adHandled = true
                    onClose(false)
                }
            }

            override fun onAdShowFail2(adData: AdData?) {
                AppLog.logDebug("ImageProcessingFragment", "onAdShowFail")
                if (!adHandled) {
                    adHandled = true
                    onClose(false)
                }
            }
        }

        InterstitialAds.show(
            context, 474, adJsonStr, adView,
            adLoadDataListener = loadDataListener,
            adEventListener = listener
        ) {
            // Only code 1001, which the log labels as the disabled state, is handled here. Other
            // codes are left to the listener callbacks.
            when (it) {
                1001 -> {
                    AppLog.logDebug("ImageProcessingFragment", "ad STATE_DISABLE")
                    if (!adHandled) {
                        adHandled = true
                        onClose(true)
                    }
                }
            }
        }
    }

    /**
     * Maps the function code to a tab value (1→"1", 6→"6", 9→"7", anything else stays empty),
     * works out a position and reports a `processing_show` event.
     */
    private fun reportStatistics(code: Int) {
        var position = "1"
        var tab = ""
        when (code) {
            1 -> tab = "1"
            6 -> tab = "6"
            9 -> tab = "7"
        }
        // A pending settings flag takes priority over the other cases. It is consumed once:
        // `viewModel.ready` is set, the flag is cleared, and the position stays "1".
        if (SettingsFlags.pending) {
            viewModel.ready = true
            SettingsFlags.pending = false
        } else if (args.func == 5) {
            position = sourceType
        } else {
            val contentResolver: ContentResolver = requireContext().contentResolver
            val imageFileInfo = CommonUtil.getPathFromUri(contentResolver, args.fileUri)
            // A file name containing `model_` gives position "2". Any other name, or a path or
            // name that cannot be resolved, gives "3".
            val type = imageFileInfo?.let { CommonUtil.getFileNameFromPath(it) }
            position = if (type == null || !type.contains("model_")) "3" else "2"
        }
        statisticsPosition = position

        AppLog.logDebug("ImageProcessingFragment", "statistics ; position = $statisticsPosition ; tab=$tab")
        StatisticReporter.reportAbTest(
            StatisticParams(
                action = "processing_show",
                eventValue1 = statisticsPosition,
                eventValue5 = tab
            )
        )
    }

    /**
     * Can be called from coroutines that finish after the fragment is detached; the `isAdded`
     * check stops toast and navigation in that case.
     */
    internal fun onFaceChangeFailed() {
        if (!isAdded) {
            return
        }
        AppLog.logDebug("ImageProcessingFragment", "faceChangeFailed")
        Toast.makeText(requireContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
            .show()
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Saves the result and `index` 1 to the view model before the `isAdded` check. A fragment
     * recreated later can then jump straight to `onAnimalToResult`.
     */
    internal fun onAnimalSucceed(faceSwapResult: FaceSwapResult) {
        AppLog.logDebug("ImageProcessingFragment", "animalSucceed FaceSwapResult = $faceSwapResult")
        viewModel.faceSwapResult = faceSwapResult
        viewModel.index = 1
        if (!isAdded) {
            return
        }
        showInterAd {
            // For non-VIP users the shared finish counter is read. The sub-scene is shown only
            // while the counter is 0 or 1. Example: the first finish stores 1 and the second
            // stores 2; from the third finish on the result opens directly.
            if (!PrivilegeManager.isVipActive()) {
                val localCount = SharedPrefsUtil.getInt2("ANIMAL_AND_AI_FINISH_COUNT", 0)
                if (localCount <= 1) {
                    SharedPrefsUtil.putInt2("ANIMAL_AND_AI_FINISH_COUNT", localCount + 1)
                    // A true ad flag (ad failed to load or was disabled) picks tag "18", otherwise
                    // "3". The result screen opens from the sub-scene's callback.
                    val nextTag = if (it) "18" else "3"
                    (requireActivity() as MainActivity).navigateSubScene(
                        nextTag,
                        lifecycleScope, lifecycle
                    ) {
                        onAnimalToResult(faceSwapResult)
                    }
                } else {
                    onAnimalToResult(faceSwapResult)
                }
            } else {
                onAnimalToResult(faceSwapResult)
            }
        }
    }

    /**
     * Same flow as `onAnimalSucceed`, but with `index` 2 and `onAiToResult`. Both share the
     * counter `ANIMAL_AND_AI_FINISH_COUNT`.
     */
    internal fun onAiSucceed(faceSwapResult: FaceSwapResult) {
        AppLog.logDebug("ImageProcessingFragment", "aiSucceed FaceSwapResult = $faceSwapResult")
        viewModel.faceSwapResult = faceSwapResult
        viewModel.index = 2
        if (!isAdded) {
            return
        }
        showInterAd {
            if (!PrivilegeManager.isVipActive()) {
                val localCount = SharedPrefsUtil.getInt2("ANIMAL_AND_AI_FINISH_COUNT", 0)
                if (localCount <= 1) {
                    SharedPrefsUtil.putInt2("ANIMAL_AND_AI_FINISH_COUNT", localCount + 1)
                    val nextTag = if (it) "18" else "3"
                    (requireActivity() as MainActivity).navigateSubScene(
                        nextTag,
                        lifecycleScope, lifecycle
                    ) {
                        onAiToResult(faceSwapResult)
                    }
                } else {
                    onAiToResult(faceSwapResult)
                }
            } else {
                onAiToResult(faceSwapResult)
            }
        }
    }

    /**
     * Looks up both the face effect and the graphics style from `faceSwapResult.animal`.
     * `onAnimalToResult` instead reads the animal name from the morphing JSON and passes
     * `args.graphicsStyle`.
     */
    internal fun onAiToResult(faceSwapResult: FaceSwapResult) {
        AppLog.logDebug("ImageProcessingFragment", "aiToResult")
        if (!isAdded) {
            return
        }
        markSelfPhotoUsed()
        val effectData = FaceEffect.findByStyle(faceSwapResult.animal)
        val graphicsStyle = GraphicsStyle.findByDes(faceSwapResult.animal)
        val action = ResultFragmentDirections.actionToResultAnimalFragment(
            resultPath = faceSwapResult.url,
            rankType = effectData.code,
            styleId = effectData.name,
            faceFunc = args.faceFunction,
            graphicsStyle = graphicsStyle
        )
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                findNavController().navigate(action)
            }
        }
    }

    private fun upLoadFile(imgUri: Uri) {
        lifecycleScope.launch {
            // A null emission counts as an upload failure. Otherwise the uploaded file's URL
            // starts the effect that matches the face function.
            Repository.uploadFile(imgUri, "").collect { url ->
                if (url == null) {
                    onUpLoadFileFailed()
                } else {
                    applyFaceEffect(url.fileUrl)
                }
            }
        }
    }

    internal fun onUpLoadFileFailed() {
        if (!isAdded) {
            return
        }
        AppLog.logDebug("ImageProcessingFragment", "upLoadFileFailed")
        Toast.makeText(requireContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
            .show()
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Chooses the processing call by face function type: 1 and 6 animal, 2 age, 3 gender, 4
     * cartoon, 5 expression. Any other type starts nothing, so the screen stays on the loading
     * animation.
     */
    internal fun applyFaceEffect(imgUrl: String) {
        if (!isAdded) {
            return
        }
        when (args.faceFunction.type) {
            1, 6 -> {
                processFaceAnimal(imgUrl)
            }

            2 -> {
                processFaceAge(imgUrl)
            }

            3 -> {
                processFaceGender(imgUrl)
            }

            4 -> {
                processFaceCartoon(imgUrl)
            }

            5 -> {
                processFaceExpression(imgUrl)
            }
        }
    }

    private fun processFaceExpression(imgUrl: String) {
        lifecycleScope.launch {
            // Calls `swapCartoon` with the style parsed as an integer and reports success through
            // the animal path.
            Repository.swapCartoon(imgUrl, args.faceFunction.style!!.toInt()).collect { result ->
                if (result == null) {
                    onFaceChangeFailed()
                } else {
                    onAnimalSucceed(result)
                }
            }
        }
    }

    private fun processFaceGender(imgUrl: String) {
        // 根据性别切换
        lifecycleScope.launch {
            // The `Effect1` style sends "10"; any other style sends "-10".
            Repository.swapGender(imgUrl, if (args.faceFunction.style == FaceEffect.Effect1.name) "10" else "-10").collect { result ->
                if (result == null) {
                    onFaceChangeFailed()
                } else {
                    // Only the URL is copied into a new `FaceSwapResult`. Its morphing info is
                    // therefore absent and `onAnimalToResult` falls back to an empty
                    // `FaceMorphingInfo`.
                    onAnimalSucceed(FaceSwapResult(url = result.url))
                }
            }
        }
    }

    private fun processFaceCartoon(imgUrl: String) {
        lifecycleScope.launch {
            Repository.swapCartoon(imgUrl, args.faceFunction.style!!.toInt()).collect { result ->
                if (result == null) {
                    onFaceChangeFailed()
                } else {
                    onAnimalSucceed(result)
                }
            }
        }
    }

    private fun processFaceAnimal(imgUrl: String) {
        lifecycleScope.launch {
            // A graphics style in the arguments selects `swapAnimal2` and the AI result path
            // (index 2). Without one, the pet-based `swapAnimal` and the animal result path (index
            // 1) are used.
            if (args.graphicsStyle != null) {
                try {
                    val graphicsStyle = args.graphicsStyle!!
                    // Runs inside the try, so exceptions thrown while collecting the flow also end
                    // in `onFaceChangeFailed`.
                    Repository.swapAnimal2(imgUrl, graphicsStyle.style)
                        .flowOn(Dispatchers.IO)
                        .collect { result ->
                            if (result == null) {
                                onFaceChangeFailed()
                            } else {
                                onAiSucceed(result)
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFaceChangeFailed()
                }
            } else {
                try {
                    // 宠物
                    val pets = withContext(Dispatchers.IO) {
                        PetApi.getAllPets()
                    }
                    // When the pet list is empty, `petId` is 1001; otherwise it is null.
                    val petId = if (pets.isEmpty()) {
                        1001
                    } else {
                        null
                    }
                    // The raw `swapAnimal` flow is wrapped in `SwapAnimalMapFlow` before it is
                    // collected.
                    SwapAnimalMapFlow(Repository.swapAnimal(imgUrl, petId)).flowOn(Dispatchers.IO).collect { result ->
                        if (result == null) {
                            onFaceChangeFailed()
                        } else {
                            onAnimalSucceed(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFaceChangeFailed()
                }
            }
        }
    }

    /**
     * A style that is null or not an integer throws inside the try and leads to
     * `onFaceChangeFailed`. Each emitted result is passed on with only its URL; there is no null
     * check on it.
     */
    private fun processFaceAge(imgUrl: String) {
        lifecycleScope.launch {
            try {
                val style = args.faceFunction.style!!
                Repository.transformFaceWithAge(style.toInt(), imgUrl)
                    .flowOn(Dispatchers.IO)
                    .collect { onAnimalSucceed(FaceSwapResult(url = it.url)) }
            } catch (e: Exception) {
                e.printStackTrace()
                onFaceChangeFailed()
            }
        }
    }

    /**
     * Records that the user's own photo was used. A model photo leaves the preference unchanged.
     */
    private fun markSelfPhotoUsed() {
        if (!args.isModelPhoto) {
            SharedPrefsUtil.putBoolean2("IS_USE_SELF_PHOTO_DO_ANY", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageProcessingBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Three branches. First, the sticker function (`func == 5`): jump to the sticker result when
     * `index` is 5, otherwise start the banner, the report and processing. Second, a saved swap
     * result from before recreation: jump to its result screen. Third, a fresh start: banner,
     * upload or direct effect, then the report.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgUri = args.fileUri
        binding.img.setImageURI(imgUri)
        // The PAG loading animation is given its asset path here; `onResume` and `onPause` start
        // and pause it.
        binding.pagImageView.path = "assets://analyse_loading.pag"
        binding.pagImageView.repeatCount = -1
        binding.tv.text = getString(R.string.img_processing)
        if (args.func == 5) {
            // 重建了，则直接跳结果页
            if (viewModel.index != null && viewModel.index == 5) {
                toStickerResultFragment()
                return
            }
            // 如果直接进入到了这里
            showAdBanner()
            reportStatistics(9)
            // Input source 1 runs the real MediaPipe sticker render. Any other source only waits
            // three seconds and then reports success, with no image processing.
            if (args.inputSource == 1) {
                setupStaticImageModePipeline()
            } else {
                job = lifecycleScope.launch {
                    delay(3 * 1000)
                    onStickerSucceed()
                }
            }
        } else if (viewModel.index != null && viewModel.faceSwapResult != null) {
            // 重建了，则直接跳结果页
            if (viewModel.index == 2) {
                onAiToResult(viewModel.faceSwapResult!!)
            } else {
                onAnimalToResult(viewModel.faceSwapResult!!)
            }
        } else {
            // 如果直接进入到了这里
            showAdBanner()
            // With no URL in the arguments the photo is uploaded first. Otherwise the given URL is
            // used and no upload happens.
            if (args.imgUrl == null) {
                upLoadFile(imgUri)
            } else {
                applyFaceEffect(args.imgUrl!!)
            }

            reportStatistics(args.faceFunction.type)
        }
    }

    internal fun onAnimalToResult(faceSwapResult: FaceSwapResult) {
        AppLog.logDebug("ImageProcessingFragment", "animalToResult")
        if (!isAdded) {
            return
        }
        // The view model is reset before navigating. `onAiToResult` has no such call.
        viewModel.reset()
        markSelfPhotoUsed()

        // Parsing fails or returns null for an absent or malformed string. Both cases fall back to
        // `FaceMorphingInfo("")`, and the effect lookup then runs with that empty animal name.
        val faceMorphingInfo = try {
            Gson()
                .fromJson(faceSwapResult.faceMorphingInfoStr, FaceMorphingInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: FaceMorphingInfo("")
        val effectData = FaceEffect.findByStyle(faceMorphingInfo.animalName)
        val action = ResultFragmentDirections.actionToResultAnimalFragment(
            resultPath = faceSwapResult.url,
            rankType = effectData.code,
            styleId = effectData.name,
            faceFunc = args.faceFunction,
            graphicsStyle = args.graphicsStyle
        )
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                findNavController().navigate(action)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.pagImageView.isPlaying) {
            binding.pagImageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
    }

    /**
     * `adHandled` is set first so that late ad callbacks do not navigate. The mesh is released and
     * the delayed sticker job cancelled. The captured frame's bitmap is recycled last.
     */
    override fun onDestroyView() {
        adHandled = true
        releaseMesh()
        super.onDestroyView()
        job?.cancel()
        capturedBitmap?.recycle()
    }

    private fun onStickerFailed() {
        AppLog.logDebug("ImageProcessingFragment", "stickerFailed")
        // Launched on Main because it is also called from the save callback started on the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireContext(), R.string.face_sticker_failed, Toast.LENGTH_SHORT)
                .show()
            withResumed {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Sets `index` 5 before the `isAdded` check, so a recreated fragment goes straight to the
     * sticker result. Sticker finishes use their own counter `STICKER_FINISH_COUNT` and the tags
     * "19" and "14".
     */
    internal fun onStickerSucceed() {
        AppLog.logDebug("ImageProcessingFragment", "stickerSucceed")
        viewModel.index = 5
        if (!isAdded) {
            return
        }
        showInterAd {
            if (!PrivilegeManager.isVipActive()) {
                val localCount = SharedPrefsUtil.getInt2("STICKER_FINISH_COUNT", 0)
                if (localCount <= 1) {
                    SharedPrefsUtil.putInt2("STICKER_FINISH_COUNT", localCount + 1)
                    val nextTag = if (it) "19" else "14"
                    (requireActivity() as MainActivity).navigateSubScene(
                        nextTag,
                        lifecycleScope, lifecycle
                    ) {
                        toStickerResultFragment()
                    }
                } else {
                    toStickerResultFragment()
                }
            } else {
                toStickerResultFragment()
            }
        }
    }

    private fun toStickerResultFragment() {
        if (!isAdded) {
            return
        }
        markSelfPhotoUsed()
        val action = ResultFragmentDirections.actionToResultInsStickerFragment(args.faceFunction)
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Called from the GL view's frame listener once a frame has been rendered with stickers. A
     * null frame ends the flow in `onStickerFailed`.
     */
    private fun takePhotoWithSticker() {
        AppLog.logDebug("ImageProcessingFragment", "takePhotoWithSticker")
        if (capturedBitmap == null) {
            onStickerFailed()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The save runs on IO. Its callback result decides the outcome, and success is moved
            // back to Main because `onStickerSucceed` shows an ad and navigates.
            FileUtil.saveBitmap(capturedBitmap!!) { savedUri ->
                if (savedUri == null) {
                    onStickerFailed()
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        onStickerSucceed()
                    }
                }
            }
        }
    }

    /**
     * The empty body means a back press delivered here does nothing, so processing cannot be left
     * this way.
     */
    override fun onBackPressed() {}
}
