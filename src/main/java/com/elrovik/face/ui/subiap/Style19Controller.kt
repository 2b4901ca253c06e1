/*
 * Runs subscription page style 19. It inflates its layout from a ViewStub, loops a bundled video
 * behind it, and binds two price options. Option one holds a SubProduct found by showSubProducts
 * and is bought through purchase. Option two holds a Goods found by showGoods and is bought
 * through launchBilling. Each matched object is parked in its option's layout tag, and
 * updatePriceSelection copies it into selectedProduct or selectedGoods, leaving at most one of
 * them set. The lifecycle overrides start and stop playback and release the player, and refresh
 * fills the texts from viewModel.styleData and logs the page show.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import android.content.Context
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
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Style19Controller(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View
) : BaseSubIapView(context, viewModel) {
    /**
     * Holds the style 19 layout until init inflates it into subLayout.
     */
    private val stubView: ViewStub = layout.findViewById(R.id.viewStub_style_19)

    private lateinit var playerView: PlayerView
    private lateinit var scrollView: ScrollView
    private lateinit var unsubscribeText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var titleText: TextView
    private lateinit var price1Layout: ConstraintLayout
    private lateinit var price1Text: TextView
    private lateinit var price1Line2: TextView
    private lateinit var price1Line3: TextView
    private lateinit var price2Layout: ConstraintLayout
    private lateinit var price2Text: TextView
    private lateinit var price2Line2: TextView
    private lateinit var price2Line3: TextView
        private lateinit var contentText: TextView
        private lateinit var agreementView: SubscribeAgreementView
        private lateinit var buyButton: TextView
        
        /**
         * Nullable so onDestroy can release and drop the player, while the later lifecycle calls
         * reach it only through safe calls.
         */
        private var player: ExoPlayer? = null
    /**
     * Option ids passed to updatePriceSelection: one is the SubProduct option, two is the Goods
     * option.
     */
    private val styleTypeOne = 1
    private val styleTypeTwo = 2

    /**
     * Current choice read by the buy button; it is filled only from the layout tags inside
     * updatePriceSelection.
     */
    private var selectedProduct: SubProduct? = null
    private var selectedGoods: Goods? = null

    init {
        // A ViewStub loses its parent once inflated, so inflation happens only on the first pass;
        // otherwise subLayout keeps the value it already holds.
        if (stubView.parent != null) {
            val inflatedView = stubView.inflate()
            subLayout = inflatedView
        }
        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false
        val mediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/home_asia.mp4"))
        // REPEAT_MODE_ONE loops the single item, and playWhenReady with prepare starts playback as
        // soon as the media is loaded, with no controls shown.
        player = ExoPlayer.Builder(context).build().also { exoPlayer ->
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
        playerView.player = player
        scrollView = subLayout.findViewById(R.id.scroll)
        unsubscribeText = subLayout.findViewById(R.id.tv_scroll)
        // The scrolling unsubscribe notice is shown only when the style supplies text for it.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            unsubscribeText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }
        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(CloseClickListener(viewModel))
        titleText = subLayout.findViewById(R.id.tv_title)
        titleText.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))
        price1Layout = subLayout.findViewById(R.id.layout_price_1)
        price1Text = subLayout.findViewById(R.id.tv_price_1_1)
        price1Text.setGradientColor(arrayOf("#FF7663", "#FF6EBC"))
        price1Line2 = subLayout.findViewById(R.id.tv_price_1_2)
        price1Line3 = subLayout.findViewById(R.id.tv_price_1_3)
        price1Layout.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                updatePriceSelection(styleTypeOne)
            }
        })
        price2Layout = subLayout.findViewById(R.id.layout_price_2)
        price2Text = subLayout.findViewById(R.id.tv_price_2_1)
        price2Text.setGradientColor(arrayOf("#FD46FF", "#A481FF"))
        price2Line2 = subLayout.findViewById(R.id.tv_price_2_2)
        price2Line3 = subLayout.findViewById(R.id.tv_price_2_3)
        price2Layout.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                updatePriceSelection(styleTypeTwo)
            }
        })
        contentText = subLayout.findViewById(R.id.tv_content)
        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        buyButton = subLayout.findViewById(R.id.tv_btn)
        buyButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // The agreement box must be ticked first. A product takes precedence over goods,
                // and if neither is selected the tap does nothing.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                } else {
                    if (selectedProduct != null) {
                        viewModel.subIapEvent?.purchase(selectedProduct!!)
                    } else if (selectedGoods != null) {
                        viewModel.subIapEvent?.launchBilling(context as Activity, selectedGoods!!)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        // With no advance order response yet, pending orders are verified on the IO dispatcher in
        // GlobalScope, so the work is not tied to this page's lifetime.
        if (viewModel.advanceOrderRsp==null){
            GlobalScope.launch(Dispatchers.IO){
                IapUtils.verifyIapOrder()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun refresh() {
        super.refresh()
        titleText.setText(viewModel.styleData.title)
        price1Text.setText(viewModel.styleData.button1_description1)
        price1Line2.setText(viewModel.styleData.button1_description3)
        price1Line3.setText(viewModel.styleData.button1_description4)
        price2Text.setText(viewModel.styleData.button2_description1)
        price2Line2.setText(viewModel.styleData.button2_description3)
        price2Line3.setText(viewModel.styleData.button2_description4)
        buyButton.setText(viewModel.styleData.button)
        // closeButtonAlpha is read as a percentage, so "60" becomes 0.6. A non-numeric value
        // throws, the exception is caught and printed, and the alpha stays unchanged.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        agreementView.setCheck(viewModel.styleData.tick)

        // The scene gets a "_next" suffix when the style on show differs from the subscribe data's
        // style, so scene "home" is logged as "home_next".
        val scene = if(viewModel.styleData.styleId == viewModel.subscribeData.styleId){
            viewModel.subscribeData.scene
        } else{
            viewModel.subscribeData.scene + "_next"
        }
        viewModel.logPageShow(
            scene,
            viewModel.styleData.styleName,
            viewModel.styleData.button1Text1,
            viewModel.styleData.button2Text1
        )
    }

    /**
     * Each product whose id matches button1Text1 is tagged onto option one and selected at once.
     * If several match, the last one wins.
     */
    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        for (product in productDetailsList) {
            if (product.product_id == viewModel.styleData.button1Text1) {
                setSelectedProductTag(product)
                updatePriceSelection(styleTypeOne)
            }
        }
    }

    /**
     * Matching goods are only tagged onto option two; they become the selection only when the user
     * taps that option.
     */
    override fun showGoods(productDetailsList: List<Goods>) {
        for (goods in productDetailsList) {
            if (goods.code == viewModel.styleData.button2Text1) {
                setSelectedGoodsTag(goods)
            }
        }
    }

    /**
     * Copies the chosen option's tag into the selection, clears the other selection, highlights
     * the chosen layout and fills contentText. If the tag is still null, the previous selection
     * field of that kind is kept.
     */
    private fun updatePriceSelection(option: Int) {
        contentText.visibility = View.VISIBLE
        if (option == styleTypeOne) {
            selectedGoods = null
            contentText.text = ""
            if (price1Layout.tag != null) {
                selectedProduct = price1Layout.tag as SubProduct
                // The price is formatted to two decimals, so "5" becomes "5.00" and "4.99" stays
                // "4.99". A non-numeric price or one below 0.01 becomes "0".
                val df = DecimalFormat("0.00")
                val price = selectedProduct!!.price.toDoubleOrNull()
                val period = if (price == null || price < 0.01) "0" else df.format(price)
                // Period codes: 0 week, 1 month, 2 season, 3 year
                val sub_period = when (selectedProduct!!.sub_period) {
                    0 -> context.getString(R.string.week)
                    1 -> context.getString(R.string.month)
                    2 -> context.getString(R.string.season)
                    3 -> context.getString(R.string.year)
                    else -> context.getString(R.string.week)
                }

                // %@ takes the currency symbol plus the formatted price and %t takes the period
                // word. For example, "$" and 4.99 weekly give "$4.99" and the week string.
                val sub_text = viewModel.styleData.button1_description2
                    .replace("%@", "${selectedProduct!!.currency_symbol}${period}", false)
                    .replace("%t", sub_period, false)


                contentText.text = sub_text
            }
            // The selected option gets the stroked background and the other option gets the plain
            // one.
            price1Layout.setBackgroundResource(R.drawable.bg_f5f8ff_r24_stroke2)
            price2Layout.setBackgroundResource(R.drawable.bg_f5f8ff_r24)
        } else if (option == styleTypeTwo) {
            selectedProduct = null
            if (price2Layout.tag != null) {
                selectedGoods = price2Layout.tag as Goods
            }
            price1Layout.setBackgroundResource(R.drawable.bg_f5f8ff_r24)
            price2Layout.setBackgroundResource(R.drawable.bg_f5f8ff_r24_stroke2)
            // Option two's text is shown as given, with no placeholder substitution.
            contentText.text = viewModel.styleData.button2_description2
        }
    }

    /**
     * The layout tag stores the data object so that updatePriceSelection can read it back when the
     * option is tapped.
     */
    private fun setSelectedProductTag(product: SubProduct?) {
        price1Layout.tag = product
    }

    private fun setSelectedGoodsTag(goods: Goods?) {
        price2Layout.tag = goods
    }

    /**
     * Asks the view model's event handler to close the page; nothing happens when no handler is
     * set.
     */
    private class CloseClickListener(private val viewModel: SubIapFragmentViewModel) :
        ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            viewModel.subIapEvent?.closeSubscribePage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the player's resources, and nulling it makes later lifecycle calls skip
        // playback changes.
        player?.release()
        player = null
    }
}
