/*
 * Builds and runs a three-plan subscription paywall inside an inflated view stub. It loops a
 * bundled video behind the content, fills labels from the view model's style data, and lets the
 * user pick one of three price cards and buy. Control flows from init, which looks up views and
 * wires listeners, to refresh, which fills text and logs a page-show event, and to
 * showSubProducts, which matches fetched products to cards by product id, stores each product on
 * its card's tag and preselects plan 2. A card click reads the product back from its tag into
 * selectedProduct, which the buy button sends to purchase only when the agreement box is checked.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.setGradientColor
import com.elrovik.face.utils.setGradientBackground
import com.animalface.camera.R
import java.text.DecimalFormat

class SubIapPage(context: Context, viewModel: SubIapFragmentViewModel, layout : View) :
    BaseSubIapView(context, viewModel) {

    /**
     * Ids passed to updateSelection to choose which card is highlighted; they only need to differ
     * from each other.
     */
    private val plan1Id = 1
    private val plan2Id = 2
    private val plan3Id = 3
    /**
     * Product behind the highlighted card; null until showSubProducts binds plan 2 or a bound card
     * is clicked, and while null the buy button does nothing past the agreement check.
     */
    private var selectedProduct: SubProduct? = null


    private lateinit var styleViewStub: ViewStub
    private lateinit var playerView: PlayerView
    /**
     * Nullable so onDestroy can release and drop it; the safe calls in onPause and onResume then
     * do nothing.
     */
    private var player: ExoPlayer? = null
    private lateinit var scrollView: ScrollView
    private lateinit var scrollText: TextView
    private lateinit var closeImage: ImageView
    private lateinit var titleText: TextView
    private lateinit var layoutPrice1: ConstraintLayout
    private lateinit var price1Amount: TextView
    private lateinit var price1Unit: TextView
    private lateinit var price1Percent: TextView
    private lateinit var price1Period: TextView

    private lateinit var freeTag: TextView

    private lateinit var layoutPrice2: ConstraintLayout
    private lateinit var price2Amount: TextView
    private lateinit var price2Unit: TextView
    private lateinit var price2Percent: TextView
    private lateinit var price2Period: TextView

    private lateinit var layoutPrice3: ConstraintLayout
    private lateinit var price3Amount: TextView
    private lateinit var price3Unit: TextView
    private lateinit var price3Percent: TextView
    private lateinit var price3Period: TextView

    private lateinit var contentText: TextView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var buyButton: TextView

    private lateinit var termsText: TextView
    private lateinit var privacyText: TextView

    init {

        styleViewStub = layout.findViewById(R.id.viewStub_style_14)
        // A ViewStub has a parent only until it is inflated, when it replaces itself in the
        // hierarchy, so inflation happens once; otherwise subLayout keeps the value it already
        // holds.
        if (styleViewStub.parent != null) {
            val inflatedLayout = styleViewStub.inflate()
            subLayout = inflatedLayout
        }

        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false

        val uri = Uri.parse("file:///android_asset/home_asia.mp4")
        val mediaItem = MediaItem.fromUri(uri)
        player = ExoPlayer.Builder(context).build()
        // Loops the single asset clip without end and starts playing as soon as prepare has it
        // ready.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = true
        player?.prepare()
        playerView.setPlayer(player)

        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // The scroll area is shown only when the style data carries unsubscribe text.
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

        titleText = subLayout.findViewById(R.id.tv_title)
        titleText.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))

        layoutPrice1 = subLayout.findViewById(R.id.layout_price_1)
        price1Amount = subLayout.findViewById(R.id.tv_price_1_1)
        price1Unit = subLayout.findViewById(R.id.tv_price_1_2)
        price1Percent = subLayout.findViewById(R.id.tv_price_1_3)
        price1Period = subLayout.findViewById(R.id.tv_price_1_4)
        layoutPrice1.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The tag is the SubProduct stored by bindPlan1; if the card was never bound the
                // tag is null, selectedProduct keeps its previous value, and the card is still
                // highlighted.
                v?.getTag()?.let { selectedProduct = it as SubProduct }
                updateSelection(plan1Id)
            }
        })

        freeTag = subLayout.findViewById(R.id.tv_free)
        // Only radius3 and radius4 get the 8 dp radius.
        freeTag.setGradientBackground(
            Color.parseColor("#FF7663"),
            Color.parseColor("#FF6EBC"),
            radius4 = AppUtil.dpToPx(8),
            radius3 = AppUtil.dpToPx(8)
        )

        layoutPrice2 = subLayout.findViewById(R.id.layout_price_2)
        price2Amount = subLayout.findViewById(R.id.tv_price_2_1)
        // Only plan 2's amount gets the gradient text, the same colors as the title.
        price2Amount.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))
        price2Unit = subLayout.findViewById(R.id.tv_price_2_2)
        price2Percent = subLayout.findViewById(R.id.tv_price_2_3)
        price2Period = subLayout.findViewById(R.id.tv_price_2_4)
        layoutPrice2.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                v?.getTag()?.let { selectedProduct = it as SubProduct }
                updateSelection(plan2Id)
            }
        })

        layoutPrice3 = subLayout.findViewById(R.id.layout_price_3)
        price3Amount = subLayout.findViewById(R.id.tv_price_3_1)
        price3Unit = subLayout.findViewById(R.id.tv_price_3_2)
        price3Percent = subLayout.findViewById(R.id.tv_price_3_3)
        price3Period = subLayout.findViewById(R.id.tv_price_3_4)
        layoutPrice3.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                v?.getTag()?.let { selectedProduct = it as SubProduct }
                updateSelection(plan3Id)
            }
        })

        contentText = subLayout.findViewById(R.id.tv_content)

        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        buyButton = subLayout.findViewById(R.id.tv_btn)
        buyButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // When the box is unchecked, a toast is shown and nothing is bought.
                if (!agreementView.getIsCheck()){
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                }else{
                    // With no selectedProduct nothing happens and no message is shown.
                    selectedProduct?.let { viewModel.subIapEvent?.purchase(it) }
                }
            }
        })

        termsText = subLayout.findViewById(R.id.tv_terms_of_service)
        termsText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                AppUtil.openUrlInBrowser(context, "https://resource.example/animalface/service.html")
            }
        })

        privacyText = subLayout.findViewById(R.id.tv_privacy_policy)
        privacyText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                AppUtil.openUrlInBrowser(context, "https://resource.example/animalface/privacy.html")
            }
        })
        // These share figures are fixed strings, not read from style data or from the products.
        price1Percent.text = "7.4%\n" + AppUtil.getStringResource(R.string.user_choice)
        price2Percent.text = "91.4%\n" + AppUtil.getStringResource(R.string.user_choice)
        price3Percent.text = "1.2%\n" + AppUtil.getStringResource(R.string.user_choice)

    }

    /**
     * Releases the player and nulls it so later onPause and onResume calls skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so onResume can continue from the same position.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun refresh() {
        super.refresh()
        // The period labels set here are overwritten by bindPlan1, 2 and 3 when products arrive,
        // since both write the same views; whichever runs last is what shows.
        titleText.text = viewModel.styleData.title
        price1Period.text = viewModel.styleData.button1
        freeTag.text = viewModel.styleData.button2_description1
        price2Period.text = viewModel.styleData.button2
        price3Period.text = viewModel.styleData.button3
        buyButton.text = viewModel.styleData.button

        // The value is a percentage: "60" gives alpha 0.6. A non-numeric string throws
        // NumberFormatException, which is caught and printed, and the alpha stays unchanged.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val value = viewModel.styleData.closeButtonAlpha.toFloat()
                closeImage.alpha =  value/ 100
            }catch (e : Exception){
                e.printStackTrace()
            }

        }


        agreementView.setCheck(viewModel.styleData.tick)

        // The scene is logged unchanged when the shown style is the subscribe data's style,
        // otherwise with "_next" appended; the third argument joins the three configured product
        // ids with "#", for example "a#b#c".
        viewModel.logPageShow(
            if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) viewModel.subscribeData.scene else viewModel.subscribeData.scene + "_next",
            viewModel.styleData.styleName,
            "" + viewModel.styleData.button1Text1 + "#" + viewModel.styleData.button2Text1 + "#" + viewModel.styleData.button3Text1,
            ""
        )
    }

    /**
     * Goods lists are ignored; this page is filled only by showSubProducts.
     */
    override fun showGoods(productDetailsList: List<Goods>) {
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {

        // Each product is checked against the three configured ids in order, so an id configured
        // for two cards binds only the first; a product matching none is skipped, and a later
        // product with the same id rebinds the card. Plan 2 is preselected whenever its product
        // arrives, whatever its position in the list.
        for (product in productDetailsList) {
            if (product.product_id == viewModel.styleData.button1Text1) {
                bindPlan1(product)
            } else if (product.product_id == viewModel.styleData.button2Text1) {
                selectedProduct = product
                bindPlan2(product)
                updateSelection(plan2Id)
            } else if (product.product_id == viewModel.styleData.button3Text1) {
                bindPlan3(product)
            }
        }
    }

    // Returns the price per week and the full price per subscription period.
    private fun formatPrice(product: SubProduct): Pair<String, String> {

        // An unparsable price becomes null and is treated as 0 in both results.
        val priceDouble = product.price.toDoubleOrNull()
        var weekPrice: Double = 0.0
        var period: String
        // sub_period 0 to 3 map to week, month, season and year with divisors 1, 4, 13 and 52; any
        // other value is treated as weekly. For example, price "51.99" with sub_period 3 gives
        // 51.99 / 52 ≈ 0.9998, which formats as "1.00/week" next to "51.99/year".
        if (product.sub_period == 0) {
            weekPrice = priceDouble ?: 0.0
            period = context.getString(R.string.week)
        } else if (product.sub_period == 1) {
            weekPrice = (priceDouble ?: 0.0) / 4
            period = context.getString(R.string.month)
        } else if (product.sub_period == 2) {
            weekPrice = (priceDouble ?: 0.0) / 13
            period = context.getString(R.string.season)
        } else if (product.sub_period == 3) {
            weekPrice = (priceDouble ?: 0.0) / 52
            period = context.getString(R.string.year)
        } else {
            weekPrice = priceDouble ?: 0.0
            period = context.getString(R.string.week)
        }
        val decimalFormat = DecimalFormat("0.00")
        // Values below 0.01, negatives included, show as "0" with no decimals.
        val formattedWeekPrice =
            if (weekPrice < 0.01) "0" else decimalFormat.format(weekPrice)
        val formattedOriginalPrice =
            if (priceDouble == null || priceDouble < 0.01) "0" else decimalFormat.format(priceDouble)
        return Pair(
            formattedWeekPrice + "/" + context.getString(R.string.week),
            formattedOriginalPrice + "/" + period
        )
    }

    /**
     * Gives the chosen card the stroke background, greys the other two and shows that plan's
     * description. An id matching no plan leaves the backgrounds and text as they were but still
     * makes contentText visible.
     */
    private fun updateSelection(id: Int) {
        contentText.visibility = View.VISIBLE
        if (id == plan1Id) {
            layoutPrice1.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)
            layoutPrice2.setBackgroundResource(R.drawable.bg_r8_gray)
            layoutPrice3.setBackgroundResource(R.drawable.bg_r8_gray)

            contentText.text = viewModel.styleData.button1_description2
        } else if (id == plan2Id) {
            layoutPrice1.setBackgroundResource(R.drawable.bg_r8_gray)
            layoutPrice2.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)
            layoutPrice3.setBackgroundResource(R.drawable.bg_r8_gray)
            contentText.text = viewModel.styleData.button2_description2
        } else if (id == plan3Id) {
            layoutPrice1.setBackgroundResource(R.drawable.bg_r8_gray)
            layoutPrice2.setBackgroundResource(R.drawable.bg_r8_gray)
            layoutPrice3.setBackgroundResource(R.drawable.bg_r8_org_a10_stroke)
            contentText.text = viewModel.styleData.button3_description2
        }
    }

    /**
     * Stores the product as the card's tag so the click listener can read it back, then writes the
     * weekly price into the amount view and the full price per period into the period view.
     */
    private fun bindPlan1(product: SubProduct) {
        layoutPrice1.setTag(product)
        var price = formatPrice(product)
        price1Amount.text = price.first
        price1Period.text = price.second
    }
    /**
     * Works like bindPlan1 for card 2; showSubProducts also sets selectedProduct and highlights
     * this card after the call.
     */
    private fun bindPlan2(product: SubProduct) {
        layoutPrice2.setTag(product)
        var price = formatPrice(product)
        price2Amount.text = price.first
        price2Period.text = price.second
    }
    /**
     * Works like bindPlan1 for card 3, which is highlighted only when the user clicks it.
     */
    private fun bindPlan3(product: SubProduct) {
        layoutPrice3.setTag(product)
        var price = formatPrice(product)
        price3Amount.text = price.first
        price3Period.text = price.second
    }

}
