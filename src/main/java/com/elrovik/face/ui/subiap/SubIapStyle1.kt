/*
 * Builds one subscription paywall layout from a ViewStub: a looping raw-resource video, two images
 * sliding sideways without end, texts from the view model's style data, an agreement checkbox and
 * a purchase button. The constructor inflates and wires each view. refresh fills the static texts
 * and logs a page exposure. showSubProducts picks the product whose id equals the style's skuid
 * and formats its price and period into the description, and purchases go through that stored
 * product. onResume starts or resumes the animations and video, onPause halts them, and onDestroy
 * frees the player so later lifecycle calls skip it.
 */
package com.elrovik.face.ui.subiap

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

class SubIapStyle1(context: Context, viewModel: SubIapFragmentViewModel, layout: View) :
    BaseSubIapView(context, viewModel) {

    private lateinit var viewStub: ViewStub

    private lateinit var description2: TextView

    private lateinit var buttonText: TextView
    private lateinit var petsImage1: ImageView
    private lateinit var petsImage2: ImageView


    /**
     * Set only by showProductInfo; while it is null the continue button does nothing even with the
     * agreement ticked.
     */
    var subProduct: SubProduct? = null

    lateinit var playerView: PlayerView
    /**
     * Nullable so that after onDestroy releases it, onPause and onResume skip it through safe
     * calls.
     */
    var player: ExoPlayer? = null

    lateinit var scroll: ScrollView
    lateinit var scrollText: TextView

    lateinit var closeButton: ImageView
    lateinit var welcomeTitle: TextView
    lateinit var subscribeAgreement: SubscribeAgreementView
    lateinit var continueButton: View

    /**
     * Built in init but never started there; the first onResume starts it.
     */
    lateinit var animatorSet: AnimatorSet

    init {

        viewStub = layout.findViewById(R.id.viewStub_style_1)
        // A ViewStub leaves its parent once inflated, so a null parent means it was inflated
        // already, and subLayout is then left as it is instead of inflating again.
        if (viewStub.parent != null) {
            val inflate = viewStub.inflate()
            subLayout = inflate
        }

        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false

        val dataSpec = DataSpec.Builder()
            .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.subscribea))
            .build()
        val rawResourceDataSource = RawResourceDataSource(context)
        // The data source is opened only to get the resolved uri read below, and it is closed once
        // the player has its media item.
        rawResourceDataSource.open(dataSpec)

        // With playWhenReady true, playback begins by itself as soon as prepare has loaded the
        // clip, without waiting for onResume.
        player = ExoPlayer.Builder(context).build().apply {
            // 设置循环播放
            repeatMode = Player.REPEAT_MODE_ALL

            // 加载原始资源视频
            val mediaItem = MediaItem.fromUri(rawResourceDataSource.uri!!)
            setMediaItem(mediaItem)
            playWhenReady = true
            prepare()
        }
        playerView.player = player
        rawResourceDataSource.close()


        scroll = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // An empty unsubscribe text hides the whole scroll area rather than showing an empty box.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scroll.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scroll.visibility = View.GONE
        }

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(CloseClickListener(viewModel))

        welcomeTitle = subLayout.findViewById(R.id.tv_welcome)

        subscribeAgreement = subLayout.findViewById(R.id.subscribeAgreement)

        continueButton = subLayout.findViewById(R.id.btn_continue)
        continueButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // A purchase needs the agreement box ticked; otherwise only a short toast is
                // shown.
                if (!subscribeAgreement.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                } else {
                    subProduct?.let { viewModel.subIapEvent?.purchase(it) }
                }
            }
        })

        description2 = subLayout.findViewById(R.id.tv_2)
        buttonText = subLayout.findViewById(R.id.btn_text)

        petsImage1 = subLayout.findViewById(R.id.img_pets_1)
        petsImage2 = subLayout.findViewById(R.id.img_pets_2)

        // Both images travel 600 dp in 6000 ms with a linear interpolator, a steady 100 dp per
        // second, and each repeat jumps back to translation 0.
        val distance = AppUtil.dpToPxInt(600f)

        val dt = 6000L

        val animator1 = ObjectAnimator.ofFloat(
            petsImage1,
            "translationX",
            0f,
            -distance.toFloat(),
        ).apply {
            duration = dt
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val animator2 = ObjectAnimator.ofFloat(
            petsImage2,
            "translationX",
            0f,
            -distance.toFloat()
        ).apply {
            duration = dt
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // Plays both animators together so the two images stay in step.
        animatorSet = AnimatorSet().apply {
            play(animator1).with(animator2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet.cancel()

        player?.release()
        // Cleared so any later pause or resume call leaves the released player alone.
        player = null
    }

    override fun onPause() {
        super.onPause()
        animatorSet.pause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // The set is first started here, since init never starts it; after onPause it carries on
        // from where it stopped.
        if (animatorSet.isPaused) animatorSet.resume() else animatorSet.start()
        player?.playWhenReady = true
    }


    override fun refresh() {
        super.refresh()

        // closeButtonAlpha is a percentage string, so "40" gives alpha 0.4; text that isn't a
        // number throws in toFloat, is caught, and the alpha stays unchanged.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        welcomeTitle.text = viewModel.styleData.title1
        buttonText.text = viewModel.styleData.button1

        // Each refresh logs one more page exposure.
        _reportExposure()

        subscribeAgreement.setCheck(viewModel.styleData.tick)

    }

    private fun _reportExposure() {
        // The scene is reported as is when this style is the one in subscribeData, and with
        // "_next" appended for any other style, so scene "home" becomes "home_next".
        val fiveLetterPostfix = if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        viewModel.logPageShow(
            fiveLetterPostfix,
            viewModel.styleData.styleName,
            viewModel.styleData.skuid,
            ""
        )
    }

    override fun showGoods(productDetailsList: List<Goods>) {
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        AppLog.instance.logDebug(
            "lhb",
            "showSubProduct product_id=" + viewModel.styleData.skuid
        )
        // Every product whose id equals the style's skuid is shown, so with duplicates the last
        // match wins; with no match, the description and subProduct keep their old values.
        for (subProduct in productDetailsList) {
            AppLog.instance.logDebug(
                "lhb",
                "remote product_id=" + subProduct.product_id
            )
            if (subProduct.product_id == viewModel.styleData.skuid) {
                showProductInfo(subProduct)
            }
        }

    }

    fun showProductInfo(product: SubProduct) {
        subProduct = product
        // Period codes 0 to 3 map to week, month, season and year; any other code falls back to
        // week.
        val sub_period = when (product.sub_period) {
            0 -> {
                context.getString(R.string.week)
            }

            1 -> {
                context.getString(R.string.month)
            }

            2 -> {
                context.getString(R.string.season)
            }

            3 -> {
                context.getString(R.string.year)
            }

            else -> {
                context.getString(R.string.week)
            }
        }
        // "%@" is replaced by the price, "%t" by the billing period
        var text = viewModel.styleData.description2.replace(
            "%@",
            product.currency_symbol + product.price
        ).replace("%t", "$sub_period")

        // The formatted description2 is followed, on separate lines, by the unformatted
        // description3 and description4 texts.
        description2.text = text + "\n" + viewModel.styleData.description3 + "\n" + viewModel.styleData.description4
    }

    /**
     * Asks the view model's event handler to close the page; nothing happens when subIapEvent is
     * null.
     */
    class CloseClickListener(private val viewModel: SubIapFragmentViewModel) :
        ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            viewModel.subIapEvent?.closeSubscribePage()
        }
    }
}
