/*
 * Runs one subscription paywall style. It inflates its layout from a view stub and shows two
 * subscription products side by side, over a looping background video and under a rotating banner
 * text. The init block finds the views, wires the clicks and starts the player. refresh applies
 * the style texts and logs a page-show event. showSubProducts binds the products whose ids match
 * the style's two sku ids and preselects the left one. The price-box clicks, updateSelection and
 * the subscribe button all share selectedProduct. onResume and onPause start and stop playback and
 * the banner timer, and onDestroy releases the player.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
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
import com.animalface.camera.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Style10Controller(context: Context, viewModel: SubIapFragmentViewModel, layout: View) :
    BaseSubIapView(
        context,
        viewModel
    ) {


    /**
     * Colors are resolved once, at construction. A selected box uses colorMain and colorNavNormal,
     * and an unselected box uses colorTcNormal and colorTcDisable.
     */
    private var colorMain: Int = context.resources.getColor(R.color.main)
    private var colorNavNormal: Int = context.resources.getColor(R.color.text_nav_normal)
    private var colorTcNormal: Int = context.resources.getColor(R.color.tc_normal)
    private var colorTcDisable: Int = context.resources.getColor(R.color.tc_disable)

    private var viewStub: ViewStub = layout.findViewById(R.id.viewStub_style_10)
    /**
     * These views have no initializer, so Kotlin requires each one to be assigned in the init
     * block. That block runs after the property initializers above it, including viewStub.
     */
    private var scrollView: ScrollView                      //关闭滚动内容
    private var tvScroll: TextView                          //关闭滚动内容
    private var closeButton: ImageView                      //关闭按钮
    private var tvRotate: TextView                          //广播文案
    private var viewLeftPrice: View                         //左边价格框
    private var viewRightPrice: View                        //右边价格框
    private var imgLeftCheck: ImageView                     //左侧选择
    private var imgRightCheck: ImageView                    //右侧选择
    private var tvTitlePrice1: TextView                     //左边价格标题
    private var tvPrice1: TextView                          //左边价格
    private var tvPrice1Original: TextView                  //左边原价
    private var tvTitlePrice2: TextView                     //右边价格标题
    private var tvPrice2: TextView                          //右边价格
    private var tvPrice2Original: TextView                  //右边原价
    private var agreementView: SubscribeAgreementView       //协议view
    private var btnSubscribe: TextView                      //自动续订
    private var tvDes: TextView                             //续订描述
    private var playerView: PlayerView                      //背景视频
    private var exoPlayer: ExoPlayer? = null                //播放器

    /**
     * Filled in init with six strings, which startRotate cycles through.
     */
    private var rotateTexts: MutableList<String> = arrayListOf()    //广播文案
    /**
     * Incremented before each display, so the first tick shows index 1. Across ticks the index
     * goes 1,2,3,4,5,0,1 for six texts. It is not reset on pause, so after resume the rotation
     * continues where it stopped.
     */
    private var rotateIndex = 0
    /**
     * Non-null only between startRotate and the next stopRotate.
     */
    private var rotateTimer: Timer? = null

    /**
     * Set for the skuid1 product in showSubProducts and again on every box click. While it is
     * null, the subscribe click does nothing.
     */
    private var selectedProduct: SubProduct? = null         //当前选中价格

    /**
     * The close request goes through the view model's subIapEvent and does nothing while that
     * event is null.
     */
    class CloseClickListener(private val model: SubIapFragmentViewModel) :
        ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            model.subIapEvent?.closeSubscribePage()
        }
    }

    override fun refresh() {
        super.refresh()

        // The alpha is given as a percent string, so "60" becomes 0.6. A non-numeric value throws,
        // the exception is printed, and the alpha keeps its layout value.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val closeButtonAlpha =
                    viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = closeButtonAlpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tvTitlePrice1.text = viewModel.styleData.price1
        tvTitlePrice2.text = viewModel.styleData.price2


        btnSubscribe.text = viewModel.styleData.button1

        agreementView.setCheck(viewModel.styleData.tick)

        // The scene is reported as-is when the shown style is the one the subscribe data named.
        // Otherwise "_next" is appended, so "home" becomes "home_next".
        val subRefer = if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        // Both sku ids are reported in one field, joined by '#'.
        viewModel.logPageShow(
            subRefer,
            viewModel.styleData.styleName,
            "${viewModel.styleData.skuid1}#${viewModel.styleData.skuid2}",
            ""
        )
    }

    // 此样式只展示订阅商品
    override fun showGoods(productDetailsList: List<Goods>) {
    }

    /**
     * A product matching skuid1 fills the left box and becomes the selection. A product matching
     * skuid2 only fills the right box, and other ids are ignored. Because when takes the first
     * matching branch, a product whose id equals both sku ids goes only to the left box. If the
     * same id appears twice, the later product wins.
     */
    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        AppLog.instance.logDebug(
            "dlog",
            "showSubProduct product_id=${viewModel.styleData.skuid1}  ;  ${viewModel.styleData.skuid2}"
        )
        productDetailsList.forEach { p ->
            AppLog.instance.logDebug("dlog", "remote product_id=${p.product_id}")

            when (p.product_id) {
                viewModel.styleData.skuid1 -> {
                    selectedProduct = p
                    bindLeftPrice(p)
                    updateSelection(true, p)
                }

                viewModel.styleData.skuid2 -> {
                    bindRightPrice(p)
                }
            }
        }
    }

    private fun bindLeftPrice(product: SubProduct) {
        // The tag carries the product to the box's click listener. Until this runs the tag is
        // null, and a click returns early.
        viewLeftPrice.tag = product
        val priceStr = product.price
        val priceValue = priceStr.toDoubleOrNull()
        // A price that does not parse, or is below 0.01, shows as "0". Otherwise it gets two
        // decimals, so "9.9" becomes "9.90". DecimalFormat uses the default locale's symbols, so
        // some locales show "9,90".
        var displayPrice = if (priceValue == null || priceValue < 0.01) {
            "0"
        } else {
            DecimalFormat("0.00").format(priceValue)
        }
        tvPrice1.text = product.currency_symbol + displayPrice

        // An empty original price hides the struck-through view.
        val originalStr = product.original_price
        if (originalStr.isEmpty()) {
            tvPrice1Original.visibility = View.GONE
        } else {

            val value = originalStr.toDoubleOrNull()

            // The original price is truncated toward zero to a whole number, so "19.99" shows as
            // "19". Unparseable values and anything below 1 give "0", and the view is hidden.
            val displayOriginal = if (value == null) {
                "0"
            } else {

                val bd = BigDecimal(value.toString())
                bd.setScale(0, RoundingMode.DOWN).toString()
            }

            if (displayOriginal == "0") {
                tvPrice1Original.visibility = View.GONE
            } else {
                tvPrice1Original.visibility = View.VISIBLE
                tvPrice1Original.text = product.currency_symbol + displayOriginal
            }
        }

    }

    /**
     * Same formatting as bindLeftPrice, applied to the right-hand views. Any formatting change has
     * to be made in both methods and in updateSelection.
     */
    private fun bindRightPrice(product: SubProduct) {
        viewRightPrice.tag = product
        val priceStr = product.price
        val priceValue = priceStr.toDoubleOrNull()
        var displayPrice = if (priceValue == null || priceValue < 0.01) {
            "0"
        } else {
            DecimalFormat("0.00").format(priceValue)
        }
        tvPrice2.text = product.currency_symbol + displayPrice

        val originalStr = product.original_price
        if (originalStr.isEmpty()) {
            tvPrice2Original.visibility = View.GONE
        } else {

            val value = originalStr.toDoubleOrNull()

            val displayOriginal = if (value == null) {
                "0"
            } else {

                val bd = BigDecimal(value.toString())
                bd.setScale(0, RoundingMode.DOWN).toString()
            }

            if (displayOriginal == "0") {
                tvPrice2Original.visibility = View.GONE
            } else {
                tvPrice2Original.visibility = View.VISIBLE
                tvPrice2Original.text = product.currency_symbol + displayOriginal
            }
        }
    }

    init {
        // A ViewStub leaves its parent when it is inflated, so inflate is called only while the
        // stub is still attached. Otherwise the existing subLayout is used.
        if (viewStub.parent != null) {
            this.subLayout = viewStub.inflate()
        }

        scrollView = subLayout.findViewById(R.id.scroll)
        tvScroll = subLayout.findViewById(R.id.tv_scroll)

        // The unsubscribe text area appears only when the style supplies that text.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            tvScroll.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(CloseClickListener(viewModel))

        tvRotate = subLayout.findViewById(R.id.tv_rotate)
        viewLeftPrice = subLayout.findViewById(R.id.view_left_price)
        viewRightPrice = subLayout.findViewById(R.id.view_right_price)
        imgLeftCheck = subLayout.findViewById(R.id.img_left_check)
        imgRightCheck = subLayout.findViewById(R.id.img_right_check)
        tvTitlePrice1 = subLayout.findViewById(R.id.tv_title_price1)
        tvPrice1 = subLayout.findViewById(R.id.tv_price1)
        tvPrice1Original = subLayout.findViewById(R.id.tv_price1_original)
        // The strike-through flag is OR-ed in so that the view's other paint flags are kept.
        tvPrice1Original.paintFlags = tvPrice1Original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvTitlePrice2 = subLayout.findViewById(R.id.tv_title_price2)
        tvPrice2 = subLayout.findViewById(R.id.tv_price2)
        tvPrice2Original = subLayout.findViewById(R.id.tv_price2_original)
        tvPrice2Original.paintFlags = tvPrice2Original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        btnSubscribe = subLayout.findViewById(R.id.tv_btn)

        btnSubscribe.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Without the agreement checked, the click only shows a toast and no purchase
                // starts.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(
                        context,
                        R.string.agree_agreement,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // If no product has been selected yet, the click does nothing.
                this@Style10Controller.selectedProduct?.let {
                    viewModel.subIapEvent?.purchase(it)
                }
            }
        })

        tvDes = subLayout.findViewById(R.id.tv_des)
        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false

        // The data source is opened only to read the resolved uri of the raw video. getUri returns
        // null when the source is not open, so the read at 271 must stay between open and close.
        val rawResourceDataSource = RawResourceDataSource(context)
        val dataSpec =
            DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.sub_style10_cn))
        rawResourceDataSource.open(dataSpec)
        exoPlayer = ExoPlayer.Builder(context).build()
        // The video loops, and playWhenReady makes it start as soon as prepare finishes.
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        val mediaItem = MediaItem.fromUri(rawResourceDataSource.uri!!)
        rawResourceDataSource.close()
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.playWhenReady = true
        exoPlayer?.prepare()
        playerView.player = exoPlayer

        viewLeftPrice.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                val product = v?.tag ?: return
                // The product comes from the tag set in bindLeftPrice. updateSelection then
                // highlights the left box and makes that product the purchase target.
                updateSelection(true, product as SubProduct)
            }
        })

        viewRightPrice.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                val product = v?.tag ?: return
                updateSelection(false, product as SubProduct)
            }
        })

        // text_6 is added first because the first tick shows index 1. The order on screen is
        // text_1 through text_5, then text_6, and then it wraps.
        rotateTexts.add(context.getString(R.string.sub_style10_text_6))
        rotateTexts.add(context.getString(R.string.sub_style10_text_1))
        rotateTexts.add(context.getString(R.string.sub_style10_text_2))
        rotateTexts.add(context.getString(R.string.sub_style10_text_3))
        rotateTexts.add(context.getString(R.string.sub_style10_text_4))
        rotateTexts.add(context.getString(R.string.sub_style10_text_5))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is set to null after release, so the null checks in onPause and onResume skip
        // it afterwards.
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onPause() {
        super.onPause()

        if (exoPlayer != null) {
            // Playback is paused without releasing the player, so onResume can continue it.
            exoPlayer!!.playWhenReady = false
        }

        // Cancels the banner timer so that it does not tick while the page is paused.
        stopRotate()
    }

    override fun onResume() {
        super.onResume()

        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
        }

        startRotate()
    }

    private fun startRotate() {
        // Any running timer is cancelled first, so repeated onResume calls never leave two timers
        // ticking.
        stopRotate()
        rotateTimer = Timer()
        rotateTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's own thread, so each tick posts its work to the
                // main thread. The views and rotateIndex are therefore only touched there.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    rotateIndex++
                    if (rotateIndex >= rotateTexts.size) {
                        rotateIndex = 0
                    }
                    tvRotate.text = rotateTexts[rotateIndex]
                }
            }
        }, 0, 2500)
    }

    private fun stopRotate() {
        rotateTimer?.apply {
            // cancel stops future ticks, but a coroutine already launched can still change the
            // text once.
            cancel()
        }
        rotateTimer = null
    }

    /**
     * option1Selected picks which box is highlighted and which renew template fills tvDes, and the
     * other box is drawn as unselected. Both branches also store product as the purchase target.
     */
    private fun updateSelection(
        option1Selected: Boolean, product: SubProduct
    ) {
        selectedProduct = product

        val context = context

        val sub_period = product.sub_period
        // sub_period codes are 0 week, 1 month, 2 season and 3 year. Any other value falls back to
        // week.
        val sub_period_str = when (sub_period) {
            0 ->
                context.getString(R.string.week)

            1 ->
                context.getString(R.string.month)

            2 ->
                context.getString(R.string.season)

            3 ->
                context.getString(R.string.year)

            else -> {
                context.getString(R.string.week)
            }
        }

        if (option1Selected) {

            this@Style10Controller.viewLeftPrice.setBackgroundResource(R.drawable.bg_r16_org_stroke2)
            this@Style10Controller.tvTitlePrice1.setTextColor(colorMain)
            this@Style10Controller.tvPrice1.setTextColor(colorMain)
            this@Style10Controller.tvPrice1Original.setTextColor(
                colorNavNormal
            )
            this@Style10Controller.imgLeftCheck.visibility = View.VISIBLE


            this@Style10Controller.viewRightPrice.setBackgroundResource(R.drawable.bg_r16_org)
            this@Style10Controller.tvTitlePrice2.setTextColor(colorTcNormal)
            this@Style10Controller.tvPrice2.setTextColor(colorTcNormal)
            this@Style10Controller.tvPrice2Original.setTextColor(
                colorTcDisable
            )
            this@Style10Controller.imgRightCheck.visibility = View.GONE



            val priceStr = product.price
            val priceValue = priceStr.toDoubleOrNull()
            // Same price formatting as bindLeftPrice, so the description matches the box.
            var displayPrice = if (priceValue == null || priceValue < 0.01) {
                "0"
            } else {
                DecimalFormat("0.00").format(priceValue)
            }

            // "%@" is replaced by the symbol and price, and "%t" by the period string. For
            // example, renew1 "Then %@ per %t" with "$", "4.99" and period 1 becomes "Then $4.99
            // per " followed by the month string.
            tvDes.text =
                viewModel.styleData.renew1.replace("%@", product.currency_symbol + displayPrice)
                    .replace("%t", sub_period_str)

        } else {

            this@Style10Controller.viewLeftPrice.setBackgroundResource(R.drawable.bg_r16_org)
            this@Style10Controller.tvTitlePrice1.setTextColor(colorTcNormal)
            this@Style10Controller.tvPrice1.setTextColor(colorTcNormal)
            this@Style10Controller.tvPrice1Original.setTextColor(
                colorTcDisable
            )
            this@Style10Controller.imgLeftCheck.visibility = View.GONE


            this@Style10Controller.viewRightPrice.setBackgroundResource(R.drawable.bg_r16_org_stroke2)
            this@Style10Controller.tvTitlePrice2.setTextColor(colorMain)
            this@Style10Controller.tvPrice2.setTextColor(colorMain)
            this@Style10Controller.tvPrice2Original.setTextColor(
                colorNavNormal
            )
            this@Style10Controller.imgRightCheck.visibility = View.VISIBLE



            val priceStr = product.price
            val priceValue = priceStr.toDoubleOrNull()
            var displayPrice = if (priceValue == null || priceValue < 0.01) {
                "0"
            } else {
                DecimalFormat("0.00").format(priceValue)
            }

            // Same substitution as the left branch, but the template comes from renew2.
            tvDes.text =
                viewModel.styleData.renew2.replace("%@", product.currency_symbol + displayPrice)
                    .replace("%t", sub_period_str)
        }
    }
}
