/*
 * Binds a CameraX preview and image capture to the view lifecycle, sends each photo on by mode,
 * and in sticker mode overlays a face-mesh GL view on the preview. Photos from the shutter or the
 * album go through handlePhoto; sticker mode navigates straight to processing, while every other
 * mode runs face detection, and the step collector calls back into openResult, openSelectedResult,
 * handleResultFile or handleSelectedFile. Screens that opened the camera receive photos, the demo
 * choice or a back press through the previous back stack entry's savedStateHandle. Other screens
 * leave mode and style requests in the companion fields and in MainActivityViewModel, and onResume
 * consumes them once.
 */
package com.elrovik.face.ui.camera

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.animalface.camera.R
import com.elrovik.face.databinding.FragmentCameraBinding
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.InsData
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.PermissionsFragment
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.RotateLoadingView
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshResult
import com.lib.mesh.ImageGlSurfaceView
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import sticker.MultiResultRenderer
import sticker.SecondaryRenderer
import sticker.StickerRenderer

/**
 * The camera tab: CameraX preview, shutter and album, the mode texts (animal 1, AI style 2, looks
 * test 3, gender 4, stickers 5) and the sticker strip. A photo goes through [HandleImgViewModel];
 * [ImgHandleStepCollector] turns its steps into the next screen.
 */
class CameraFragment : BackPressFragment() {

    lateinit var binding: FragmentCameraBinding
    private val args: CameraFragmentArgs by navArgs()
    /**
     * Scoped to the owner that FragmentProvider(this) produces, not necessarily this fragment.
     */
    val cameraViewModel: CameraViewModel by viewModels(FragmentProvider(this))
    /**
     * Built from the store, extras and factory given by the three producers; onResume reads and
     * clears hand-off values in it.
     */
    val mainViewModel: MainActivityViewModel by createViewModelLazy(
        MainActivityViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityCreationExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this)
    )
    private val handleImgViewModel: HandleImgViewModel by viewModels()
    lateinit var faceDetectErrorController: FaceDetectErrorView
    private lateinit var loadingView: RotateLoadingView
    /**
     * Created with the fragment rather than the view, so the selected sticker survives view
     * recreation; its items are rebuilt in each onViewCreated.
     */
    private val insAdapter = InsAdapter()
    /**
     * Cancelled in onDestroyView together with the sticker preview.
     */
    var setResultJob: Job? = null
    private var previewJob: Job? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Starts with the front lens; each flip toggles it and binds the camera again.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    private var faceMesh: FaceMesh? = null
    private var glView: ImageGlSurfaceView<FaceMeshResult>? = null

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which the
     * Activity Result API requires. A cancelled pick gives a null uri and is ignored.
     */
    private val selectPhoto = registerForActivityResult(SelectPhotoContract()) { uri ->
        uri?.let { handlePhoto(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gender argument is applied only while the view model still holds the default, so a
        // gender chosen earlier is kept.
        cameraViewModel.initFromArgs(args)
        if (cameraViewModel.gender == CameraViewModel.DEFAULT_GENDER) cameraViewModel.gender = args.gender
        faceDetectErrorController = FaceDetectErrorView(binding.root)
        loadingView = RotateLoadingView(binding.root)
        // The back arrow is hidden when the args ask for it, or at level 1.
        binding.imgBack.visibility = if (args.hideBackBtn || args.level == 1) View.GONE else View.VISIBLE
        binding.imgBack.setOnClickListener { if (!handBack("backClick", true)) findNavController().navigateUp() }
        binding.imgTake.setOnClickListener { takePhoto() }
        // While albumLimit is true, the album button does nothing.
        binding.imgAlbum.setOnClickListener { if (!albumLimit) selectPhoto.launch(Unit) }
        binding.imgFlip.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            startCamera()
        }
        binding.imgGender.setOnClickListener {
            // Any value other than GENDER_MALE, including the default, becomes male; male becomes
            // female.
            cameraViewModel.gender = if (cameraViewModel.gender == CameraViewModel.GENDER_MALE) CameraViewModel.GENDER_FEMALE else CameraViewModel.GENDER_MALE
            binding.imgGender.isSelected = cameraViewModel.gender == CameraViewModel.GENDER_MALE
        }
        binding.tvBeginnerTutorial.setOnClickListener { openDemoCamera() }
        binding.imgBeginnerTutorial.setOnClickListener { openDemoCamera() }
        binding.btnPermission.setOnClickListener {
            PermissionsFragment.requestPermissions(childFragmentManager, arrayOf(Manifest.permission.CAMERA)) { granted ->
                if (granted) onPermissionGranted()
            }
        }
        // The same text-to-mode map is used again at 584 to mark the selected mode.
        mapOf<TextView, Int>(binding.tvAnimal to 1, binding.tvAiDraw to 2, binding.tvLooksTest to 3, binding.tvGender to 4, binding.tvIns to 5)
            .forEach { (tv, mode) -> tv.setOnClickListener { selectMode(mode) } }

        // Paid versus free is decided with the VIP state at view creation; a VIP change later on
        // does not rebuild the list.
        insAdapter.items = FaceUiHelper.buildStickerList(resources, PrivilegeManager.isVipActive())
        insAdapter.onItemClick = { position, data -> selectSticker(position, data) }
        binding.recyclerViewIns.adapter = insAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            handleImgViewModel.imgHandleFlow.collect(ImgHandleStepCollector(this@CameraFragment))
        }
        // Runs before the permission check, so mode texts and the sticker strip are set even while
        // the camera is still unbound.
        selectMode(cameraViewModel.function ?: 1)
        if (PermissionsFragment.hasPermissions(requireContext(), arrayOf(Manifest.permission.CAMERA))) {
            onPermissionGranted()
        } else {
            binding.layoutPermissionTips.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Hand-offs written by other screens before they return to this tab; the feed's and the pet
        // page's come through HomeViewPagerFragment.applyFaceConfig.
        mainViewModel.selectedId?.let {
            // A pending selectedId is taken once: it becomes launchType, its faceFunction is
            // staged, and the id is cleared so the next resume ignores it.
            launchType = it
            pendingFaceFunction = mainViewModel.faceFunction
            cameraViewModel.faceFunction = mainViewModel.faceFunction
            mainViewModel.selectedId = null
        }
        // launchType wins over cameraMode and both are consumed; launchType 5 with cameraMode 2
        // gives mode 5 and leaves both at 0.
        val mode = if (launchType > 0) launchType else cameraMode
        launchType = 0
        pendingFaceFunction?.let { faceFunction = it }
        pendingFaceFunction = null
        if (mode > 0) {
            cameraMode = 0
            val function = faceFunction
            // In sticker mode a staged style selects the matching sticker before selectMode, so
            // selectMode(5) picks it up as selectedItem; with no match, the old selection stays.
            // In other modes faceFunction stays in the companion.
            if (mode == 5 && function != null) {
                faceFunction = null
                insAdapter.items?.indexOfFirst { it.faceFunction.style == function.style }
                    ?.takeIf { it >= 0 }?.let { insAdapter.selectedIndex = it }
            }
            selectMode(mode)
        }
        // A one-shot request from another screen to enable the shutter again.
        if (captureEnabled) {
            captureEnabled = false
            enableImgTake()
        }
    }

    private fun onPermissionGranted() {
        // This flag gates startCamera, so a flip before permission is granted does nothing.
        cameraViewModel.permissionGranted = true
        binding.layoutPermissionTips.visibility = View.GONE
        startCamera()
    }

    private fun startCamera() {
        if (!cameraViewModel.permissionGranted) return
        val context = requireContext()
        // A device without a camera (or without a CameraX back end) leaves the preview empty.
        try {
            // The provider future completes asynchronously; its listener binds on the main
            // executor, so the views are touched on the UI thread.
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                try {
                    val provider = future.get()
                    val preview = Preview.Builder().build()
                    preview.surfaceProvider = binding.previewView.surfaceProvider
                    imageCapture = ImageCapture.Builder().build()
                    // Unbinding first lets a lens flip replace the old preview and capture use
                    // cases instead of adding to them.
                    provider.unbindAll()
                    // Bound to the view lifecycle, so the camera is released when the view is
                    // destroyed.
                    provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, imageCapture)
                    cameraReady = true
                } catch (e: Exception) {
                    AppLog.logError(TAG, "bind camera failed: $e")
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: Exception) {
            AppLog.logError(TAG, "camera unavailable: $e")
        }
    }

    private fun takePhoto() {
        // No capture happens until the bind at 529 has created the use case.
        val capture = imageCapture ?: return
        // The shutter stays disabled until one of the two callbacks below enables it again, which
        // blocks overlapping captures.
        binding.imgTake.isEnabled = false
        // The file name is the current time in milliseconds, in the app's cache directory.
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    enableImgTake()
                    handlePhoto(Uri.fromFile(file))
                }

                override fun onError(exception: ImageCaptureException) {
                    AppLog.logError(TAG, "takePicture failed: $exception")
                    enableImgTake()
                }
            })
    }

    private fun handlePhoto(uri: Uri) {
        // Stickers are drawn on the face in the processing step; the other modes check the face first.
        if (cameraViewModel.function == 5) {
            openResult(uri, null)
            return
        }
        loadingView.show()
        // Without a function the step is 1, the animal mode; the detection result comes back
        // through imgHandleFlow and ImgHandleStepCollector.
        handleImgViewModel.step = cameraViewModel.function ?: 1
        handleImgViewModel.faceState = cameraViewModel.gender
        handleImgViewModel.faceDetectWithCheck(uri)
    }

    private fun selectMode(mode: Int) {
        cameraViewModel.function = mode
        // Mode 2 keeps the current style if GraphicsStyle knows it and otherwise uses Auto; a
        // style findByDes does not know becomes Auto.des. Mode 3 keeps whatever faceFunction was
        // already there, and mode 5 takes the selected sticker's, or null.
        cameraViewModel.faceFunction = when (mode) {
            1 -> FaceFunction(FaceFunction.TYPE_ANIMAL, "")
            2 -> FaceFunction(FaceFunction.TYPE_ANIMAL_2, cameraViewModel.faceFunction?.style?.takeIf { GraphicsStyle.findByDes(it) != null } ?: GraphicsStyle.Auto.des)
            4 -> FaceFunction(FaceFunction.TYPE_GENDER, "")
            5 -> insAdapter.selectedItem?.faceFunction
            else -> cameraViewModel.faceFunction
        }
        // Null when there is no faceFunction or GraphicsStyle does not know its style.
        cameraViewModel.graphicsStyle = cameraViewModel.faceFunction?.style?.let { GraphicsStyle.findByDes(it) }
        mapOf(binding.tvAnimal to 1, binding.tvAiDraw to 2, binding.tvLooksTest to 3, binding.tvGender to 4, binding.tvIns to 5)
            .forEach { (tv, m) -> tv.isSelected = m == mode }
        binding.layoutGender.visibility = if (mode == 3) View.VISIBLE else View.GONE
        binding.recyclerViewIns.visibility = if (mode == 5) View.VISIBLE else View.GONE
        // Leaving sticker mode releases the face mesh and removes the GL view.
        if (mode == 5) startStickerPreview() else stopStickerPreview()
    }

    private fun selectSticker(position: Int, data: InsData) {
        // A paid sticker without VIP opens the subscription scene "11" and leaves the current
        // selection unchanged.
        if (!data.isFree && !PrivilegeManager.isVipActive()) {
            (requireActivity() as MainActivity).navigateSubScene("11", lifecycleScope, lifecycle, onFinish = CheckSubCallback(this))
            return
        }
        insAdapter.selectedIndex = position
        insAdapter.notifyDataSetChanged()
        cameraViewModel.faceFunction = data.faceFunction
        // Restarts the preview so the renderers use the new sticker's images.
        startStickerPreview()
    }

    /**
     * No paywall could be shown for a paid sticker: the selection stays on a free one.
     */
    fun handleNoSubscription() {
        // With no free item the index is -1 and nothing changes; a free item passes
        // selectSticker's paid check, so it is selected at once.
        val free = insAdapter.items?.indexOfFirst { it.isFree } ?: -1
        if (free >= 0) selectSticker(free, insAdapter.items!![free])
    }

    private fun startStickerPreview() {
        // Stopping first ensures only one face mesh and one GL view exist at a time.
        stopStickerPreview()
        val data = insAdapter.selectedItem ?: return
        val mesh = createFaceMesh()
        // The GL view uses the mesh's GL context and version, so it can draw the mesh's results.
        val view = ImageGlSurfaceView<FaceMeshResult>(requireContext(), mesh.glContext, mesh.glMajorVersion)
        val sticker = StickerRenderer(data.sticker)
        val secondary = SecondaryRenderer(data.sticker2)
        // Both renderers get their flag set unless the sticker's style is STYLE_INS_STICKER_NO.
        if (data.faceFunction.style != FaceFunction.STYLE_INS_STICKER_NO) {
            sticker.setFlag(true)
            secondary.setFlag(true)
        }
        view.setSolutionResultRenderer(MultiResultRenderer(listOf(sticker, secondary)))
        // Each mesh result is handed to the view, which then renders again.
        mesh.setResultListener { result ->
            view.setFrameResult(result, false)
            view.requestRender()
        }
        faceMesh = mesh
        glView = view
        binding.previewDisplayLayout.addView(view)
        // The loop runs until previewJob is cancelled, either by stopStickerPreview or by the view
        // lifecycle ending.
        previewJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) animalPreViewLoop()
        }
    }

    private fun stopStickerPreview() {
        // Each step skips work when its field is already null, so calling this with no preview
        // running changes nothing.
        previewJob?.cancel()
        faceMesh?.close()
        faceMesh = null
        glView?.let { binding.previewDisplayLayout.removeView(it) }
        glView = null
    }

    /**
     * Feeds the current preview frame to the face mesh, whose result draws the sticker over it.
     */
    suspend fun renderAnimalPreview() {
        // PreviewView returns a null bitmap until the preview is streaming; such frames are
        // skipped.
        val frame: Bitmap? = binding.previewView.bitmap
        if (frame != null) faceMesh?.send(frame)
        // The 100 ms delay limits this to about ten frames per second.
        delay(PREVIEW_INTERVAL_MS)
    }

    private fun openDemoCamera() {
        // When the analyse start screen opened the camera, the demo choice is handed back to it
        // instead of opening the demo camera.
        if (handBack("isUseDemoModel", true)) return
        isCameraFlagSet = true
        findNavController().navigate(
            CameraFragmentDirections.actionCameraFragmentToImitateCameraFragment(
                gender = cameraViewModel.gender,
                function = cameraViewModel.function ?: 1,
                faceFunction = cameraViewModel.faceFunction,
                graphicsStyle = cameraViewModel.graphicsStyle
            )
        )
    }

    fun hideLoading() {
        loadingView.hide()
    }

    fun openResult(uri: Uri, imgUrl: String?) {
        // Without a faceFunction nothing opens.
        val faceFunction = cameraViewModel.faceFunction ?: return
        // Navigation happens only while the camera is still the current destination, so a result
        // arriving after it has left does nothing.
        if (findNavController().currentDestination?.id != R.id.cameraFragment) return
        // Outside sticker mode, or with no sticker selected, the sticker id is -1.
        val stickerId = if (cameraViewModel.function == 5) insAdapter.selectedItem?.stickerResId ?: -1 else -1
        // The same arguments as the demo camera's action, under this screen's action id.
        val action = ImitateCameraFragmentDirections.actionImitateCameraFragmentToImageProcessingFragment(
            uri, imgUrl, faceFunction, cameraViewModel.graphicsStyle, false, 1, stickerId, cameraViewModel.function ?: 1
        )
        // Uses the Directions' bundle with this screen's own action id.
        findNavController().navigate(R.id.action_cameraFragment_to_imageProcessingFragment, action.arguments)
    }

    /**
     * A photo asked for by the feed (function 10) goes back to it with its uploaded url.
     */
    fun openSelectedResult(uri: Uri, imgUrl: String) {
        // With no previous entry nothing is stored, but navigateUp still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("uri", uri)
            set("imgUrl", imgUrl)
        }
        findNavController().navigateUp()
    }

    /**
     * The looks test (function 3) hands its checked photo to the analyse start screen.
     */
    fun handleResultFile(file: File?) {
        // A null file is ignored. If the analyse start opened the camera it gets the file back;
        // otherwise the photo fades out over 300 ms and AnimationEndListener continues.
        file ?: return
        if (handBack("file", file)) return
        binding.imgPhotoAnimate.visibility = View.VISIBLE
        binding.imgPhotoAnimate.setImageURI(Uri.fromFile(file))
        binding.imgPhotoAnimate.animate().alpha(0f).setDuration(300)
            .setListener(AnimationEndListener(this, file)).start()
    }

    /**
     * A photo asked for by the face quiz (function 11) goes back to it.
     */
    fun handleSelectedFile(file: File) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("file", file)
        findNavController().navigateUp()
    }

    /**
     * Opened by the analyse start, the camera hands its photo, demo choice or back to it under [key]
     * and returns there; false when another screen opened it.
     */
    private fun handBack(key: String, value: Any): Boolean {
        // Only a previous entry that is analyseStartFragment counts; with any other opener,
        // nothing is stored and the method returns false.
        val start = findNavController().previousBackStackEntry?.takeIf { it.destination.id == R.id.analyseStartFragment } ?: return false
        start.savedStateHandle[key] = value
        findNavController().navigateUp()
        return true
    }

    override fun onBackPressed() {
        // Back first closes the face detection error view and only goes back when that view is not
        // showing.
        if (faceDetectErrorController.isShowing) {
            faceDetectErrorController.hide()
        } else if (!handBack("backClick", true)) {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Releases the sticker preview and the pending result job along with the view.
        stopStickerPreview()
        setResultJob?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CameraFragment"
        private const val PREVIEW_INTERVAL_MS = 100L

        /** Mode to switch to when the tab is shown again (written by result and guide screens). */
        var cameraMode = 0
        var captureEnabled = false
        var faceFunction: FaceFunction? = null
        var pendingFaceFunction: FaceFunction? = null
        var launchType = 0
        /** While true the album button does nothing. */
        var albumLimit = false
        /**
         * Set to true after a successful camera bind.
         */
        var cameraReady = false
        /**
         * Set to true just before the demo camera opens.
         */
        var isCameraFlagSet = false
    }
}
