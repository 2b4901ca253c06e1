/*
 * Runs a demo camera screen that skips the real camera and feeds the image-processing flow a
 * ready-made picture. The flow takes one of two paths depending on the "function" argument, stored
 * as handleImgViewModel.step. When step is 5, the user picks one of three bundled stickers, whose
 * highlight cycles once per second until a tap or a 5-second auto-start. The matching demo photo
 * is saved to a file and passed straight to ImageProcessingFragment. In every other step, a random
 * bundled model photo is face-checked through handleImgViewModel, and results arrive through
 * imgHandleFlow. Both paths end in openImageProcessing, which chooses how much of the back stack
 * to pop. Companion flags carry state between instances.
 */
package com.elrovik.face.ui.camera

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import analytics.StatisticParams
import analytics.StatisticReporter
import activation.ActivationHelper
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.databinding.FragmentImitateCameraBinding
import com.elrovik.face.lib.LibInit
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.InsData
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.RotateLoadingDialog
import com.elrovik.face.ui.dialog.RotateLoadingView
import com.elrovik.face.ui.selected.SelectedFragment
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A BackPressFragment whose back handling only closes the face-detect error view. The back arrow
 * in the layout does the real navigation.
 */
class ImitateCameraFragment : BackPressFragment() {
    private lateinit var binding: FragmentImitateCameraBinding
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Internal so that HandleImgStateCollector and other helpers can read step and start face
     * detection on the same instance.
     */
    internal val handleImgViewModel by viewModels<HandleImgViewModel>()
    /**
     * Created in onViewCreated for every step, so onBackPressed can use it on either path.
     */
    internal lateinit var faceDetectErrorController: FaceDetectErrorView
    /**
     * Sent as statisticObj in every report. It stays "-1" when no model file is picked, is "3" on
     * the sticker path, and otherwise holds the number parsed from the model file name.
     */
    private var imageId: String = "-1"

    /**
     * Starts a 5-second countdown that acts as if the user tapped. It is cancelled by the back
     * arrow, the take and image taps, handleSticker and onDestroyView. Because lifecycleScope
     * belongs to the fragment rather than its view, onDestroyView has to cancel it explicitly.
     */
    private fun scheduleAutoStart(file: File?) {
        autoStartJob = lifecycleScope.launch {
            delay(5000)

            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    statisticObj = imageId,
                    entrance = cameraType.toString(),
                    operationCode = "novice_camera_click",
                    tab = "3"
                )
            )
            // On the sticker path the file argument is null, so the sticker choice drives the
            // auto-start instead.
            if (handleImgViewModel.step == 5) {
                // Picks the sticker just before the current highlight, wrapping backwards.
                // Position 0 gives 2, 1 gives 0, and 2 gives 1.
                var id = stickerPosition - 1
                if (id == -1) {
                    id = 2
                }
                handleSticker(id)
            } else {
                file?.let {
                    processImageUri(it.toUri())
                }
            }
        }

    }

    /**
     * The three sticker presets, built only when step is 5. Position 0 maps to sticker6, 1 to
     * sticker9 and 2 to sticker3 in every place that reads them.
     */
    private var sticker6: InsData? = null
    private var sticker9: InsData? = null
    private var sticker3: InsData? = null

    private lateinit var loadingLayoutController: RotateLoadingView
    private var loadingDialog: RotateLoadingDialog? = null
    /**
     * Fires once per second on a background thread to move the highlight. It must be cancelled
     * before a sticker is processed and when the view is destroyed.
     */
    private var stickerTimer: Timer? = null
    /**
     * Holds only the job from the most recent timer tick. Cancelling it stops at most the one
     * pending UI update.
     */
    private var stickerChooseJob: Job? = null

    /**
     * Index of the highlighted sticker, always kept in 0..2 by the timer's modulo and the fixed
     * click values.
     */
    internal var stickerPosition = 0
    private var autoStartJob: Job? = null

    /**
     * The model photo picked in onCreate. It is null on the sticker path or when no eligible model
     * file exists, and then the tap handlers do nothing.
     */
    private var imageFile: File? = null
    private var collectJob: Job? = null

    /**
     * Decodes each sticker in colour and grey, plus its caption. All three share face function
     * type 9 and differ only in style. This must run before initStickerViews and
     * openImageProcessing, which dereference the presets with !!.
     */
    private fun loadStickers() {
        val stickerBitmap6 = BitmapFactory.decodeResource(resources, R.drawable.sticker_6)
        val stickerGrayBitmap6 =
            BitmapFactory.decodeResource(resources, R.drawable.sticker_2_6)
        val stickerText6 = resources.getString(R.string.sticker_text_6)
        val faceFunction6 = FaceFunction(
            type = 9,
            style = "6"
        )
        sticker6 = InsData(
            isFree = true,
            modelImgResId = R.drawable.model_sticker_6,
            stickerResId = R.drawable.sticker_6,
            sticker = stickerBitmap6,
            sticker2ResId = R.drawable.sticker_2_6,
            sticker2 = stickerGrayBitmap6,
            stickerText = stickerText6,
            faceFunction = faceFunction6
        )
        val stickerBitmap9 = BitmapFactory.decodeResource(resources, R.drawable.sticker_9)
        val stickerGrayBitmap9 =
            BitmapFactory.decodeResource(resources, R.drawable.sticker_2_9)
        val stickerText9 = resources.getString(R.string.sticker_text_9)
        val faceFunction9 = FaceFunction(
            type = 9,
            style = "9"
        )
        sticker9 = InsData(
            isFree = true,
            modelImgResId = R.drawable.model_sticker_9,
            stickerResId = R.drawable.sticker_9,
            sticker = stickerBitmap9,
            sticker2ResId = R.drawable.sticker_2_9,
            sticker2 = stickerGrayBitmap9,
            stickerText = stickerText9,
            faceFunction = faceFunction9
        )

        val stickerBitmap3 = BitmapFactory.decodeResource(resources, R.drawable.sticker_3)
        val stickerGrayBitmap3 =
            BitmapFactory.decodeResource(resources, R.drawable.sticker_2_3)
        val stickerText3 = resources.getString(R.string.sticker_text_3)
        val faceFunction3 = FaceFunction(
            type = 9,
            style = "3"
        )
        sticker3 = InsData(
            isFree = true,
            modelImgResId = R.drawable.model_sticker_3,
            stickerResId = R.drawable.sticker_3,
            sticker = stickerBitmap3,
            sticker2ResId = R.drawable.sticker_2_3,
            sticker2 = stickerGrayBitmap3,
            stickerText = stickerText3,
            faceFunction = faceFunction3
        )
    }

    // Fills in default face function arguments when none were passed in
    private fun ensureFaceFunctionArgs() {
        // The defaults are written back into the arguments bundle, because openImageProcessing
        // reads "faceFunction" and "graphicsStyle" from there when it builds the navigation
        // action.
        val faceFunction = requireArguments().getParcelable<FaceFunction>("faceFunction")
        val graphicsStyle = requireArguments().getSerializable("graphicsStyle") as GraphicsStyle?
        if ((faceFunction == null && graphicsStyle == null) || (faceFunction != null && faceFunction.type == -1)) {
            // As the splash routes: a user who already processed a photo of their own skips the demo.
            if (SharedPrefsUtil.getBooleanWithDefault("IS_USE_SELF_PHOTO_DO_ANY", false)) {
                // The "function" value written here does not change step for this instance, since
                // onCreate already copied it into handleImgViewModel.
                requireArguments().putInt("function", 1)
                requireArguments().putParcelable("faceFunction", FaceFunction(type = 1, style = ""))
            } else {
                // Sets the process-wide demo flag, which stays true for later instances until
                // something else clears it.
                demoMode = true
                // The demo flag selects type 6 with style "auto". The graphics style is then
                // looked up by that same "auto" description, so both arguments agree.
                if (SharedPrefsUtil.getBooleanWithDefault("DEMO_CAMERA_FLAG", false)) {
                    requireArguments().putInt("function", 2)
                    val function = FaceFunction(type = 6, style = "auto")
                    requireArguments().putParcelable("faceFunction", FaceFunction(type = 6, style = "auto"))
                    requireArguments().putSerializable(
                        "graphicsStyle",
                        GraphicsStyle.findByDes(function.style!!)
                    )
                } else {
                    requireArguments().putInt("function", 1)
                    requireArguments().putParcelable("faceFunction", FaceFunction(type = 1, style = ""))
                }
            }
        }
    }


    /**
     * Reads the arguments and prepares data before any view exists, so onViewCreated can choose
     * its path from step alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleImgViewModel.step = requireArguments().getInt("function", 1)
        handleImgViewModel.faceState =
            requireArguments().getInt("gender", -1)

        if (handleImgViewModel.step == 5) {
            loadStickers()
            imageId = "3"
        } else {

            // Excluding the current portrait file's name keeps the demo from offering the picture
            // already in use.
            val currentFileName = CommonUtil.instance.getPortraitFile()?.name

            // A gender of 0 or 1 filters the model files with true or false. Any other value,
            // including the default -1, uses every model file.
            val modelFiles = when (handleImgViewModel.faceState) {
                0 -> CommonUtil.instance.getFilteredModelFiles(true)
                1 -> CommonUtil.instance.getFilteredModelFiles(false)
                else -> CommonUtil.instance.getModelFiles()
            }
            // A null list or an empty filtered list leaves imageFile null.
            imageFile = modelFiles?.filter { it.name != currentFileName }?.randomOrNull()

            imageFile?.let {
                // Expects names with an underscore before the id. For example, "model_12.jpg"
                // splits on "_" to "12.jpg" and then on "." to "12".
                val id = it.name.split("_")[1].split(".")[0]
                imageId = id
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImitateCameraBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on Main so it can be called from collectors or background callbacks.
     */
    internal fun dismissLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Single entry point for choosing a sticker, from a tap or from the auto-start. It stops all
     * automatic behaviour first, so the cycling timer cannot move the highlight while the photo is
     * being saved.
     */
    private fun handleSticker(position: Int) {
        AppLog.logDebug("ImitateCameraFragment", "handleSticker position=$position")
        autoStartJob?.cancel()
        stickerChooseJob?.cancel()
        stickerTimer?.cancel()
        loadingLayoutController.show()
        stickerPosition = position
        updateStickerChooseUI()
        // Pauses after updateStickerChooseUI, which restarts the finger animation, so the
        // animation stays frozen on the chosen sticker.
        binding.pagView.pause()
        takePhotoWithSticker()
    }

    /**
     * Sticker images skip face detection and go straight to processing. Model photos show the
     * loading dialog and start a checked face detection, whose outcome comes back through
     * imgHandleFlow.
     */
    private fun processImageUri(imageUri: Uri) {
        if (handleImgViewModel.step == 5) {
            openImageProcessing(imageUri, null)
        } else {
            showLoadingDialog()
            handleImgViewModel.faceDetectWithCheck(imageUri)
        }
    }

    /**
     * Used only when step is 5, and the only place loadingLayoutController is created.
     * handleSticker and onStickerFailed therefore rely on this having run.
     */
    private fun initStickerViews() {
        loadingLayoutController = RotateLoadingView(binding.root)
        // Each thumbnail shows the sticker's model image with 11 dp rounded corners.
        binding.insStyle1.load(sticker6!!.modelImgResId) {
            transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(11f).toFloat()))
        }
        binding.insStyle2.load(sticker9!!.modelImgResId) {
            transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(11f).toFloat()))
        }
        binding.insStyle3.load(sticker3!!.modelImgResId) {
            transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(11f).toFloat()))
        }
        binding.fgInsStyle1.setOnClickListener {
            AppLog.logDebug("ImitateCameraFragment", "fgInsStyle1 click")
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    statisticObj = imageId,
                    entrance = cameraType.toString(),
                    operationCode = "novice_camera_click",
                    tab = "1"
                )
            )
            handleSticker(0)
        }
        binding.fgInsStyle2.setOnClickListener {
            AppLog.logDebug("ImitateCameraFragment", "fgInsStyle2 click")
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    statisticObj = imageId,
                    entrance = cameraType.toString(),
                    operationCode = "novice_camera_click",
                    tab = "1"
                )
            )
            handleSticker(1)
        }
        binding.fgInsStyle3.setOnClickListener {
            AppLog.logDebug("ImitateCameraFragment", "fgInsStyle3 click")
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    statisticObj = imageId,
                    entrance = cameraType.toString(),
                    operationCode = "novice_camera_click",
                    tab = "1"
                )
            )
            handleSticker(2)
        }
        startStickerTimer()
    }

    /**
     * Dismisses any dialog already showing before creating a new one, so repeated calls leave a
     * single dialog that dismissLoadingDialog can close.
     */
    private fun showLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
            loadingDialog =
                RotateLoadingDialog.RotateLoadingDialogBuilder(requireContext()).create()
            loadingDialog?.show()
        }
    }

    /**
     * Fires first with no delay and then every 1000 ms, so the highlight moves from 0 to 1 as soon
     * as it starts.
     */
    private fun startStickerTimer() {
        stickerTimer?.cancel()
        stickerTimer = Timer()
        stickerTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on its own thread, so every view change is posted onto the main
                // thread.
                stickerChooseJob = lifecycleScope.launch(Dispatchers.Main) {
                    // Cycles 0, 1, 2, 0.
                    stickerPosition = (stickerPosition + 1) % 3
                    updateStickerChooseUI()
                }
            }
        }, 0, 1000)
    }

    /**
     * Re-enables the three sticker frames disabled by takePhotoWithSticker and hides the loading
     * view, so the user can pick again. The cycling timer is not restarted.
     */
    internal fun onStickerFailed() {
        AppLog.logDebug("ImitateCameraFragment", "stickerFailed")
        lifecycleScope.launch(Dispatchers.Main) {
            binding.fgInsStyle1.isEnabled = true
            binding.fgInsStyle2.isEnabled = true
            binding.fgInsStyle3.isEnabled = true
            loadingLayoutController.hide()
        }
    }

    /**
     * Disables the sticker frames before the background work so a second tap cannot start another
     * save.
     */
    private fun takePhotoWithSticker() {
        AppLog.logDebug("ImitateCameraFragment", "takePhotoWithSticker")
        binding.fgInsStyle1.isEnabled = false
        binding.fgInsStyle2.isEnabled = false
        binding.fgInsStyle3.isEnabled = false
        // Decoding and saving run off the main thread. The save callback then calls
        // openImageProcessing or onStickerFailed, both of which switch back to Main themselves.
        lifecycleScope.launch(Dispatchers.IO) {

            val resId = when (stickerPosition) {
                0 -> R.drawable.demo_sticker_pho_1

                1 -> R.drawable.demo_sticker_pho_2

                else -> R.drawable.demo_sticker_pho_3
            }
            // A failed decode and a null saved Uri both lead to onStickerFailed.
            BitmapFactory.decodeResource(resources, resId)?.let {
                FileUtil.saveStickerBitmap(it) { uri: Uri? ->
                    uri?.let { savedUri -> openImageProcessing(savedUri, null) } ?: onStickerFailed()
                }
            } ?: onStickerFailed()
        }
    }

    /**
     * Shared exit to ImageProcessingFragment for both paths. It runs on Main because callers may
     * be on IO or collector threads.
     */
    internal fun openImageProcessing(imageUri: Uri, customTaskId: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // cameraType 3 sets a global flag before leaving, and the screen always emits a
            // refresh of 1 to the activity view model.
            if (cameraType == 3) {
                SettingsFlags.flagF = true
            }
            mainViewModel.emitRefresh(1)
            val navBackStack = findNavController().currentBackStack.value
            var index = -1
            // Finds the first cameraFragment entry in the back stack, if any, to decide what to
            // pop.
            for (i in 0 until navBackStack.size) {
                if (navBackStack[i].destination.id == R.id.cameraFragment) {
                    index = i
                    break
                }
            }
            // On the sticker path the face function comes from the chosen preset, and a static
            // source type of "2" is set on ImageProcessingFragment. Other paths need
            // "faceFunction" in the arguments, which ensureFaceFunctionArgs only guarantees for
            // steps 1 and 2.
            val faceFunction = if (handleImgViewModel.step == 5) {
                ImageProcessingFragment.sourceType = "2"
                when (stickerPosition) {
                    0 -> sticker6!!.faceFunction
                    1 -> sticker9!!.faceFunction
                    else -> sticker3!!.faceFunction
                }
            } else {
                requireArguments().getParcelable<FaceFunction>("faceFunction")!!
            }
            val graphicsStyle =
                requireArguments().getSerializable("graphicsStyle") as GraphicsStyle?

            val step = handleImgViewModel.step
            val stickerId = requireArguments().getInt("stickerId", -1)
            val action =
                ImitateCameraFragmentDirections.actionImitateCameraFragmentToImageProcessingFragment(
                    imageUri,
                    customTaskId,
                    faceFunction,
                    graphicsStyle,
                    false,
                    0,
                    stickerId,
                    step
                )
            // If cameraFragment is on the stack and its "level" argument defaults to 1, it is kept
            // and everything above it is popped. Otherwise cameraFragment is popped as well. With
            // no cameraFragment, the action is pushed on top.
            if (index >= 0) {
                val args = navBackStack[index].destination.arguments["level"]
                if (args?.defaultValue == 1) {
                    // Each branch navigates only while this screen is still the current
                    // destination. This stops a second trigger, such as an auto-start racing a
                    // tap, from running an action that no longer belongs to the current
                    // destination.
                    if (findNavController().currentDestination?.id == R.id.imitateCameraFragment) {
                        val navOption = NavOptions.Builder().setPopUpTo(
                            navBackStack[index].destination.id, false, false
                        ).build()
                        findNavController().navigate(action, navOption)
                    }
                } else {
                    if (findNavController().currentDestination?.id == R.id.imitateCameraFragment) {
                        val navOption = NavOptions.Builder().setPopUpTo(
                            navBackStack[index].destination.id, true, false
                        ).build()
                        findNavController().navigate(action, navOption)
                    }
                }
            } else {
                if (findNavController().currentDestination?.id == R.id.imitateCameraFragment) {
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Highlights the frame for stickerPosition and moves the finger animation to the top-start
     * corner of that thumbnail. It also swaps the large preview to the matching demo photo.
     */
    internal fun updateStickerChooseUI() {
        AppLog.logDebug("ImitateCameraFragment", "updateStickerChooseUI stickerPosition=$stickerPosition")
        binding.pagView.pause()
        // Clones the root's current constraints so that only the animation's start and top links
        // change when the set is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        when (stickerPosition) {
            0 -> {
                binding.fgInsStyle1.setBackgroundResource(R.drawable.fg_ins_item_select)
                binding.fgInsStyle2.setBackgroundResource(0)
                binding.fgInsStyle3.setBackgroundResource(0)
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.START,
                    binding.insStyle1.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.TOP,
                    binding.insStyle1.id,
                    ConstraintSet.TOP
                )
                binding.img.setImageResource(R.drawable.demo_sticker_pho_1)
            }

            1 -> {
                binding.fgInsStyle1.setBackgroundResource(0)
                binding.fgInsStyle2.setBackgroundResource(R.drawable.fg_ins_item_select)
                binding.fgInsStyle3.setBackgroundResource(0)
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.START,
                    binding.insStyle2.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.TOP,
                    binding.insStyle2.id,
                    ConstraintSet.TOP
                )
                binding.img.setImageResource(R.drawable.demo_sticker_pho_2)
            }

            else -> {
                binding.fgInsStyle1.setBackgroundResource(0)
                binding.fgInsStyle2.setBackgroundResource(0)
                binding.fgInsStyle3.setBackgroundResource(R.drawable.fg_ins_item_select)
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.START,
                    binding.insStyle3.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.pagView.id,
                    ConstraintSet.TOP,
                    binding.insStyle3.id,
                    ConstraintSet.TOP
                )
                binding.img.setImageResource(R.drawable.demo_sticker_pho_3)
            }
        }

        // The new anchor takes effect only once the cloned set is applied back to the root.
        constraintSet.applyTo(binding.root)

        binding.pagView.path = "assets://demo_video_finger.pag"
        // A repeat count of -1 loops the animation until it is paused or stopped.
        binding.pagView.repeatCount = -1
        binding.pagView.play()
    }

    /**
     * Only closes the face-detect error view if it is showing. Leaving the screen is handled by
     * the back arrow.
     */
    override fun onBackPressed() {
        if (faceDetectErrorController.isShowing) {
            faceDetectErrorController.hide()
        }
    }

    /**
     * Stops everything that would touch binding after the view is gone: the timer, the tick job,
     * the flow collector and the auto-start. It also resets two shared flags and releases the
     * animation's cache.
     */
    override fun onDestroyView() {
        stickerTimer?.cancel()
        stickerChooseJob?.cancel()
        collectJob?.cancel()
        SelectedFragment.setInterAdFlag(false)
        CameraFragment.albumLimit = false
        autoStartJob?.cancel()

        binding.pagView.stop()
        binding.pagView.freeCache()

        super.onDestroyView()
    }

    /**
     * Builds the UI for the path chosen in onCreate, then starts the show report, the auto-start
     * and the optional deeplink banner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While flagB is set, cameraType becomes 4, and that value appears as the entrance in
        // every report from here on.
        if (SettingsFlags.flagB) {
            cameraType = 4
        }

        // Step 3 uses the analyse title, step 5 shows no title, and every other step uses the
        // imitate title.
        binding.tvTitle.text = if (handleImgViewModel.step == 3) {
            getString(R.string.imitate_camera_analyse_title)
        } else if (handleImgViewModel.step == 5) {
            ""
        } else {
            getString(R.string.imitate_camera_title)
        }

        faceDetectErrorController = FaceDetectErrorView(binding.root)

        // The back arrow has three outcomes. Inside the guide graph it goes home with the camera
        // re-enabled. When flagB is set it returns to analyseFragment. Otherwise it adjusts ad and
        // camera flags and navigates up.
        binding.imgBack.setOnClickListener {
            autoStartJob?.cancel()
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    statisticObj = imageId,
                    entrance = cameraType.toString(),
                    operationCode = "novice_camera_click",
                    tab = "2"
                )
            )
            val controller = findNavController()
            // Passes the current step to CameraFragment as its mode before leaving the guide
            // graph.
            if (controller.currentDestination?.parent?.id == R.id.nav_graph_guide) {
                CameraFragment.cameraMode = handleImgViewModel.step
                CameraFragment.captureEnabled = true
                controller.navigate(R.id.action_to_homeViewPagerNavGraph)
                return@setOnClickListener
            }
            // flagB is cleared here, so the analyse return happens once per setting.
            val isFlag = SettingsFlags.flagB
            if (isFlag) {
                CameraFragment.cameraMode = 3
                SettingsFlags.flagB = false
                CameraFragment.captureEnabled = true

                val navController = findNavController()
                val navBackStack = navController.currentBackStack.value
                var index = -1
                for (i in 0 until navBackStack.size) {
                    if (navBackStack[i].destination.id == R.id.analyseFragment) {
                        index = i
                        break
                    }
                }
                // Switches the home screen to tab 2 without animation before popping. The pop
                // targets the first analyseFragment entry and keeps it on the stack.
                val activity = requireActivity() as MainActivity
                val homeFragment = activity.findHomeFragment()
                homeFragment?.setTabPosition(2, false)
                if (index >= 0) {
                    val cameraDestinationId = navBackStack[index].destination.id
                    navController.popBackStack(cameraDestinationId, false)
                }
                return@setOnClickListener
            }
            // An interstitial flag that is set is converted into the third-ad flag. Otherwise a
            // set camera flag lifts the album limit and marks the camera ready.
            if (SelectedFragment.isInterAdFlag()) {
                SelectedFragment.setInterAdFlag(false)
                SelectedFragment.setInterAd3Flag(true)
            } else if (CameraFragment.isCameraFlagSet) {
                CameraFragment.albumLimit = false
                CameraFragment.cameraReady = true
            }
            findNavController().navigateUp()
        }

        // The sticker path hides the take button and sets up the chooser. The model-photo path
        // hides all sticker views and shows the picked photo.
        if (handleImgViewModel.step == 5) {
            binding.viewTake.visibility = View.GONE
            initStickerViews()
        } else {
            // The animation path is set here without a position change, so it plays where the
            // layout places it.
            binding.pagView.path = "assets://demo_video_finger.pag"
            binding.pagView.repeatCount = -1

            binding.insStyle1.visibility = View.GONE
            binding.insStyle2.visibility = View.GONE
            binding.insStyle3.visibility = View.GONE

            binding.fgInsStyle1.visibility = View.GONE
            binding.fgInsStyle2.visibility = View.GONE
            binding.fgInsStyle3.visibility = View.GONE

            // A null imageFile leaves the preview empty and makes both taps do nothing.
            binding.img.load(imageFile) {
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(20f).toFloat()))
            }

            binding.pagView.play()

            binding.viewTake.setOnClickListener {
                autoStartJob?.cancel()
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        statisticObj = imageId,
                        entrance = cameraType.toString(),
                        operationCode = "novice_camera_click",
                        tab = "1"
                    )
                )
                imageFile?.let {
                    processImageUri(it.toUri())
                }
            }
            binding.img.setOnClickListener {
                autoStartJob?.cancel()
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        statisticObj = imageId,
                        entrance = cameraType.toString(),
                        operationCode = "novice_camera_click",
                        tab = "1"
                    )
                )
                imageFile?.let {
                    processImageUri(it.toUri())
                }
            }

            // Only steps 1 and 2 get default face function arguments. Other non-sticker steps must
            // receive "faceFunction" from the caller, or openImageProcessing fails at its !!.
            if (handleImgViewModel.step == 1 || handleImgViewModel.step == 2) {
                ensureFaceFunctionArgs()
            }

            // Collection starts only after the view exists, because the collector drives this
            // fragment's UI. It is kept in collectJob so onDestroyView can stop it.
            collectJob = lifecycleScope.launch {
                handleImgViewModel.imgHandleFlow.collect(HandleImgStateCollector(this@ImitateCameraFragment))
            }
        }
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                statisticObj = imageId,
                entrance = cameraType.toString(),
                operationCode = "novice_camera_show"
            )
        )
        // Runs on both paths. On the sticker path imageFile is null and the sticker logic is used
        // instead.
        scheduleAutoStart(imageFile)

        // The deeplink banner appears at most once while showLibTip stays false, since it is
        // cleared before the banner is set up.
        if (ActivationHelper.isActivated() && showLibTip) {
            showLibTip = false
            binding.layoutDeeplinkBack.visibility = View.VISIBLE
            binding.tvDeeplinkBack.text = LibInit.getSubChannel()
            binding.layoutDeeplinkBack.setOnClickListener {
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        statisticObj = imageId,
                        entrance = cameraType.toString(),
                        operationCode = "novice_camera_click",
                        tab = "4"
                    )
                )
                try {
                    // Opens the channel string as a view intent. Any failure, such as no app able
                    // to handle it, is caught and only printed.
                    val deepyLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(LibInit.getChannel()))
                    startActivity(deepyLinkIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Process-wide state shared by every instance and read by other screens. Values survive after
     * this screen closes.
     */
    companion object {

        /**
         * Set by ensureFaceFunctionArgs when the user has not yet used their own photo.
         */
        var demoMode = false

        /**
         * Sent as the entrance in reports. It is forced to 4 while flagB is set, and a value of 3
         * sets flagF before processing.
         */
        var cameraType = 1

        /**
         * Must be set to true elsewhere for the deeplink banner to show, and each display resets
         * it.
         */
        var showLibTip = false
    }
}
