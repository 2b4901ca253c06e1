/*
 * Builds the style-5 subscription page inside a view stub, behind which a bundled raw video loops
 * in an ExoPlayer. init inflates the stub, starts the player and wires the close, buy and
 * agreement views. showSubProducts looks for the product whose product_id equals the style's
 * skuid, and showProduct stores that product and fills in the description. The buy click reads the
 * stored product, so it does nothing until a match has been shown. refresh applies the remote
 * style values and logs the page show, and the lifecycle overrides pause, resume and release the
 * player.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.view.View
import android.view.ViewStub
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
import com.animalface.camera.R

// @STYLE:5

class SubIapStyle5Page(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View,
) : BaseSubIapView(context, viewModel) {
    /**
     * Set only by showProduct; while it is null the buy click does nothing.
     */
    private var selectedProduct: SubProduct? = null
    /**
     * Set to null in onDestroy after release, so the safe calls in onPause and onResume do nothing
     * once the page is destroyed.
     */
    private var player: ExoPlayer? = null

    private lateinit var viewStub: ViewStub
    private lateinit var playerView: PlayerView
    private lateinit var scrollView: ScrollView
    private lateinit var scrollText: TextView
    private lateinit var closeIv: ImageView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var buyButtonTv: TextView
    private lateinit var describeTv: TextView

    init {
        viewStub = layout.findViewById<ViewStub>(R.id.viewStub_style_5)
        // A ViewStub has no parent once it has been inflated, so it is inflated only the first
        // time; otherwise subLayout keeps the value it already holds.
        if (viewStub.parent != null) {
            val sub_layout = viewStub.inflate()
            subLayout = sub_layout
        }
        playerView = subLayout.findViewById(R.id.playerView)
        // Without controls the video shows with no play, seek or progress overlay.
        playerView.useController = false

        // The raw resource is opened only to read back its resolved uri and is then closed; the
        // player later opens its own source from that uri.
        val rawDataSource = RawResourceDataSource(context)
        val dataSpec =
            DataSpec(RawResourceDataSource.buildRawResourceUri(com.animalface.camera.R.raw.subpopvideo))
        // The data source's uri is only filled in by open(), and the next line reads it with !!, so
        // this call must come first.
        rawDataSource.open(dataSpec)
        val rawUri = rawDataSource.uri!!
        rawDataSource.close()

        player = ExoPlayer.Builder(context).build()
        // REPEAT_MODE_ONE restarts the same item when it ends, so the video loops until it is
        // paused or released.
        player?.repeatMode = Player.REPEAT_MODE_ONE

        player?.setMediaItem(MediaItem.fromUri(rawUri))
        // With playWhenReady set, playback starts as soon as prepare has buffered enough, without
        // a separate play call.
        player?.playWhenReady = true
        player?.prepare()
        playerView.player = player


        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // The unsubscribe text area appears only when the style supplies non-empty text; GONE also
        // removes its space from the layout.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }

        closeIv = subLayout.findViewById(R.id.img_close)
        closeIv.setOnClickListener(CloseListener(viewModel))

        agreementView = subLayout.findViewById(R.id.subscribeAgreement)

        buyButtonTv = subLayout.findViewById(R.id.tv_but_vipPopNext)
        buyButtonTv.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Purchase is blocked until the agreement box is ticked, and the toast is the only
                // feedback.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(
                        context, com.animalface.camera.R.string.agree_agreement, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // With no matched product or no subIapEvent handler, the tap does nothing.
                    selectedProduct?.let {
                        viewModel.subIapEvent?.purchase(it)
                    }
                }
            }
        })

        describeTv = subLayout.findViewById(R.id.tv_vip_popTextTime)
    }


    override fun showGoods(productDetailsList: List<Goods>) {

    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        // Every product whose product_id equals skuid is shown in turn, so with duplicates the
        // last one sets both the text and selectedProduct; with no match nothing changes.
        val skuId = viewModel.styleData.skuid
        AppLog.instance.logDebug("abc","showSubProduct product_id=$skuId")
        for (it in productDetailsList) {
            AppLog.instance.logDebug("abc","remote product_id=${it.product_id}")
            if (it.product_id == skuId) {
                showProduct(it)
            }
        }
    }

    fun showProduct(product: SubProduct) {
        selectedProduct = product
        val priceTxt = product.currency_symbol + product.price
        // Starts as the week string, so sub_period values outside 0 to 3 still read as week.
        var periodText = context.getString(com.animalface.camera.R.string.week)
        when (product.sub_period) {
            0 -> {
                periodText = context.getString(com.animalface.camera.R.string.week)
            }
            1 -> {
                periodText = context.getString(com.animalface.camera.R.string.month)
            }
            2 -> {
                periodText = context.getString(com.animalface.camera.R.string.season)
            }
            3 -> {
                periodText = context.getString(com.animalface.camera.R.string.year)
            }
        }
        // Placeholders: "#t" discount period, "%@" price, "%t" period unit
        val formattedText = viewModel.styleData.description1
            .replace("#t", "${product.sub_discount_period}")
            .replace("%@", priceTxt)
            .replace("%t", periodText)
        // Example: description1 "#t days free, then %@/%t" with sub_discount_period 3,
        // currency_symbol "$", price "4.99" and sub_period 1 becomes "3 days free, then $4.99/"
        // followed by the month string.
        describeTv.text = formattedText
    }

    /**
     * 关闭订阅界面
     */
    class CloseListener(private val model: SubIapFragmentViewModel) :
        ThrottledClickListener {
        /**
         * Closing is left to the view model's event handler; with no handler set the tap does
         * nothing.
         */
        override fun onThrottledClick(v: View?) {
            model.subIapEvent?.closeSubscribePage()
        }
    }

    override fun refresh() {
        super.refresh()
        // closeButtonAlpha is a percentage string, so "40" gives an alpha of 0.4; a non-numeric
        // value throws NumberFormatException, which is caught and printed so the rest of refresh
        // still runs.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
                try {
                    val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                    closeIv.alpha = alpha
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }

        agreementView.setCheck(viewModel.styleData.tick)

        buyButtonTv.text = viewModel.styleData.button1

        // If this style is the one the subscribe data asked for, the scene is logged unchanged;
        // otherwise "_next" is appended, so scene "home" becomes "home_next".
        val rampId = if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        viewModel.logPageShow(rampId,viewModel.styleData.styleName,viewModel.styleData.skuid,"")
    }

    override fun onDestroy() {
        // Release frees the player's resources, and setting the field to null afterwards keeps
        // later lifecycle calls off the released player.
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing playWhenReady keeps the prepared media and position, so onResume continues from
        // the same point.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }
}
