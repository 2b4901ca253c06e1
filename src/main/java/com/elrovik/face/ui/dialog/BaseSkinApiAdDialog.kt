/*
 * Shows a dialog with the user's head image, two looping PAG animations, a countdown of up to one
 * hour and two buttons that report a result code to the caller. `show` builds the dialog and hands
 * it a path and a callback, which `onCreate` copies into the view model so they outlive recreation
 * of the fragment. `onViewCreated` loads the image, starts the PAG setup coroutine, wires the
 * buttons and resumes the countdown from two saved preference values. `onDestroyView` writes those
 * values back while the countdown group is still visible, then stops every animator and timer.
 */
package com.elrovik.face.ui.dialog

import analytics.StatisticParams
import analytics.StatisticReporter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.databinding.DialogBaseSkinApiAdBinding
import com.elrovik.face.ui.analyse.FaceScoreUtils
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.imgInBtnAnimate
import com.animalface.camera.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImage

class BaseSkinApiAdDialog : BaseDialogFragment() {
    private lateinit var binding: DialogBaseSkinApiAdBinding
    private val viewModel by viewModels<BaseSkinApiAdDialogVM>()
    /**
     * Held only until `onCreate` moves it into the view model; after the fragment is recreated
     * this field is null again.
     */
    private var onButtonClick: ((Int) -> Unit)? = null
    private var imgPath: String? = null
    private var countDownTimer: CountDownTimer? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Null until the first tick of `countDownTimer`; then it holds the last remaining time, which
     * is saved when the view is destroyed.
     */
    private var remainingMillis: Long? = null
    private var buttonAnimator: ObjectAnimator? = null
    private var initJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `let` skips the copy when the fields are null after recreation, so the values
        // already kept in the view model are not overwritten.
        imgPath?.let { viewModel.skinId = it }
        onButtonClick?.let { viewModel.resultCallback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBaseSkinApiAdBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The PAG coroutine runs in the view model's scope, which outlives this view, so it is
        // cancelled here before it can touch a destroyed binding.
        initJob?.cancel()
        // Saving happens only while the countdown group is shown; once it has been hidden by
        // expiry, the saved values are left as they are.
        if (binding.group.isVisible) {
            remainingMillis?.let {
                // If no tick has run yet, `remainingMillis` is null and only the timestamp below
                // is written.
                SharedPrefsUtil.putLong2("AD_BASE_SKIN_API_COUNT_DOWN", it)
            }
            SharedPrefsUtil.putLong2("AD_BASE_SKIN_API_CURRENT_TIME", System.currentTimeMillis())
        }
        buttonAnimator?.cancel()
        buttonAnimator = null
        countDownTimer?.cancel()
        countDownTimer = null
        valueAnimator?.cancel()
        valueAnimator = null
        binding.pagImageView2.freeCache()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        buttonAnimator?.pause()
        binding.pagImageView1.pause()
        binding.pagImageView2.pause()
    }

    override fun onResume() {
        super.onResume()
        buttonAnimator?.resume()
        if (!binding.pagImageView1.isPlaying) {
            binding.pagImageView1.play()
        }
        if (!binding.pagImageView2.isPlaying) {
            binding.pagImageView2.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticReporter.instance.reportAbTest(StatisticParams(tag2 = "skin_video_show"))
        viewModel.skinId?.let {
            val imgHeadPath = File(it)
            if (imgHeadPath.exists()) {
                val loader = Coil.imageLoader(binding.imgHead.context)
                val request =
                    ImageRequest.Builder(binding.imgHead.context).data(imgHeadPath)
                        .target(binding.imgHead)
                        .transformations(RoundedCornersTransformation(AppUtil.dpToPx(16)))
                        .build()
                loader.enqueue(request)
            }
            // Receives the same string that was used as the image path, to look up the stored
            // analysis result.
            initPag(it)
        }
        binding.imgClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        type = "2",
                        tag2 = "skin_video_click"
                    )
                )
                // Code 0 reports that the close icon was pressed; the action button reports 2.
                viewModel.resultCallback?.invoke(0)
                dismiss()
            }
        })

        binding.tvBtn.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        type = "1",
                        tag2 = "skin_video_click"
                    )
                )
                viewModel.resultCallback?.invoke(2)
                dismiss()
            }
        })
        // Without a saved value this defaults to a full hour, and the timestamp defaults to now,
        // so the elapsed time is about zero.
        val countdownTotalMillis = SharedPrefsUtil.getLong2(
            "AD_BASE_SKIN_API_COUNT_DOWN",
            60 * 60 * 1000L
        )
        val currentTime = SharedPrefsUtil.getLong2(
            "AD_BASE_SKIN_API_CURRENT_TIME",
            System.currentTimeMillis()
        )
        // Continue a saved countdown minus the time spent away, or start a full hour
        val actualCountdown = countdownTotalMillis - (System.currentTimeMillis() - currentTime)
        // Example: 30 minutes were saved 40 minutes ago, so 1,800,000 − 2,400,000 is negative and
        // the countdown group is hidden at once.
        if (actualCountdown <= 0) {
            binding.group.isInvisible = true
        } else {
            // When the saved total is exactly one hour, the timer restarts at a full hour and
            // ignores elapsed time. Example: 1,200,000 saved 300,000 ms ago starts at 900,000.
            countDownTimer = CountdownTimer(
                if (countdownTotalMillis != 60 * 60 * 1000L) actualCountdown
                else 60 * 60 * 1000L, this
            ).start()
        }

        // Counts 99 down to 1 once per second and repeats forever. It runs apart from
        // `countDownTimer` and only fills the sub-second digits.
        valueAnimator = ValueAnimator.ofInt(99, 1).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { binding.tvDownMillSecond.text = it.animatedValue.toString() }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }

        // Posted so that `tvBtn` has been laid out and its width is known. The animator is kept so
        // that `onPause`, `onResume` and `onDestroyView` can control it.
        binding.tvBtn.post {
            binding.ivBtn.imgInBtnAnimate(binding.tvBtn.width.toFloat()) {
                buttonAnimator = it
            }
        }
    }

    private fun initPag(imgHeadPath: String) {
        initJob =
            viewModel.viewModelScope.launch {
                // `viewModelScope` runs on the main thread, so only the database read below is
                // moved to IO.
                val context = requireContext()
                val analyseResult =
                    withContext(Dispatchers.IO) {
                        QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(imgHeadPath)
                    }
                val pagFile1 = PAGFile.Load(context.assets, "quiz_result_image_mask_1.pag")

                val bitmapOrNull =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bottom_radius_mask
                    )?.toBitmapOrNull()
                bitmapOrNull?.let {
                    val replaceImg = PAGImage.FromBitmap(it)
                    // Image layer 0 gets the mask bitmap only if the drawable converts to a
                    // bitmap; otherwise the layer keeps its own image.
                    pagFile1.replaceImage(0, replaceImg)
                }

                // Both scores must be present. Otherwise all four text layers show the
                // ongoing-analysis string.
                if (analyseResult?.skinScore != null && analyseResult.potentialScore != null) {
                    val texts =
                        FaceScoreUtils.buildMaskTexts(
                            context,
                            analyseResult.skinScore!!,
                            analyseResult.potentialScore!!
                        )
                    // `texts` must contain at least four entries, one for each of text layers 0 to
                    // 3.
                    for (i in 0..3) {
                        val textData = pagFile1.getTextData(i)
                        textData.text = texts[i]
                        pagFile1.replaceText(i, textData)
                    }
                } else {
                    val ongoingAnalysis = context.getString(R.string.ongoing_analysis)
                    for (i in 0..3) {
                        val textData = pagFile1.getTextData(i)
                        textData.text = ongoingAnalysis
                        pagFile1.replaceText(i, textData)
                    }
                }
                binding.pagImageView1.apply {
                    setComposition(pagFile1)
                    setRepeatCount(-1)
                }
                binding.pagImageView2.apply {
                    setPath("assets://quiz_result_image_mask_2.pag")
                    setRepeatCount(-1)
                }
                // `onResume` restarts these views if they are not playing, and `onPause` pauses
                // them.
                binding.pagImageView1.play()
                binding.pagImageView2.play()
            }
    }

    /**
     * Must be called before the fragment's `onCreate` to reach the view model; it returns the
     * dialog so calls can be chained.
     */
    fun setButtonClickListener(listener: (Int) -> Unit): BaseSkinApiAdDialog {
        onButtonClick = listener
        return this
    }

    fun setImgPath(imgPath: String): BaseSkinApiAdDialog {
        this.imgPath = imgPath
        return this
    }

    /**
     * Ticks once a second and writes straight into the owning dialog's binding and
     * `remainingMillis`.
     */
    class CountdownTimer(long: Long, private val dialog: BaseSkinApiAdDialog) : CountDownTimer(long, 1000) {

        override fun onFinish() {
            // Hiding the group also stops `onDestroyView` from saving the countdown again.
            dialog.binding.group.isInvisible = true
        }

        override fun onTick(millisUntilFinished: Long) {
            dialog.remainingMillis = millisUntilFinished

            // Example: 3,599,500 ms gives 3599 s, shown as 59 minutes and 59 seconds. Leading
            // zeros are not added, so 65,000 ms shows as 1 and 5.
            val totalSeconds = millisUntilFinished / 1000
            // The `% 60` drops whole hours, so exactly 3,600,000 ms would show 0 minutes.
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60

            dialog.binding.tvDownMin.text = minutes.toString()
            dialog.binding.tvDownSecond.text = seconds.toString()
        }
    }

    companion object {
        fun show(childFragmentManager: FragmentManager, imgPath: String, btnClickListener: (Int) -> Unit) {
            val tag = "BaseSkinApiAdDialog"
            // A dialog already attached under this tag blocks a second one from being shown in the
            // same manager.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                BaseSkinApiAdDialog()
                    .setImgPath(imgPath)
                    .setButtonClickListener(btnClickListener)
                    .show(childFragmentManager, tag)
            }
        }
    }
}
