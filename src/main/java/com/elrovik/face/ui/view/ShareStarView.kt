/*
 * Shows a share card: an image loaded through Coil with rounded corners, two text values, and a
 * click anywhere that opens the bean's link. setData also starts three animations. Two bars grow
 * from zero to their laid-out width, and a line image slides along translationX and loops by
 * restarting itself when it ends. The progressNActive flags and canStartProgress keep bar
 * animations from overlapping. lineAnimator holds the current line animation, and it is nulled
 * before any cancel so the loop listener does not restart it.
 */
package com.elrovik.face.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.ui.ShareBean
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation

class ShareStarView:ConstraintLayout {
    private lateinit var progressBar1: AppCompatTextView
    private lateinit var progressBar2: AppCompatTextView
    private lateinit var tvAvgs: AppCompatTextView
    private lateinit var tvTags: AppCompatTextView
    private lateinit var ivImg: AppCompatImageView
    /**
     * The line animation now looping; null means none should loop, and LineAnimatorLoopListener
     * checks this before restarting.
     */
    private var lineAnimator:ObjectAnimator? = null
    private lateinit var ivShareLine:AppCompatImageView
    /**
     * True from the start to the end of bar 1's animation, so a second start request during it is
     * ignored.
     */
    private var progress1Active:Boolean = false
    private var progress2Active:Boolean = false
    /**
     * Right bound for the line's slide; it starts at 180dp and is overwritten with bar 2's current
     * width on every frame of bar 2's animation.
     */
    private var lineWidth = AppUtil.dpToPxInt(180f)

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context){
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_share_star, this, true)
        ivImg = layout.findViewById(R.id.iv_img)
        progressBar1 = layout.findViewById(R.id.progress_bar_1)
        tvAvgs = layout.findViewById(R.id.tv_avgs)
        progressBar2 = layout.findViewById(R.id.progress_bar_2)
        tvTags = layout.findViewById(R.id.tv_tags)
        ivShareLine = layout.findViewById(R.id.iv_share_line)
    }

    /**
     * Cleared on the first start, so later setData calls do not restart the bars until
     * startProgressBars(false) sets it back.
     */
    private var canStartProgress = true
    private fun startProgressBars(start:Boolean){
        if(start){
            if(canStartProgress){
                canStartProgress = false
            }else return

            // Posting defers each bar's start so its width is read after the pending layout; that
            // width becomes the animation's end value.
            progressBar1.post {
                startProgress1Animation(this)
            }
            progressBar2.post {
                startProgress2Animation(this)
            }
        }else{
            canStartProgress = true
        }
    }

    private class LinkClickListener(
        private val bean:ShareBean,
        private val starView:ShareStarView
    ):ThrottledClickListener{
        override fun onThrottledClick(view: View?) {
            bean.text1?.link?.let { url->
                AppUtil.openUrlInBrowser(starView.context, url)
            }
        }

    }

    /**
     * Restarts the same animator whenever it ends while view.lineAnimator is non-null. Its travel
     * is fixed when it is created, so later changes to lineWidth do not affect it.
     */
    private class LineAnimatorLoopListener(
        private val view:ShareStarView,
        private val animator:ObjectAnimator
    ):Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            view.lineAnimator?.let {
                animator.start()
            }
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }
    }

    fun setData(shareBean:ShareBean){
        // 先加载图片
        val coil = Coil.imageLoader(ivImg.context)
        // The image loads asynchronously into ivImg with corners rounded by 12dp.
        val request = ImageRequest.Builder(ivImg.context)
            .data(shareBean.media_url)
            .target(ivImg)
        request.transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(12f).toFloat()))
        coil.enqueue(request.build())
        // A null text1 leaves both texts empty.
        tvAvgs.text = shareBean.text1?.avgViews
        tvTags.text = shareBean.text1?.tagViews
        // 全局点击
        setOnClickListener(LinkClickListener(shareBean, this))

        val shareLineView = ivShareLine
        // Deferred until ivShareLine is measured so its width is real when the travel distance is
        // computed.
        shareLineView.post {
            startProgressBars(true)
            // The field is nulled before cancel because cancel also fires onAnimationEnd, and the
            // loop listener would otherwise restart the old animator.
            val previousAnimator = this@ShareStarView.lineAnimator
            this@ShareStarView.lineAnimator = null
            previousAnimator?.cancel()
            val animator = ObjectAnimator.ofFloat(shareLineView, "translationX", 0f, lineWidth.toFloat() - shareLineView.width)
            animator.duration = 2000
            animator.interpolator = LinearInterpolator()
            animator.addListener(LineAnimatorLoopListener(this@ShareStarView, animator))
            animator.start()
            this@ShareStarView.lineAnimator = animator
        }
    }
    private class Progress1StartListener(private val view: ShareStarView):Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
            setProgress1Active(view, true)
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Besides marking bar 2 active, restarts the line animator so its sweep begins from 0 together
     * with bar 2. The bars start from their own posted tasks, which run after setData's post block
     * has assigned lineAnimator.
     */
    private class Progress2StartListener(private val view: ShareStarView):Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
            setProgress2Active(view, true)
            getAnimator(view)?.cancel()
            getAnimator(view)?.start()
        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Clears the flag when the animation ends; a cancel also reaches this because cancel fires
     * onAnimationEnd.
     */
    private class Progress2EndListener(private val view: ShareStarView):Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            setProgress2Active(view, false)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    private class Progress1EndListener(private val view: ShareStarView):Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            setProgress1Active(view, false)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Helpers take the view as a parameter and reach its private fields directly.
     */
    companion object{
        /**
         * Skipped while bar 2 is animating. Otherwise it animates the bar's width from 0 to its
         * current width over 2000 ms, slowing toward the end.
         */
        fun startProgress2Animation(view: ShareStarView) {
            if(view.progress2Active){
                return
            }
            val progressBar = view.progressBar2
            val animator = ValueAnimator.ofFloat(0f, progressBar.width.toFloat())
            animator.duration = 2000
            animator.interpolator = DecelerateInterpolator()

            // 监听动画过程，实时更新进度条
            animator.addUpdateListener { animation ->
                updateProgress2Width(view, animation)
            }
            animator.addListener(Progress2StartListener(view))
            animator.addListener(Progress2EndListener(view))
            animator.start()
        }

        /**
         * Reassigning layoutParams makes the new width take effect; copying it into lineWidth ties
         * the line's bound to bar 2's progress.
         */
        private fun updateProgress2Width(view: ShareStarView, animation: ValueAnimator) {
            val currentWidth = animation.animatedValue as Float
            val layoutParams = view.progressBar2.layoutParams

            layoutParams.width = currentWidth.toInt()
            view.lineWidth = currentWidth.toInt()
            view.progressBar2.layoutParams = layoutParams
        }

        /**
         * Same as bar 2's animation, but without touching lineWidth or the line animator.
         */
        fun startProgress1Animation(view: ShareStarView) {
            if(view.progress1Active){
                return
            }
            val progressBar = view.progressBar1
            val animator = ValueAnimator.ofFloat(0f, progressBar.width.toFloat())
            animator.duration = 2000
            animator.interpolator = DecelerateInterpolator()

            // 监听动画过程，实时更新进度条
            animator.addUpdateListener { animation ->
                updateProgress1Width(view, animation)
            }
            animator.addListener(Progress1StartListener(view))
            animator.addListener(Progress1EndListener(view))
            animator.start()
        }

        private fun updateProgress1Width(view: ShareStarView, animation: ValueAnimator) {
            val currentWidth = animation.animatedValue as Float
            val layoutParams = view.progressBar1.layoutParams

            layoutParams.width = currentWidth.toInt()

            view.progressBar1.layoutParams = layoutParams
        }

        fun setProgress1Active(view: ShareStarView, active:Boolean){
            view.progress1Active = active
        }

        fun setProgress2Active(view: ShareStarView, active:Boolean){
            view.progress2Active = active
        }

        /**
         * May return null when no line animation is set.
         */
        fun getAnimator(view: ShareStarView):ObjectAnimator?{
            return view.lineAnimator
        }
    }
    /**
     * Nulls the field before cancelling for the same reason as setData; the bar animations are
     * left as they are.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val animator = lineAnimator
        lineAnimator = null
        animator?.cancel()
    }
}
