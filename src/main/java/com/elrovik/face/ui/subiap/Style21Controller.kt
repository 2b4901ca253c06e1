/*
 * Shows one subscription-page style. It inflates its layout from a ViewStub, fills its texts from
 * viewModel.styleData, plays a looping asset video and runs an offer countdown whose remaining
 * time is kept in SharedPrefsUtil across page closes. refresh() fills the views and calls
 * startVideo(), which starts the countdown. showGoods and showSubProducts store the products whose
 * ids match the style, and the buy button uses them. onPause and onResume toggle playback, and
 * onDestroy saves the countdown state and releases the player, timer and animator.
 */
package com.elrovik.face.ui.subiap

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Style21Controller(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View
) : BaseSubIapView(context, viewModel) {

    private lateinit var viewStub: ViewStub
    private lateinit var productLayout: ConstraintLayout
    private lateinit var playerView: PlayerView
    private lateinit var scrollView: ScrollView
    private lateinit var scrollText: TextView
    private lateinit var closeImage: ImageView
    private lateinit var minuteText: TextView
    private lateinit var secondText: TextView
    private lateinit var millisecondText: TextView
    private lateinit var countdownGroup: Group
    private lateinit var titleText: TextView
    private lateinit var description1Text: TextView
    private lateinit var description4Text: TextView
    private lateinit var description5Text: TextView
    private lateinit var description2Text: TextView
    private lateinit var description3Text: TextView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var buttonText: TextView

    /**
     * Store product whose code equals styleData.button2Text1, set by showGoods. It is used for
     * billing only when subProduct is null.
     */
    private var productGoods: Goods? = null
    private var player: ExoPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null
    /**
     * Remaining milliseconds from the last countdown tick. It is null until the first tick, and in
     * that case onDestroy saves only the timestamp.
     */
    private var countDownMillis: Long? = null
    /**
     * Product whose product_id equals styleData.button1Text1, set by showSubProducts. It takes
     * priority over productGoods when the user buys.
     */
    private var subProduct: SubProduct? = null

    init {
        viewStub = layout.findViewById(R.id.viewStub_style_21)
        // A stub that has already been inflated has no parent, so the layout is inflated only
        // once. Otherwise the subLayout already held by the base class is used.
        if (viewStub.parent != null) {
            val subLayout = viewStub.inflate()
            this.subLayout = subLayout
        }
        productLayout = subLayout.findViewById<ConstraintLayout>(R.id.layout_product)
        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false
        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // The unsubscribe notice area is shown only when the style supplies text for it.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }

        closeImage = subLayout.findViewById(R.id.img_close)
        closeImage.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                viewModel.subIapEvent?.closeSubscribePage()
            }

        })
        minuteText = subLayout.findViewById(R.id.tv_down_min)
        secondText = subLayout.findViewById(R.id.tv_down_second)
        millisecondText = subLayout.findViewById(R.id.tv_down_mill_second)
        countdownGroup = subLayout.findViewById(R.id.group)
        titleText = subLayout.findViewById(R.id.tv_title)
        titleText.setGradientColor(arrayOf("#FD46FF", "#A481FF"))
        description1Text = subLayout.findViewById<TextView>(R.id.tv_1)
        description1Text.setGradientColor(arrayOf("#FD46FF", "#A481FF"))
        description4Text = subLayout.findViewById(R.id.tv_2)
        description5Text = subLayout.findViewById(R.id.tv_3)
        description2Text = subLayout.findViewById(R.id.tv_4)
        description3Text = subLayout.findViewById(R.id.tv_5)
        description3Text.setGradientColor(arrayOf("#FD46FF", "#A481FF"))
        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        buttonText = subLayout.findViewById(R.id.tv_btn)
        buttonText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Buying is blocked until the agreement box is ticked. After that, a matched
                // SubProduct goes through purchase; otherwise the matched Goods goes through
                // launchBilling, which needs the context to be an Activity. If neither was
                // matched, the tap does nothing.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                } else {
                    if (subProduct != null) {
                        subProduct?.let {
                            viewModel.subIapEvent?.purchase(it)
                        }
                    } else {
                        productGoods?.let {
                            viewModel.subIapEvent?.launchBilling(
                                context as Activity,
                                it
                            )
                        }
                    }
                }
            }

        })

    }

    override fun onDestroy() {
        // State is saved only while the countdown is still showing. The remaining time and the
        // moment of closing let startCountdown subtract the time spent away on the next open.
        if (countdownGroup.visibility == View.VISIBLE) {
            countDownMillis?.let {
                SharedPrefsUtil.putLong2("SUB_STYLE21_COUNT_DOWN", it)
            }
            SharedPrefsUtil.putLong2("SUB_STYLE21_CURRENT_TIME", System.currentTimeMillis())
        }
        player?.release()
        player = null
        countDownTimer?.cancel()
        countDownTimer = null
        animator?.cancel()
        animator = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        val advanceOrderRsp = viewModel.advanceOrderRsp
        // When the view model holds no advance-order response, orders are verified on the IO
        // dispatcher, off the main thread.
        if (advanceOrderRsp == null) {
            GlobalScope.launch(Dispatchers.IO) {
                IapUtils.verifyIapOrder()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        titleText.text = viewModel.styleData.title
        description1Text.text = viewModel.styleData.description1
        description4Text.text = viewModel.styleData.description4
        description5Text.text = viewModel.styleData.description5
        description2Text.text = viewModel.styleData.description2
        description3Text.text = viewModel.styleData.description3

        // The button label depends on whether a sub product id is configured: button1 when
        // button1Text1 is non-empty, otherwise button2.
        val length = viewModel.styleData.button1Text1.length
        if (length > 0) {
            buttonText.text = viewModel.styleData.button1
        } else {
            buttonText.text = viewModel.styleData.button2
        }

        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val str = viewModel.styleData.closeButtonAlpha
                // closeButtonAlpha is a percentage, so "40" gives 0.4. Text that is not a number
                // throws here and leaves the alpha unchanged.
                val alpha = str.toFloat() / 100
                closeImage.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        agreementView.setCheck(viewModel.styleData.tick)
        // The page is logged under the scene name, with a "_next" suffix when the shown style is
        // not the one subscribeData itself names.
        viewModel.logPageShow(
            if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
                viewModel.subscribeData.scene
            } else {
                "${viewModel.subscribeData.scene}_next"
            },
            viewModel.styleData.styleName,
            viewModel.styleData.button1Text1,
            viewModel.styleData.button2Text1
        )

        startVideo()
    }

    override fun showGoods(productDetailsList: List<Goods>) {
        productDetailsList.forEach {
            // If several entries share the code, the last one in the list wins.
            if (it.code == viewModel.styleData.button2Text1) {
                productGoods = it
            }
        }
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        productDetailsList.forEach {
            if (it.product_id == viewModel.styleData.button1Text1) {
                subProduct = it
            }
        }
    }

    private fun startVideo() {
        val mediaItem =
            MediaItem.fromUri(Uri.parse("file:///android_asset/home_asia.mp4"))

        // Each call builds a new player that loops the single item. The view's built-in controls
        // were turned off in init.
        player = ExoPlayer.Builder(context)
            .build()
        player?.run {
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(mediaItem)
            playWhenReady = true
            prepare()
        }
        playerView.player = player
        startCountdown()
        productLayout.visibility = View.VISIBLE
    }

    private fun startCountdown() {
        // The remaining time saved in onDestroy keeps running while the page is closed
        val defaultMillis = 3 * 60 * 1000L
        // When nothing is stored, the defaults give the full three minutes with zero elapsed time.
        // Example: 120000 ms saved with 30000 ms elapsed leaves 90000 ms to run; 150000 ms elapsed
        // gives -30000, so the countdown is hidden.
        val getMillis = SharedPrefsUtil.getLong2("SUB_STYLE21_COUNT_DOWN", defaultMillis)
        val currentTime =
            SharedPrefsUtil.getLong2("SUB_STYLE21_CURRENT_TIME", System.currentTimeMillis())
        val diff = System.currentTimeMillis() - currentTime
        var millis = getMillis - diff
        if (millis <= 0) {
            countdownGroup.visibility = View.INVISIBLE
        } else {
            // A stored value equal to the default starts the full three minutes, however much time
            // has elapsed.
            if (getMillis == defaultMillis) {
                millis = defaultMillis
            }
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countDownMillis = millisUntilFinished
                    // Example: 125400 ms left gives 125 s, shown as 2 minutes and 5 seconds.
                    val seconds = millisUntilFinished / 1000
                    val minute = seconds / 60 % 60
                    val second = seconds % 60
                    minuteText.text = minute.toString()
                    secondText.text = second.toString()
                }

                override fun onFinish() {
                    countdownGroup.visibility = View.INVISIBLE
                }
            }.apply {
                start()
            }
        }

        // The milliseconds field is not taken from the timer. It cycles from 99 down to 1 every
        // second, without end, and starts even when the countdown is hidden; onDestroy cancels it.
        animator = ValueAnimator.ofInt(99, 1).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener {
                millisecondText.text = it.animatedValue.toString()
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }
}
