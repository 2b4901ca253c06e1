/*
 * Drives one subscription page style: it inflates its layout from a stub, loops a raw video
 * without controls, slides two pet images leftwards without end and fills its texts from the view
 * model's styleData. refresh applies the configured title, button text, checkbox state and close
 * button alpha, then logs a page show. showSubProducts picks the product whose product_id equals
 * styleData.skuid and passes it to bindSubProduct, which stores it and formats the price texts.
 * The continue button buys that stored product only once the agreement is ticked. onResume and
 * onPause start or pause the animation and playback, and onDestroy cancels and releases them.
 */
package com.elrovik.face.ui.subiap

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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

class SubIapStyle7View(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View
) : BaseSubIapView(context, viewModel) {
    private lateinit var viewStub: ViewStub
    private lateinit var scrollView: ScrollView
    private lateinit var unsubscribeText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var welcomeText: TextView
    private lateinit var continueButton: View
    private lateinit var bottomText: TextView
    private lateinit var descriptionText1: TextView
    private lateinit var buttonText: TextView
    private lateinit var playerView: PlayerView
    private var player: ExoPlayer? = null
    private lateinit var animatorSet: AnimatorSet
    private lateinit var petImage1: ImageView
    private lateinit var petImage2: ImageView
    /**
     * Set only by bindSubProduct; while it is null, the continue button does nothing.
     */
    private var subProduct: SubProduct? = null

    init {
        viewStub = layout.findViewById(R.id.viewStub_style_7)
        // ViewStub.inflate swaps the stub out of its parent, and a second call would throw, so a
        // null parent means it was already inflated and subLayout keeps its earlier value.
        if (viewStub.parent != null) {
            val inflatedView = viewStub.inflate()
            subLayout = inflatedView
        }
        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false
        // The raw resource is opened only to read a URI the player can load, and the source is
        // closed straight after.
        val dataSource = RawResourceDataSource(context)
        dataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.sub_style_7)))
        val videoUri = dataSource.uri!!
        dataSource.close()
        // REPEAT_MODE_ONE loops the single clip forever; playWhenReady is set before prepare so
        // playback begins once it is buffered.
        player = ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
        }
        player?.setMediaItem(MediaItem.fromUri(videoUri))
        player?.playWhenReady = true
        player?.prepare()
        playerView.player = player

        scrollView = subLayout.findViewById(R.id.scroll)
        unsubscribeText = subLayout.findViewById(R.id.tv_scroll)
        // An empty unsubscribe text hides the whole scroll area instead of showing a blank box.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            unsubscribeText.text = viewModel.styleData.unsubscribe
        }else{
            scrollView.visibility = View.GONE
        }

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(SubIapStyle7CloseListener(viewModel))

        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        welcomeText = subLayout.findViewById(R.id.tv_welcome)
        continueButton = subLayout.findViewById(R.id.btn_continue)
        continueButton.setOnClickListener(object : ThrottledClickListener {

            override fun onThrottledClick(v: View?) {
                // Purchase is gated on the agreement checkbox: unticked, only a toast asking for
                // agreement is shown.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                    return
                }
                // Does nothing if no product has matched skuid yet or no event callback is set.
                subProduct?.let { it1 -> viewModel.subIapEvent?.purchase(it1) }
            }
        })
        bottomText = subLayout.findViewById(R.id.tv_2)
        descriptionText1 = subLayout.findViewById(R.id.tv_3)
        buttonText = subLayout.findViewById(R.id.btn_text)
        petImage1 = subLayout.findViewById(R.id.img_pets_1)
        petImage2 = subLayout.findViewById(R.id.img_pets_2)
        // Each image moves from 0 to -600dp over 6 seconds at constant speed and jumps back on
        // every repeat; the set is only built here, and onResume starts it.
        val moveDistance = AppUtil.dpToPx(600)
        val animator1 = ObjectAnimator.ofFloat(petImage1, "translationX", 0f, -moveDistance).apply {
            duration = 6000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val animator2 = ObjectAnimator.ofFloat(petImage2, "translationX", 0f, -moveDistance).apply {
            duration = 6000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        animatorSet = AnimatorSet().apply {
            play(animator1).with(animator2)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the infinite animators; the player is released and nulled, so later
        // playWhenReady writes are skipped.
        animatorSet.cancel()
        player?.release()
        player = null

    }

    override fun onPause() {
        super.onPause()
        animatorSet.pause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the set has never run, so it is started; later resumes continue from
        // where onPause paused it.
        if (animatorSet.isPaused) animatorSet.resume() else animatorSet.start()
        player?.playWhenReady = true
    }

    override fun refresh() {
        super.refresh()
        // The alpha is a percentage string: "40" gives 0.4. A non-numeric value makes toFloat
        // throw; the exception is printed and the alpha stays unchanged.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()){
            try {
                closeButton.alpha = viewModel.styleData.closeButtonAlpha.toFloat()/100
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        welcomeText.text = viewModel.styleData.title1
        buttonText.text = viewModel.styleData.button1
        agreementView.setCheck(viewModel.styleData.tick)
        // The scene gets "_next" when this style differs from the subscription's styleId; for
        // example, scene "home" with another style logs "home_next".
        viewModel.logPageShow(
            if (viewModel.styleData.styleId  == viewModel.subscribeData.styleId) viewModel.subscribeData.scene else  viewModel.subscribeData.scene +"_next",
            viewModel.styleData.styleName, viewModel.styleData.skuid, ""
        )
    }

    /**
     * Goods lists are ignored; this page renders only SubProduct data.
     */
    override fun showGoods(productDetailsList: List<Goods>) {

    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        AppLog.logDebug("dev", "showSubProduct product_id=" + viewModel.styleData.skuid)
        // Each product whose id equals skuid is bound, so with duplicates the last one wins; with
        // no match nothing is bound and the price texts are never set.
        productDetailsList.forEach {
            AppLog.logDebug("dev", "remote product_id=" + it.product_id)
            if (it.product_id == viewModel.styleData.skuid) {
                bindSubProduct(it)
            }
        }
    }

    fun bindSubProduct(subProduct: SubProduct) {
        this.subProduct = subProduct
        // sub_period 0 to 3 maps to week, month, season and year; any other value falls back to
        // week.
        val timeText: String = when (subProduct.sub_period) {
            0 -> context.getString(R.string.week)
            1 -> context.getString(R.string.month)
            2 -> context.getString(R.string.season)
            3 -> context.getString(R.string.year)
            else -> context.getString(R.string.week)
        }
        // Fill the discount period, price and period placeholders of the configured texts
        val f1 = viewModel.styleData.description1
            .replace("#t", subProduct.sub_discount_period.toString())
            .replace("%@", subProduct.currency_symbol + subProduct.price)
            .replace("%t", timeText)
        // Example: "#t days free, then %@/%t" with discount period 3, symbol "$", price 4.99 and
        // period 0 becomes "3 days free, then $4.99/week".
        descriptionText1.text = f1
        val f2 = viewModel.styleData.description2
            .replace("%@", subProduct.currency_symbol + subProduct.price)
            .replace("%t", timeText)
        // description2 gets no "#t" substitution; description3 and description4 follow verbatim,
        // one per line.
        bottomText.text = f2 +"\n"+ viewModel.styleData.description3+"\n"+viewModel.styleData.description4
    }
}
