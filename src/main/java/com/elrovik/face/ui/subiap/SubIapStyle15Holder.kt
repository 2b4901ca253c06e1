/*
 * Shows one style of subscription paywall: it inflates its layout from a stub, fills three
 * selectable plan cards with subscription products, plays a looping background video, and runs a
 * sale countdown that carries over between visits. Setup happens in the constructor;
 * showSubProducts binds the cards and selects plan 2 by default; refresh fills the style texts,
 * logs the page view and calls startBackgroundVideo, which starts the countdown and reveals the
 * product area. Clicks on a card and showSubProducts both write selectedProduct, and the confirm
 * button reads it. Each timer tick updates remainingMillis, which onDestroy saves to preferences
 * with a timestamp so startCountDown can resume from it.
 */
package com.elrovik.face.ui.subiap

import android.animation.ValueAnimator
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import java.text.DecimalFormat

class SubIapStyle15Holder(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View,
) : BaseSubIapView(context, viewModel) {

    /**
     * The product bought on confirm. It stays null until showSubProducts finds the plan 2 id or a
     * card that already has a tag is clicked, and while it is null the confirm button does
     * nothing.
     */
    private var selectedProduct: SubProduct? = null

    private lateinit var styleViewStub: ViewStub
    private lateinit var productLayout: ConstraintLayout
    private lateinit var playerView: PlayerView
    private var player: ExoPlayer? = null
    private lateinit var scrollView: ScrollView
    private lateinit var unsubscribeText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var minuteText: TextView
    private lateinit var secondText: TextView
    private lateinit var millisecondText: TextView
    private lateinit var countDownGroup: Group
    private lateinit var titleText: TextView
    private lateinit var price1Layout: ConstraintLayout
    /**
     * The ids 1, 2 and 3 are the only values updateProductSelectedStates reacts to, one for each
     * card layout.
     */
    private val plan1Id:Int = 1
    private lateinit var price1Text1: TextView
    private lateinit var price1Text2: TextView
    private lateinit var price1Text3: TextView
    private lateinit var price1Text4: TextView
    private lateinit var price1Text5: TextView
    private lateinit var price2Layout: ConstraintLayout
    private val plan2Id:Int = 2
    private lateinit var price2Text1: TextView
    private lateinit var price2Text2: TextView
    private lateinit var price2Text3: TextView
    private lateinit var price2Text4: TextView
    private lateinit var price2Text5: TextView
    private lateinit var price3Layout: ConstraintLayout
    private val plan3Id:Int = 3
    private lateinit var price3Text1: TextView
    private lateinit var price3Text2: TextView
    private lateinit var price3Text3: TextView
    private lateinit var price3Text4: TextView
    private lateinit var price3Text5: TextView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var confirmButton: TextView
    private lateinit var termsText: TextView
    private lateinit var privacyText: TextView
    private var countDownTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null
    /**
     * Holds the last value from onTick. It stays null until the first tick, and onDestroy only
     * saves the count when it is set.
     */
    private var remainingMillis: Long? = null

    /**
     * Ticks once per second and writes straight into the holder's views and remainingMillis, so it
     * must not run after the views are gone. onDestroy cancels it.
     */
    private class SaleCountDownTimer(
        millis: Long,
        private val holder: SubIapStyle15Holder,
    ) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            holder.remainingMillis = millisUntilFinished
            val totalSeconds = millisUntilFinished / 1_000
            // Worked example: 125000 ms gives 125 s, so minutes is 2 and seconds is 5. The numbers
            // are shown without zero padding, and the modulo drops whole hours.
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            holder.minuteText.text = minutes.toString()
            holder.secondText.text = seconds.toString()
        }

        /**
         * INVISIBLE keeps the group's space in the layout. It also makes onDestroy skip saving, so
         * a finished sale is not saved again.
         */
        override fun onFinish() {
            holder.countDownGroup.isInvisible = true
        }
    }

    init {
        styleViewStub = layout.findViewById(R.id.viewStub_style_15)
        // A ViewStub leaves its parent once inflated, and inflating it again throws, so inflate
        // runs only while the stub is still in the hierarchy.
        if (styleViewStub.parent != null) {
            val view = styleViewStub.inflate()
            subLayout = view
        }

        productLayout = subLayout.findViewById(R.id.layout_product)
        playerView = subLayout.findViewById(R.id.playerView)
        // The video is only a background, so playback controls are hidden.
        playerView.useController = false
        scrollView = subLayout.findViewById(R.id.scroll)
        unsubscribeText = subLayout.findViewById(R.id.tv_scroll)
        // The unsubscribe scroll area is shown only when the style supplies text for it.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            unsubscribeText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }
        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(CloseClickListener(viewModel))
        minuteText = subLayout.findViewById(R.id.tv_down_min)
        secondText = subLayout.findViewById(R.id.tv_down_second)
        millisecondText = subLayout.findViewById(R.id.tv_down_mill_second)
        countDownGroup = subLayout.findViewById(R.id.group)
        titleText = subLayout.findViewById(R.id.tv_title)
        titleText.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))

        price1Layout = subLayout.findViewById(R.id.layout_price_1)
        price1Text1 = subLayout.findViewById(R.id.tv_price_1_1)
        price1Text2 = subLayout.findViewById(R.id.tv_price_1_2)
        price1Text3 = subLayout.findViewById(R.id.tv_price_1_3)
        price1Text4 = subLayout.findViewById(R.id.tv_price_1_4)
        price1Text5 = subLayout.findViewById(R.id.tv_price_1_5)
        // The card's tag is set by bindPlan1. Until then a click only moves the highlight and
        // keeps the earlier selection.
        price1Layout.setOnClickListener(object :ThrottledClickListener{
            override fun onThrottledClick(view: View?) {
                if(view!=null && view.tag!=null){
                    // The cast relies on the tag holding only a SubProduct, which bindPlan1 to
                    // bindPlan3 are the ones here that set.
                    selectedProduct = view.tag as SubProduct
                }
                updateProductSelectedStates(plan1Id)
            }
        })

        price2Layout = subLayout.findViewById(R.id.layout_price_2)
        price2Text1 = subLayout.findViewById(R.id.tv_price_2_1)
        price2Text1.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))
        price2Text2 = subLayout.findViewById(R.id.tv_price_2_2)
        price2Text3 = subLayout.findViewById(R.id.tv_price_2_3)
        price2Text4 = subLayout.findViewById(R.id.tv_price_2_4)
        price2Text5 = subLayout.findViewById(R.id.tv_price_2_5)
        price2Layout.setOnClickListener(object :ThrottledClickListener{
            override fun onThrottledClick(view: View?) {
                if(view!=null && view.tag!=null){
                    selectedProduct = view.tag as SubProduct
                }
                updateProductSelectedStates(plan2Id)
            }
        })

        price3Layout = subLayout.findViewById(R.id.layout_price_3)
        price3Text1 = subLayout.findViewById(R.id.tv_price_3_1)
        price3Text2 = subLayout.findViewById(R.id.tv_price_3_2)
        price3Text3 = subLayout.findViewById(R.id.tv_price_3_3)
        price3Text4 = subLayout.findViewById(R.id.tv_price_3_4)
        price3Text5 = subLayout.findViewById(R.id.tv_price_3_5)
        price3Layout.setOnClickListener(object :ThrottledClickListener{
            override fun onThrottledClick(view: View?) {
                if(view!=null && view.tag!=null){
                    selectedProduct = view.tag as SubProduct
                }
                updateProductSelectedStates(plan3Id)
            }
        })

        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        confirmButton = subLayout.findViewById(R.id.tv_btn)
        // Buying needs the agreement box ticked; otherwise a toast asks for it. With no selected
        // product, a ticked click does nothing.
        confirmButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                if(!agreementView.getIsCheck()){
                    Toast.makeText(context,R.string.agree_agreement,Toast.LENGTH_SHORT).show()
                }else{
                    selectedProduct?.let {sub->
                        viewModel.subIapEvent?.purchase(sub)
                    }
                }
            }
        })
        termsText = subLayout.findViewById(R.id.tv_terms_of_service)
        termsText.setOnClickListener(TermsClickListener(context))
        privacyText = subLayout.findViewById(R.id.tv_privacy_policy)
        privacyText.setOnClickListener(PrivacyClickListener(context))

        // These percentages are fixed text, not values from the products. Each is followed by a
        // line break and the localized user-choice label.
        price1Text3.text = "7.4%"+"\n"+ AppUtil.getStringResource(R.string.user_choice)
        price2Text3.text = "91.4%"+"\n"+ AppUtil.getStringResource(R.string.user_choice)
        price3Text3.text = "1.2%"+"\n"+ AppUtil.getStringResource(R.string.user_choice)
    }

    private class CloseClickListener(
        private val model: SubIapFragmentViewModel,
    ) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            model.subIapEvent?.closeSubscribePage()
        }
    }

    private class TermsClickListener(
        private val context: Context,
    ) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            AppUtil.openUrlInBrowser(context, "https://resource.app.example/animalface/service.html")
        }
    }

    private class PrivacyClickListener(
        private val context: Context,
    ) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            AppUtil.openUrlInBrowser(context, "https://resource.app.example/animalface/privacy.html")
        }
    }

    /**
     * animatedValue is an Int running from 99 down to 1, written as plain text.
     */
    private fun updateMillisecondText(update: ValueAnimator) {
        millisecondText.text = update.animatedValue.toString()
    }

    /**
     * bindPlan1 to bindPlan3 tag their card so a click can select the product. They write the
     * weekly price to text 1 and the full price per period to text 4.
     */
    fun bindPlan1(product: SubProduct){
        price1Layout.tag = product
        val formattedProduct = formatPrices(product)
        price1Text1.text = formattedProduct.first
        price1Text4.text = formattedProduct.second
    }

    fun bindPlan2(product: SubProduct){
        price2Layout.tag = product
        val formattedProduct = formatPrices(product)
        price2Text1.text = formattedProduct.first
        price2Text4.text = formattedProduct.second
    }

    fun bindPlan3(product: SubProduct){
        price3Layout.tag = product
        val formattedProduct = formatPrices(product)
        price3Text1.text = formattedProduct.first
        price3Text4.text = formattedProduct.second
    }

    /**
     * bindPlan4 to bindPlan6 only write the full price per period into text 5 of cards 1 to 3 and
     * set no tag, so these products can never be selected or bought.
     */
    fun bindPlan4(product: SubProduct){
        val formattedProduct = formatPrices(product)
        price1Text5.text = formattedProduct.second
    }

    fun bindPlan5(product: SubProduct){
        val formattedProduct = formatPrices(product)
        price2Text5.text = formattedProduct.second
    }

    fun bindPlan6(product: SubProduct){
        val formattedProduct = formatPrices(product)
        price3Text5.text = formattedProduct.second
    }

    /**
     * Returns (price per week, full price per period). sub_period 1, 2 and 3 divide by 4, 13 and
     * 52 and label the period month, season and year. Any other value keeps the full price as the
     * weekly price and labels the period week. Example: price "29.99" with sub_period 3 gives
     * 29.99/52 ≈ 0.5767, so "0.58/week" and "29.99/year". An unparseable price gives "0" in both
     * strings.
     */
    fun formatPrices(product: SubProduct): Pair<String, String> {
        val price = product.price.toDoubleOrNull()
        var everyWeekPrice = price ?: 0.0
        var timePeriod = context.getString(R.string.week)
        when (product.sub_period) {
            1 -> {
                everyWeekPrice = price?.div(4) ?: 0.0
                timePeriod = context.getString(R.string.month)
            }
            2 -> {
                everyWeekPrice = price?.div(13) ?: 0.0
                timePeriod = context.getString(R.string.season)
            }
            3 -> {
                everyWeekPrice = price?.div(52) ?: 0.0
                timePeriod = context.getString(R.string.year)
            }
        }

        // DecimalFormat uses the default locale, so the decimal separator can be a comma, and its
        // default rounding is half-even.
        val everyWeekPriceDf = DecimalFormat("0.00")
        // Amounts below 0.01, including negative ones, show as "0" instead of "0.00".
        val everyWeekPriceStr = if (everyWeekPrice < 0.01) {
            "0"
        } else {
            everyWeekPriceDf.format(everyWeekPrice)
        }

        val everyTimeStr = if (price == null || price < 0.01) {
            "0"
        } else {
            everyWeekPriceDf.format(price)
        }
        return "$everyWeekPriceStr/${context.getString(R.string.week)}" to "$everyTimeStr/$timePeriod"
    }

    /**
     * Builds a new player each call, loops one bundled asset and starts playing once it is
     * prepared. Because the countdown and the product area start here, the plans stay hidden until
     * refresh has run.
     */
    fun startBackgroundVideo(){
        //视频资源
        val mediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/home_asia.mp4"))
        // 创建 ExoPlayer 实例
        player = ExoPlayer.Builder(context).build()
        // 设置循环模式
        player?.repeatMode = Player.REPEAT_MODE_ONE
        // 添加媒体项
        player?.setMediaItem(mediaItem)
        // 准备和播放
        player?.playWhenReady = true
        // playWhenReady is set before prepare so playback begins as soon as buffering is done,
        // with no extra call.
        player?.prepare()
        // 绑定到播放器视图
        playerView.player = player
        startCountDown()
        productLayout.visibility=View.VISIBLE
    }

    /**
     * Example: on the first run neither key exists, so the defaults give about 180000 ms left and
     * the timer runs for 180 s. If 120000 was saved 30 s ago, remainingTime is 90000 and the timer
     * runs 90 s. If it has run out, the group is hidden and no timer starts.
     */
    fun startCountDown(){
        val finalTimeMs = 180_000L
        // Continue from the countdown saved when the page was last closed
        val countDownTime = SharedPrefsUtil.getLong2("SUB_SCORE1_COUNT_DOWN",finalTimeMs)
        val currentTime = SharedPrefsUtil.getLong2("SUB_SCORE1_CURRENT_TIME",System.currentTimeMillis())
        val remainingTime =   countDownTime-(System.currentTimeMillis()-currentTime)
        if(remainingTime<=0){
            countDownGroup.isInvisible =  true
        }else{
            // A saved value equal to 180000 is treated like a first run, so the full 180 s is used
            // rather than the elapsed-adjusted time.
            val end = if(countDownTime!=finalTimeMs) remainingTime else finalTimeMs
            countDownTimer = SaleCountDownTimer(end,this).start()
        }

        // Counts 99 down to 1 once per second, over and over, to make a fast hundredths display.
        // It is not tied to the real remaining time and runs even when the countdown is hidden.
        animator = ValueAnimator.ofInt(99, 1)
        animator?.duration = 1000L
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { update -> updateMillisecondText(update) }
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.start()
    }

    override fun showGoods(productDetailsList: List<Goods>) {
    }

    /**
     * Every product is checked against all six configured ids, so one product can fill several
     * slots. Products that match none are ignored. The card chosen by default is plan 2, and the
     * last matching product wins.
     */
    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        for (product in productDetailsList){
            if(product.product_id == viewModel.styleData.button1Text1){
                bindPlan1(product)
            }
            if(product.product_id == viewModel.styleData.button2Text1){
                selectedProduct=product
                bindPlan2(product)
                updateProductSelectedStates(plan2Id)
            }
            if(product.product_id == viewModel.styleData.button3Text1){
                bindPlan3(product)
            }
            if(product.product_id == viewModel.styleData.button4Text1){
                bindPlan4(product)
            }
            if(product.product_id == viewModel.styleData.button5Text1){
                bindPlan5(product)
            }
            if(product.product_id == viewModel.styleData.button6Text1){
                bindPlan6(product)
            }
        }
    }

    /**
     * Highlights the chosen card and greys the other two. Any other value leaves all backgrounds
     * unchanged.
     */
    private fun updateProductSelectedStates(state: Int){
        if(state== plan1Id){
            price1Layout.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)
            price2Layout.setBackgroundResource(R.drawable.bg_r8_gray)
            price3Layout.setBackgroundResource(R.drawable.bg_r8_gray)

        }else if(state== plan2Id){
            price1Layout.setBackgroundResource(R.drawable.bg_r8_gray)
            price2Layout.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)
            price3Layout.setBackgroundResource(R.drawable.bg_r8_gray)

        }else if(state== plan3Id){
            price1Layout.setBackgroundResource(R.drawable.bg_r8_gray)
            price2Layout.setBackgroundResource(R.drawable.bg_r8_gray)
            price3Layout.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)

        }
    }

    /**
     * price3Text4 is also written by bindPlan3, so whichever of refresh and showSubProducts runs
     * last decides its text.
     */
    override fun refresh() {
        super.refresh()
        titleText.text = viewModel.styleData.title
        price3Text4.text = viewModel.styleData.button3
        confirmButton.text = viewModel.styleData.button
        if(viewModel.styleData.closeButtonAlpha.isNotEmpty()){
            try {
                // The style gives the alpha as a percent, so "50" becomes 0.5. Text that is not a
                // number throws NumberFormatException, which is logged, and the alpha stays as it
                // was.
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat().div(100)
                closeButton.alpha = alpha
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        agreementView.setCheck(viewModel.styleData.tick)
        // The scene gets a "_next" suffix when this style differs from the style recorded in
        // subscribeData.
        val showScene = if(viewModel.styleData.styleId==viewModel.subscribeData.styleId){
            viewModel.subscribeData.scene
        }else{
            viewModel.subscribeData.scene+"_next"
        }
        // Only the first three plan ids are logged, joined by "#".
        viewModel.logPageShow(
            scene = showScene,
            style = viewModel.styleData.styleName,
            subProductIds = "${viewModel.styleData.button1Text1}#${viewModel.styleData.button2Text1}#${viewModel.styleData.button3Text1}",
            iapProductIds = "",
        )
        startBackgroundVideo()
    }

    /**
     * Only playWhenReady changes, so the player keeps its media and position across pause and
     * resume.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        // The countdown is saved only while it is still visible. If no tick has happened yet, only
        // the timestamp is written, and the next startCountDown then falls back to the full 180 s.
        if(countDownGroup.isVisible){
            remainingMillis?.let { SharedPrefsUtil.putLong2("SUB_SCORE1_COUNT_DOWN", it) }
            SharedPrefsUtil.putLong2("SUB_SCORE1_CURRENT_TIME",System.currentTimeMillis())
        }

        // The player is released and set to null so that onPause and onResume become no-ops
        // afterward. The timer and animator are cancelled so they stop writing to the views.
        player?.release()
        player = null
        countDownTimer?.cancel()
        countDownTimer = null
        animator?.cancel()
        animator = null
        super.onDestroy()
    }

}
