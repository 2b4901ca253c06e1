/*
 * Full-screen dialog that shows the user's photo and two looping PAG loading animations, then
 * switches to a score reveal when showResultCount is called. The binding created in onCreateView
 * is shared by every lifecycle method and by CountAnimatorListener. showResultCount runs one
 * AnimatorSet of text animations, whose end hands the raised score to CountAnimatorListener, and
 * also schedules timed PAG effects, a confirm button and an automatic close. Pause and resume
 * touch only the loading animations, while onDestroyView stops all five PAG views and cancels the
 * set.
 */
package com.elrovik.face.ui.analyse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.databinding.DialogSkinLoadBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.applyTextGradient
import com.elrovik.face.utils.startNumberDanceAnimation
import com.animalface.camera.R
import org.libpag.PAGFile
import java.io.File

class SkinLoadDialogFragment : BaseDialogFragment() {
    /**
     * Read once on first use, and falls back to an empty string when the imgPath argument is
     * absent.
     */
    private val imgPath: String by lazy { arguments?.getString("imgPath") ?: "" }
    /**
     * Kept only so onDestroyView can cancel the score animation. It stays null until
     * showResultCount's posted block runs, and is null again after teardown.
     */
    private var animatorSet: AnimatorSet? = null

    private lateinit var binding: DialogSkinLoadBinding

    override fun onInitFinished() {
        super.onInitFinished()
        binding.ivHead.apply {
            val resId = File(imgPath)
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(resId)
                    .target(this)
                    .build()
            )
        }

        // 加载第一个PAG动画
        val pagView1 = binding.pagImageView
        // Loaded from the app's assets folder; this mask animation carries the text layers that
        // are replaced below.
        val pagFile1 = PAGFile.Load(pagView1.context.resources.assets, "quiz_result_image_mask_1.pag")

        // 替换文本
        val loadingText = AppUtil.getStringResource(R.string.ongoing_analysis)
        // Indices 0 through 3 cover four text layers, and each gets the same localized string, so
        // the PAG file is expected to hold at least four.
        for (i in 0..3) {
            val pagText = pagFile1.getTextData(i)
            pagText.text = loadingText
            pagFile1.replaceText(i, pagText)
        }

        pagView1.composition = pagFile1
        // -1 is the endless-loop value, as the same call in showResultCount is marked.
        pagView1.repeatCount = -1
        pagView1.play()

        val pagViewLoad = binding.pagImageViewLoad
        val pagFileLoad = PAGFile.Load(pagViewLoad.context.resources.assets, "analyse_loading.pag")
        pagViewLoad.composition = pagFileLoad
        pagViewLoad.repeatCount = -1
        pagViewLoad.play()
    }

    override fun initView() {
        super.initView()
        binding.tvSure.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // dismissAllowingStateLoss lets the close go through even after the fragment's
                // state has been saved.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogBlack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = DialogSkinLoadBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            // 暂停动画
            if (pagImageView.isPlaying) pagImageView.pause()
            if (pagImageViewLoad.isPlaying) pagImageViewLoad.pause()
            if (pagImageView1.isPlaying) pagImageView1.pause()
            if (pagImageView2.isPlaying) pagImageView2.pause()
            if (pagImageView3.isPlaying) pagImageView3.pause()
        }
        // Cancelling stops any text animation still pending, and clearing the field drops the
        // reference to the finished set.
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * Only the two loading animations pause here; pagImageView1 to 3 keep playing until
     * onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        // 暂停动画
        if (binding.pagImageView.isPlaying) {
            binding.pagImageView.pause()
        }
        if (binding.pagImageViewLoad.isPlaying) {
            binding.pagImageViewLoad.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复动画
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
        if (!binding.pagImageViewLoad.isPlaying) {
            binding.pagImageViewLoad.play()
        }
    }

    /**
     * Callers pass the final score and the gain. The number shown starts at resultCount and later
     * becomes resultCount + upCount.
     */
    fun showResultCount(resultCount: Int, upCount: Int) {
        binding.apply {
            // The body is queued on csBg's UI thread, so every view change and every animator
            // start happens there.
            csBg.post {
                csBg.visibility = View.GONE
                csAnim.visibility = View.VISIBLE
                tvText2.text = resultCount.toString()

                // The gradient is keyed to the score, and it is applied again with the raised
                // score when the set ends.
                tvText2.applyTextGradient(score = resultCount)

                tvText3.text = "+$upCount"

                // 缩放0~1
                val scaleXTvText1 = ObjectAnimator.ofFloat(tvText1, "scaleX", 0f, 1f)
                scaleXTvText1.apply {
                    duration = 100
                }
                // $次
                val scaleYTvText2 = ObjectAnimator.ofFloat(tvText2, "scaleY", 0f, 1f)
                scaleYTvText2.apply {
                    duration = 100
                }
                // 淡入
                val alphaTvText3In = ObjectAnimator.ofFloat(tvText3, "alpha", 0f, 1f)
                alphaTvText3In.apply {
                    duration = 600
                }
                // Timeline of tvText3 inside the set: it fades in from 300 to 900 ms, grows from
                // 300 to 400 ms, slides up from 80 dp between 300 and 1300 ms, and fades out from
                // 1300 to 1600 ms.
                alphaTvText3In.startDelay = 300
                // 淡出
                val alphaTvText3Out = ObjectAnimator.ofFloat(tvText3, "alpha", 1f, 0f)
                alphaTvText3Out.startDelay = 1300
                alphaTvText3Out.apply {
                    duration = 300
                }

                // 缩放0~1
                val scaleXTvText3 = ObjectAnimator.ofFloat(tvText3, "scaleX", 0f, 1f)
                scaleXTvText3.apply {
                    duration = 100
                }
                scaleXTvText3.startDelay = 300
                // 缩放0~1
                val scaleYTvText3 = ObjectAnimator.ofFloat(tvText3, "scaleY", 0f, 1f)
                scaleYTvText3.apply {
                    duration = 100
                }
                scaleYTvText3.startDelay = 300
                // 移动0~1
                val translationYTvText3 =
                    ObjectAnimator.ofFloat(
                        tvText3,
                        "translationY",
                        AppUtil.dpToPx(80).toFloat(),
                        0f
                    )
                translationYTvText3.apply {
                    duration = 1000
                }
                translationYTvText3.startDelay = 300


                // 同时播放所有动画
                val animatorSet = AnimatorSet().apply {
                    addListener(NoOpAnimatorListener())
                    addListener(CountAnimatorListener(resultCount, upCount, this@SkinLoadDialogFragment))
                    play(scaleXTvText1)
                        .with(scaleYTvText2)
                        .with(alphaTvText3In)
                        .with(scaleXTvText3)
                        .with(scaleYTvText3)
                        .with(translationYTvText3)
                        .with(alphaTvText3Out)
                    // The longest child ends at 1600 ms, so with the 500 ms set delay
                    // CountAnimatorListener fires about 2100 ms after start().
                    startDelay = 500
                    start()
                }
                this@SkinLoadDialogFragment.animatorSet = animatorSet

                // These delays count from when this posted block runs: the arrow plays at 1 s, the
                // loops start at 3 s, the confirm button appears at 4 s and the dialog closes at
                // 10 s.
                pagImageView1.postDelayed({
                    pagImageView1.setPath("assets://quiz_upgrade_arrow.pag")
                    pagImageView1.setRepeatCount(1)
                    pagImageView1.play()
                }, 1000)

                pagImageView3.postDelayed({
                    pagImageView3.setPath("assets://quiz_upgrade_light.pag")
                    pagImageView3.setRepeatCount(-1) // 无限循环
                    pagImageView3.play()
                    pagImageView2.setPath("assets://quiz_upgrade_color.pag")
                    pagImageView2.setRepeatCount(-1) // 无限循环
                    pagImageView2.play()
                }, 3000)

                csBg.postDelayed({
                    tvSure.visibility = View.VISIBLE
                }, 4000)

                // Closes the dialog on its own even if the confirm button was never tapped.
                csBg.postDelayed({
                    dismissAllowingStateLoss()
                }, 10000)
            }
        }
    }

    /**
     * Gets its values through the constructor so it can run the count-up once the score set ends.
     */
    class CountAnimatorListener(
        private val resultCount: Int,
        private val upCount: Int,
        private val parentFragment: SkinLoadDialogFragment) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // Example: resultCount 72 and upCount 5 give 77, which the gradient and a 2000 ms
            // number dance then show.
            val newCount = resultCount + upCount
            parentFragment.binding.apply {
                tvText2.applyTextGradient(score = newCount)
                tvText2.startNumberDanceAnimation(newCount, 2000)
            }
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }

    /**
     * Every callback is empty, so registering this listener has no visible effect.
     */
    class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object

}
