/*
 * Presents the share dialog for one face analysis result: it builds a looping PAG animation from
 * the result plus its dress and hairstyle guide data, and lets the user share or save a rendered
 * MP4 once that file is ready. The result comes serialized in the arguments; without it the dialog
 * switches to a prompt whose button dismisses through dismissListener. The progress, render-state,
 * guide-flow and share-list hooks run only if setViewModel was called before onViewCreated,
 * because every use goes through the nullable viewModel. Jobs are launched in the fragment's
 * lifecycleScope and cancelled together in onDestroyView. onResume polls a static flag on
 * MainActivity so the dialog closes itself after a completed external share.
 */
package com.elrovik.face.ui.analyse

import android.Manifest
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import coil.load
import coil.transform.RoundedCornersTransformation

import com.elrovik.face.databinding.DialogFragmentShareBinding
import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PermissionsFragment
import com.elrovik.face.ui.ShareBean
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText

class ShareDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Stores the result under the "looksTypeResult" key that the lazy looksTypeResult property
         * reads back. Passing null is allowed and selects the no-result layout in onViewCreated.
         */
        fun newInstance(looksTypeResult: LooksTypeResult?): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("looksTypeResult", looksTypeResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and used by every later callback, including onPause and onResume, so
     * none of them may run before the view is inflated.
     */
    internal lateinit var binding: DialogFragmentShareBinding
    /**
     * Tracks which of the two card sizes toggleCardSize last applied; false means the next toggle
     * enlarges the card.
     */
    private var expanded = false
    /**
     * Coordinates of the last ACTION_DOWN on scrollView, compared on ACTION_UP to tell a tap from
     * a scroll.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * One line is picked at random for text layer 53 each time the animation is rebuilt, so the
     * emoji row can change between rebuilds.
     */
    private val emojis = listOf(
        "🦊 🐶 🐱 🐰 🐷",
        "🐸  🦢 🐠  🐏  🐺",
        "🐦  🦌  🦊  🐍  🐰",
    )

    /**
     * Invoked with an empty string just before the dialog dismisses itself through
     * dismissWithListener.
     */
    private var dismissListener: ((String) -> Unit)? = null
    /**
     * Invoked with an empty string after onResume finds that a share succeeded and closes the
     * dialog.
     */
    private var resumeListener: ((String) -> Unit)? = null

    internal var viewModel: FaceAnalyseResultViewModel? = null
    /**
     * These jobs belong to the fragment's lifecycleScope rather than to the view lifecycle, so
     * onDestroyView must cancel them or they would keep collecting after the binding's views are
     * gone.
     */
    private var videoJob: Job? = null
    private var videoProgressJob: Job? = null
    private var videoStatusJob: Job? = null
    private var countDownTimer: CountDownTimer? = null

    private var adapterJob: Job? = null
    private var saveJob: Job? = null
    private var downloadJob: Job? = null
    private var collectJob: Job? = null

    private var animatorSet: AnimatorSet? = null
    /**
     * Lazy, so the Bundle is read once on first access, which happens no earlier than
     * onViewCreated. It stays null whenever newInstance got null or the arguments are missing.
     */
    private val looksTypeResult: LooksTypeResult? by lazy {
        arguments?.getSerializable("looksTypeResult") as LooksTypeResult?
    }
    /**
     * Picks the storage permission by API level: READ_MEDIA_VIDEO from API 33,
     * READ_EXTERNAL_STORAGE from API 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. downloadVideo
     * checks and requests the same array.
     */
    private var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the dialog's layout params come from the dialog window and
        // not from a container.
        binding = DialogFragmentShareBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag means that on a rebuilt view the first tap on the card enlarges it
        // again.
        expanded = false
        videoJob?.cancel()
        videoProgressJob?.cancel()
        videoStatusJob?.cancel()
        adapterJob?.cancel()
        animatorSet?.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
        // Stops the view model's video render as well, so its progress and state listeners set in
        // onViewCreated stop firing at a destroyed binding.
        viewModel?.cancelRenderJob()
        saveJob?.cancel()
        downloadJob?.cancel()
        collectJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the animation while the dialog is not in the foreground; onResume restarts it.
        binding.pagImageView.pause()
    }

    override fun onResume() {
        super.onResume()
        // The check avoids calling play on an animation that is already running.
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
        // The 500 ms delay gives the share flow time to set MainActivity.shareSucceeded after
        // control returns. Because isResumed is rechecked when the delay ends, a dialog that
        // paused again in between is left open.
        binding.pagImageView.postDelayed({
            if (MainActivity.shareSucceeded && isResumed) {
                // The static flag is cleared before anything else so a later resume, here or in
                // another instance, does not handle the same share twice.
                MainActivity.shareSucceeded = false
                lifecycleScope.launch {
                    postShareSuccess()
                }
                dismissAllowingStateLoss()
                resumeListener?.invoke("")
            }
        }, 500)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding.view acts as the dismiss area: tapping it closes the dialog without calling
        // dismissListener.
        binding.view.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Movement of less than 5 px on both axes between down and up counts as a tap. Example:
        // down at (100, 200) and up at (103, 204) hides llShare; up at (100, 210) moves 10 px
        // vertically, so the panel stays.
        binding.scrollView.setOnTouchListener { _, event ->
            val moveBuffer = 5
            val currentY = event.getY()
            val currentX = event.getX()
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = currentX
                    touchDownY = currentY
                }

                MotionEvent.ACTION_UP -> {
                    if (abs(currentY - touchDownY) < moveBuffer && abs(currentX - touchDownX) < moveBuffer) {
                        // 检测到纯点击事件
                        binding.llShare.visibility = View.GONE
                    }

                }
            }
            false // 返回false以允许滚动事件继续传递
        }
        binding.imgClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        binding.btnShare.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The button text equals go_test only in the no-result layout set below, so in
                // that case the button closes the dialog through dismissListener instead of
                // opening the share panel.
                if (binding.btnShare.text == getString(R.string.go_test)) {
                    dismissWithListener()
                } else {
                    // The share panel opens only once the preview card is visible, which happens
                    // only after the video file is ready.
                    if (binding.cardView.visibility == View.VISIBLE) {
                        binding.llShare.visibility = View.VISIBLE
                    }
                }
            }
        })

        looksTypeResult?.let { looksTypeResult ->
            binding.ivImg.load(File(looksTypeResult.imgPath)) {
                // Rounds the corners of the thumbnail by 12 dp, converted to pixels.
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(12f).toFloat()))
            }

            // Derives the video name from the image file name. Example: imgPath "/x/y/face_7.jpg"
            // gives "face_7.mp4". If the name has no dot, the whole name is kept.
            val shareVideoFile =
                FileUtil.getShareVideoFile("${looksTypeResult.imgPath.substringAfterLast("/").substringBeforeLast(".")}.mp4")
            // The preferences flag is keyed by the video's full path. A file that exists without
            // this flag being true is not treated as ready, so the progress view is shown instead.
            val saveVideoSucceeded = SharedPrefsUtil.getBooleanWithDefault(shareVideoFile.path, false)
            if (shareVideoFile.exists() && saveVideoSucceeded) {
                // A finished video has its progress set to full, and the animation is built right
                // away instead of waiting for a render.
                binding.btnShare.process = 1f
                showVideo()
                binding.csSaveProgress.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE
            } else {
                // Until the video is ready, the progress view is shown and the card is hidden,
                // which also disables every share button and the share panel.
                binding.csSaveProgress.visibility = View.VISIBLE
                binding.cardView.visibility = View.GONE
            }

            // 点击 TikTok
            binding.ivShareTiktok.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    // All three share actions require both the visible card and the file on disk.
                    // A file deleted after the card appeared makes the tap do nothing.
                    if (binding.cardView.visibility == View.VISIBLE) {
                        if (shareVideoFile.exists()) {
                            val activity = requireActivity() as MainActivity
                            val uri = shareVideoFile.toUri()
                            // The second argument is true for this button and false for the
                            // system-share button below; that is the only difference between the
                            // two handlers.
                            activity.launchShareIntent(uri, true)
                        }
                    }
                }
            })
            // 点击系统分享
            binding.ivShareSystem.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    if (binding.cardView.visibility == View.VISIBLE) {
                        if (shareVideoFile.exists()) {
                            val activity = requireActivity() as MainActivity
                            val uri = shareVideoFile.toUri()
                            activity.launchShareIntent(uri, false)
                        }
                    }
                }
            })
            // 点击下载
            binding.ivShareDownload.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    if (binding.cardView.visibility == View.VISIBLE) {
                        if (shareVideoFile.exists()) {
                            // The file's existence is checked here, so downloadVideo receives only
                            // a file that is present.
                            downloadVideo(shareVideoFile)
                        }
                    }
                }
            })

            // Each progress value is applied 50 ms later on the UI thread via the view's queue,
            // and the same value goes to both the progress bar and the share button.
            viewModel?.setProgressListener { progress ->
                binding.progressBar.postDelayed({
                    binding.progressBar.process = progress
                    binding.btnShare.process = progress
                }, 50)
            }
            // The render-state callback may come from outside the main flow, so the visibility
            // update is launched as a coroutine in lifecycleScope.
            viewModel?.setVideoStateListenerExtra { isSuccess ->
                lifecycleScope.launch {
                    launchShareVisibility(isSuccess, this@ShareDialogFragment)
                }
            }
        } ?: run {
            // Layout for a dialog opened without a result: no card, no progress, and a full share
            // button relabelled go_test so that both it and tvTest dismiss through
            // dismissListener.
            binding.llNoVideo.visibility = View.VISIBLE
            binding.csSaveProgress.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            binding.btnShare.process = 1f
            binding.btnShare.text = getString(R.string.go_test)
            binding.tvTest.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    dismissWithListener()
                }
            })
        }

        // Chooses one of three states for the message banner: hidden for an active VIP, a
        // countdown while an hourly privilege is active, or the share-to-earn message group
        // otherwise.
        if (PrivilegeManager.isVipActive()) {
            binding.llMessage.visibility = View.GONE
        } else {
            if (PrivilegeManager.isHourPrivilegeActive()) {
                binding.tvMessage.text = getString(R.string.currently_reward_state)
                binding.llMessage.visibility = View.VISIBLE
                binding.csCountDown.visibility = View.VISIBLE
                binding.groupMessage.visibility = View.GONE

                val duration = PrivilegeManager.getPrivilegeRemainingMillis()
                // The timer reference is kept so onDestroyView can cancel it and clear the field.
                countDownTimer = CountdownTimer(duration, this).start()
            } else {
                binding.llMessage.visibility = View.VISIBLE
                binding.csCountDown.visibility = View.GONE
                binding.groupMessage.visibility = View.VISIBLE

            }
        }

        // Deferred with post so the gradients are applied after onViewCreated has returned and the
        // text views have had a chance to be laid out.
        binding.tvMessage.post {
            applyTextGradients() // 调用方法应用渐变
        }
        // Two full-width ideographic spaces are prepended as a first-line indent.
        binding.tvMessage1.text =
            "\u3000\u3000" + getString(R.string.share_your_video_on_social_media)
        binding.tvMessage2.text =
            "\u3000\u3000" + getString(R.string.get_it_after_successful_sharing)


        // 预览卡片点击放大缩小
        binding.cardView.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The resize is posted so the layout change runs after the click has been handled.
                binding.cardView.post {
                    toggleCardSize()
                }
            }

        })
        lifecycleScope.launch {
            // Asks the view model to load the share list; the rows arrive through shareF, which
            // adapterJob collects below.
            viewModel?.getShareList()
        }
        val adapter = ShareAdapter()
        binding.recyclerViewList.adapter = adapter
        // Opens the link of the tapped row in a browser. A missing item, text1, link or context
        // ends the handler silently.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.text1?.let { detail ->
                detail.link?.let { url ->
                    context?.let {
                        AppUtil.openUrlInBrowser(it, url)
                    }
                }
            }
        }
        adapterJob = lifecycleScope.launch {
            viewModel?.let { viewModel ->
                val list = viewModel.shareF
                // Each emission is merged into the adapter: an entry is added only when no current
                // item has the same media_url, so repeated emissions do not duplicate rows and
                // existing rows are never removed.
                list?.collect(object : FlowCollector<List<ShareBean>> {
                    override suspend fun emit(value: List<ShareBean>) {
                        value.forEach { share ->
                            if (!adapter.items.any { it.media_url == share.media_url }) {
                                adapter.add(share)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun applyTextGradients() {
        // Applies the same two-stop gradient to all four headline text views.
        binding.tvMessage.setGradientColor(arrayOf("#FF7EE9", "#76DDFF"))
        binding.tvMessage3.setGradientColor(arrayOf("#FF7EE9", "#76DDFF"))
        binding.tvMessage4.setGradientColor(arrayOf("#FF7EE9", "#76DDFF"))
        binding.tvMessage5.setGradientColor(arrayOf("#FF7EE9", "#76DDFF"))

    }

    /**
     * Switches the card between 140 x 220 dp and 270 x 480 dp and swaps the scale icon to match.
     * The layout params are reassigned so the new size is requested.
     */
    private fun toggleCardSize() {
        if (expanded) {
            expanded = false
            binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                width = AppUtil.dpToPxInt(140f)
                height = AppUtil.dpToPxInt(220f)
            }
            binding.ivScale.load(R.drawable.ic_expand)

        } else {
            expanded = true
            binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                width = AppUtil.dpToPxInt(270f)
                height = AppUtil.dpToPxInt(480f)
            }
            binding.ivScale.load(R.drawable.ic_collapsed)
        }
    }

    fun downloadVideo(file: File) {
        // With permission already granted it saves at once; otherwise it asks through a
        // PermissionsFragment attached to childFragmentManager and either saves or shows a toast,
        // depending on the result.
        if (hasStoragePermission()) {
            saveVideoToGallery(requireContext(), file)
        } else {
            PermissionsFragment.requestPermissions(
                childFragmentManager,
                permissions
            ) { isGranted ->
                if (isGranted) {
                    saveVideoToGallery(requireContext(), file)
                } else {
                    showNoPermissionUI()
                }
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        return PermissionsFragment.hasPermissions(requireContext(), permissions)
    }

    fun dismissWithListener() {
        // The listener runs before dismissal, while the fragment is still attached.
        dismissListener?.invoke("")
        dismissAllowingStateLoss()
    }

    fun saveVideoToGallery(context: Context, file: File) {
        AppLog.instance.logDebug("FaceAnimalResultFragment", "saveVideoToGallery")
        // 保存视频到相册的逻辑
        lifecycleScope.launch(Dispatchers.Main) {
            saveVideoToGalleryAction(file, context)
        }
    }

    fun setResumeListener(listener: (String) -> Unit) {
        resumeListener = listener
    }

    fun setDismissListener(listener: (String) -> Unit) {
        dismissListener = listener
    }

    /**
     * Needs to be called before the view is created, since onViewCreated reads the view model only
     * once to register listeners and start collectors.
     */
    fun setViewModel(viewModel: FaceAnalyseResultViewModel) {
        this.viewModel = viewModel
    }

    fun showNoPermissionUI() {
        // 显示无权限UI的逻辑
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                R.string.pls_allow_storage_permissions,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /*
     * 显示视频
     */
    internal fun showVideo() {
        // Every guide row goes to the preview: a row without a try-on result shows its model image.
        // The preview collects first: a list the database has ready is emitted at once.
        // Every emission from either guide flow rebuilds and restarts the whole PAG composition
        // from the latest pair. Once both flows have emitted, nothing is built until then.
        videoProgressJob = lifecycleScope.launch {
            // combine needs one value from each guide flow before it emits, so the animation is
            // not built until both lists have been delivered at least once.
            viewModel?.dressGuideDataListShareF?.combine(
                viewModel!!.hairstyleGuideDataListShareF
            ) { a, b ->
                Pair(a, b)
            }
                ?.collect {
                    it.let { data ->
                        AppLog.instance.logDebug("FaceAnimalResultFragment", "合成数据量=${data.first?.size}")
                        setupPagAnimation(data.first ?: emptyList(), data.second ?: emptyList())
                    }
                }
        }
        // flowOn moves only the upstream of the dress flow to the IO dispatcher; the collector
        // still runs in lifecycleScope on the main thread. This and the next launch need a
        // non-null looksTypeResult, or the !! throws.
        videoJob = lifecycleScope.launch {
            viewModel?.getDressGuideFlow(looksTypeResult!!.imgPath)
                ?.flowOn(Dispatchers.IO)
                ?.collect(ShowVideoFlowCollectorOne(this@ShareDialogFragment))
        }
        videoStatusJob = lifecycleScope.launch {
            viewModel?.getHairstyleGuideFlow(looksTypeResult!!.imgPath)
                ?.flowOn(Dispatchers.IO)
                ?.collect(ShowVideoFlowCollectorTwo(this@ShareDialogFragment))

        }
    }

    /**
     * Fills the bundled PAG template with the result's texts and images and starts it looping on
     * pagImageView. It needs at least three dress entries and four hairstyle entries; fewer
     * entries make the indexing below throw IndexOutOfBoundsException.
     */
    private fun setupPagAnimation(
        dressGuideDataList: List<DressGuideData>,
        hairstyleGuideDataList: List<HairstyleGuideData>
    ) {
        // 3 = zoom, crop to fill
        binding.pagImageView.setScaleMode(3)

        // The asset is loaded again on each call, so replacements from an earlier emission never
        // carry into the next one.
        val pagFile = PAGFile.Load(resources.assets, "analyse_camera.pag")
        // Text layers 0 to 54 are visited, but only the listed indices are replaced. Layers such
        // as 12, 15, 18, 21, 24 and 27 keep the text stored in the asset.
        for (i in 0 until 55) {
            when (i) {
                0 -> {
                    // Each slot fetches the layer's existing PAGText and changes only its text, so
                    // the font and style from the template are kept.
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.share_download)
                    pagFile.replaceText(i, text)
                }

                1 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t5)
                    pagFile.replaceText(i, text)
                }

                2 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t4_4)
                    pagFile.replaceText(i, text)
                }

                3 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t4_2)
                    pagFile.replaceText(i, text)
                }

                4 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t4_3)
                    pagFile.replaceText(i, text)
                }

                5 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t4_1)
                    pagFile.replaceText(i, text)
                }

                6 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Maps looksType values 0 to 11 to a string each. Any other value leaves the
                    // template's text unchanged, although the layer is still written back.
                    when (looksTypeResult!!.looksType) {
                        0 -> {
                            text.text = getString(R.string.tt_template_t3_cat)
                        }

                        1 -> {
                            text.text = getString(R.string.tt_template_t3_fox)
                        }

                        2 -> {
                            text.text = getString(R.string.tt_template_t3_dog)
                        }

                        3 -> {
                            text.text = getString(R.string.tt_template_t3_wolf)
                        }

                        4 -> {
                            text.text = getString(R.string.tt_template_t3_catfish)
                        }

                        5 -> {
                            text.text = getString(R.string.tt_template_t3_pig)
                        }

                        6 -> {
                            text.text = getString(R.string.tt_template_t3_bird)
                        }

                        7 -> {
                            text.text = getString(R.string.tt_template_t3_frog)
                        }

                        8 -> {
                            text.text = getString(R.string.tt_template_t3_deer)
                        }

                        9 -> {
                            text.text = getString(R.string.tt_template_t3_rabbit)
                        }

                        10 -> {
                            text.text = getString(R.string.tt_template_t3_swan)
                        }

                        11 -> {
                            text.text = getString(R.string.tt_template_t3_snake)
                        }
                    }
                    pagFile.replaceText(i, text)
                }

                7 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fitting_guide)
                    pagFile.replaceText(i, text)
                }
                8 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.hair_guide)
                    pagFile.replaceText(i, text)
                }
                9 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.makeup_guide)
                    pagFile.replaceText(i, text)
                }
                10 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Hairstyle slots run in reverse order: entry 2 fills layers 10 and 11, entry
                    // 1 fills 13 and 14, and entry 0 fills 16 and 17.
                    text.text = hairstyleGuideDataList[2].hairstyleName
                    pagFile.replaceText(i, text)
                }

                11 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Fit text is the fit_ string followed by the number and a percent sign.
                    // Example: fit 87 gives fit_ + "87%".
                    text.text = getString(R.string.fit_) + hairstyleGuideDataList[2].fit + "%"
                    pagFile.replaceText(i, text)
                }

                13 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = hairstyleGuideDataList[1].hairstyleName
                    pagFile.replaceText(i, text)
                }

                14 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fit_) + hairstyleGuideDataList[1].fit + "%"
                    pagFile.replaceText(i, text)
                }

                16 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = hairstyleGuideDataList[0].hairstyleName
                    pagFile.replaceText(i, text)
                }

                17 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fit_) + hairstyleGuideDataList[0].fit + "%"
                    pagFile.replaceText(i, text)
                }

                19 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Dress slots are reversed the same way: entry 2 fills layers 19 and 20, entry
                    // 1 fills 22 and 23, and entry 0 fills 25 and 26.
                    text.text = dressGuideDataList[2].dressName
                    pagFile.replaceText(i, text)
                }

                20 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fit_) + dressGuideDataList[2].fit + "%"
                    pagFile.replaceText(i, text)
                }

                22 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = dressGuideDataList[1].dressName
                    pagFile.replaceText(i, text)
                }

                23 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fit_) + dressGuideDataList[1].fit + "%"
                    pagFile.replaceText(i, text)
                }

                25 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = dressGuideDataList[0].dressName
                    pagFile.replaceText(i, text)
                }

                26 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.fit_) + dressGuideDataList[0].fit + "%"
                    pagFile.replaceText(i, text)
                }

                28 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeTextDes
                    pagFile.replaceText(i, text)
                }

                29 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // The eye names and values are placed out of order: Eye2 goes to 29 and 43,
                    // Eye3 to 34 and 42, and Eye1 to 35 and 44.
                    text.text = looksTypeResult!!.looksTypeEye2
                    pagFile.replaceText(i, text)
                }

                30 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.nose)
                    pagFile.replaceText(i, text)
                }
                31 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.mouth)
                    pagFile.replaceText(i, text)
                }
                32 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.face)
                    pagFile.replaceText(i, text)
                }
                33 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.eye)
                    pagFile.replaceText(i, text)
                }

                34 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeEye3
                    pagFile.replaceText(i, text)
                }

                35 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeEye1
                    pagFile.replaceText(i, text)
                }

                36 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Attributes are reversed across layers: attribute3 goes to 36 and its value
                    // to 39, down to attribute1 at 38 and its value at 41.
                    text.text = looksTypeResult!!.attribute3
                    pagFile.replaceText(i, text)
                }
                37 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.attribute2
                    pagFile.replaceText(i, text)
                }
                38 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.attribute1
                    pagFile.replaceText(i, text)
                }
                39 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.attributeValue3.toString()
                    pagFile.replaceText(i, text)
                }
                40 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.attributeValue2.toString()
                    pagFile.replaceText(i, text)
                }
                41 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.attributeValue1.toString()
                    pagFile.replaceText(i, text)
                }
                42 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeEye3Value
                    pagFile.replaceText(i, text)
                }
                43 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeEye2Value
                    pagFile.replaceText(i, text)
                }
                44 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeEye1Value
                    pagFile.replaceText(i, text)
                }
                45 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    // Layers 45 and 46 both get looksTypeText.
                    text.text = looksTypeResult!!.looksTypeText
                    pagFile.replaceText(i, text)
                }
                46 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = looksTypeResult!!.looksTypeText
                    pagFile.replaceText(i, text)
                }

                47 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.analyse_complete)
                    pagFile.replaceText(i, text)
                }

                48 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text =
                        getString(R.string.tt_template_t2)
                    pagFile.replaceText(i, text)
                }

                49 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.chose_face)
                    pagFile.replaceText(i, text)
                }
                50 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.chose_lip)
                    pagFile.replaceText(i, text)
                }
                51 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.chose_nose)
                    pagFile.replaceText(i, text)
                }
                52 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.chose_eye)
                    pagFile.replaceText(i, text)
                }

                53 -> {
                    val text: PAGText = pagFile.getTextData(i)

                    // Shuffles a copy of the three emoji lines and takes the first, which gives a
                    // uniform random pick.
                    text.text = emojis.shuffled().take(1)[0]
                    pagFile.replaceText(i, text)
                }

                54 -> {
                    val text: PAGText = pagFile.getTextData(i)
                    text.text = getString(R.string.tt_template_t1)
                    pagFile.replaceText(i, text)
                }
            }
        }


        // PAGFile 中的图片替换
        for (i in 0 until 26) {
            // 替换图片
            when (i) {
                0 -> {
                    // Slot 0 always shows a bundled drawable converted to a bitmap, whatever the
                    // guide data holds.
                    var drawable =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_google) }
                    var bitmap = drawable?.toBitmapOrNull()
                    val pagImage = PAGImage.FromBitmap(bitmap)
                    pagFile.replaceImage(0, pagImage)
                }

                1 -> {
                    // A guide entry with a try-on result path is loaded from that file; otherwise
                    // its model drawable is converted to a bitmap. Dress entries 2, 1 and 0 go to
                    // image slots 1, 2 and 3.
                    if (dressGuideDataList[2].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            1,
                            PAGImage.FromPath(dressGuideDataList[2].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                dressGuideDataList[2].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(1, pagImage)
                    }
                }

                2 -> {
                    if (dressGuideDataList[1].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            2,
                            PAGImage.FromPath(dressGuideDataList[1].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                dressGuideDataList[1].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(2, pagImage)
                    }
                }

                3 -> {
                    if (dressGuideDataList[0].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            3,
                            PAGImage.FromPath(dressGuideDataList[0].resultImgPath)
                        )
                    } else {

                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                dressGuideDataList[0].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(3, pagImage)
                    }
                }

                4 -> {
                    // Image slots 4 to 7 take hairstyle entries 3 down to 0, which is why four
                    // hairstyle entries are needed even though the texts use only three.
                    if (hairstyleGuideDataList[3].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            4,
                            PAGImage.FromPath(hairstyleGuideDataList[3].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                hairstyleGuideDataList[3].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(4, pagImage)
                    }
                }

                5 -> {
                    if (hairstyleGuideDataList[2].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            5,
                            PAGImage.FromPath(hairstyleGuideDataList[2].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                hairstyleGuideDataList[2].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(5, pagImage)
                    }
                }

                6 -> {
                    if (hairstyleGuideDataList[1].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            6,
                            PAGImage.FromPath(hairstyleGuideDataList[1].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                hairstyleGuideDataList[1].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(6, pagImage)
                    }
                }

                7 -> {
                    if (hairstyleGuideDataList[0].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(
                            7,
                            PAGImage.FromPath(hairstyleGuideDataList[0].resultImgPath)
                        )
                    } else {
                        var drawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                hairstyleGuideDataList[0].modelImgResId ?: 0
                            )
                        }
                        var bitmap = drawable?.toBitmapOrNull()
                        val pagImage = PAGImage.FromBitmap(bitmap)
                        pagFile.replaceImage(7, pagImage)
                    }
                }

                // 替换上传的用户图片
                11 -> {
                    // The user's uploaded photo is read straight from imgPath, the same path that
                    // gave the share video its name.
                    pagFile.replaceImage(11, PAGImage.FromPath(looksTypeResult!!.imgPath))
                }

                // 替换结果图
                12 -> {
                    // The result illustration comes from the drawable resource id carried in
                    // looksTypeResult.
                    var drawable =
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                looksTypeResult!!.looksTypeImgResId
                            )
                        }
                    var bitmap = drawable?.toBitmapOrNull()
                    val pagImage = PAGImage.FromBitmap(bitmap)
                    pagFile.replaceImage(12, pagImage)
                }

            }
        }

        // 设置PAG文件到PAGImageView
        binding.pagImageView.setComposition(pagFile)
        binding.pagImageView.setRepeatCount(-1) // 无限循环
        binding.pagImageView.play()

    }
}
