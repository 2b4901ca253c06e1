/*
 * Builds a second subscription paywall layout from its own ViewStub: a looping PAG animation from
 * assets, a title and descriptions from the view model's style data, and a button that buys the
 * matching product. The constructor inflates and wires the views and starts the animation at once.
 * refresh sets the static texts and logs an exposure. showSubProducts fills two descriptions with
 * the price, period and discount period of the product whose id equals the style's skuid. The
 * button buys without any agreement step, but only after a matching product has been shown.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.animalface.camera.R
import org.libpag.PAGImageView

class SubIapStyle2(context: Context, viewModel: SubIapFragmentViewModel, layout: View) :
    BaseSubIapView(context, viewModel) {

    private lateinit var viewStub: ViewStub

    lateinit var scroll: ScrollView
    lateinit var scrollText: TextView

    lateinit var closeButton: ImageView
    lateinit var title1: TextView
    lateinit var description1: TextView
    lateinit var description2: TextView
    lateinit var description3: TextView
    lateinit var textBtn: TextView
    lateinit var pagImage: PAGImageView

    /**
     * Set by showProductInfo; while it is null the buy button does nothing.
     */
    var subProduct: SubProduct? = null

    init {

        viewStub = layout.findViewById(R.id.viewStub_style_2)
        // Inflates only while the stub still has a parent, so a second construction reuses the
        // existing subLayout.
        if (viewStub.parent != null) {
            val inflate = viewStub.inflate()
            subLayout = inflate
        }

        scroll = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // An empty unsubscribe text hides the scroll area entirely.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scroll.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scroll.visibility = View.GONE
        }

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(CloseClickListener(viewModel))

        title1 = subLayout.findViewById(R.id.tv_title1)
        description1 = subLayout.findViewById(R.id.tv_des_1)
        description2 = subLayout.findViewById(R.id.tv_des_2)
        description3 = subLayout.findViewById(R.id.tv_des_3)

        textBtn = subLayout.findViewById(R.id.tv_btn)

        textBtn.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // A click buys the matched product directly, and does nothing before any product
                // is matched or when subIapEvent is null.
                subProduct?.let { viewModel.subIapEvent?.purchase(it) }
            }
        })

        pagImage = subLayout.findViewById(R.id.pagImg)

        // The animation is loaded from the app's assets and starts playing during construction,
        // before any onResume.
        pagImage.setPath("assets://sub_style_2.pag")
        pagImage.setRepeatCount(-1)
        pagImage.play()
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying checks keep pause and play from being issued twice when the lifecycle
        // repeats a call.
        if (pagImage.isPlaying) {
            pagImage.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!pagImage.isPlaying) {
            pagImage.play()
        }
    }


    override fun refresh() {
        super.refresh()

        // The percentage string is divided by 100, so "75" gives 0.75; text that isn't a number is
        // caught and leaves the alpha unchanged.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // description1 and description2 are left to showProductInfo, since they need the product's
        // price data.
        description3.text = viewModel.styleData.description3
        title1.text = viewModel.styleData.title1
        textBtn.text = viewModel.styleData.button1

        // Each refresh logs one more page exposure.
        _reportExposure()
    }

    private fun _reportExposure() {
        // The scene gets "_next" appended when this style's id differs from the style id in
        // subscribeData.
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
        // Each product whose id matches the skuid is shown, so the last duplicate wins; without a
        // match nothing changes.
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
        // Codes 0 to 3 give week, month, season and year; any other code shows as week.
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
        // "#t" is replaced by the discount period, "%@" by the price, "%t" by the billing period
        var text = viewModel.styleData.description1.replace(
            "#t",
            product.sub_discount_period.toString()
        )
            .replace(
                "%@",
                product.currency_symbol + product.price
            ).replace("%t", "$sub_period")

        // sub_discount_period is inserted as its plain number through toString, with no unit
        // added, so a value of 3 appears simply as "3".
        description1.text = text
        // "%@" is replaced by the price, "%t" by the billing period
        text = viewModel.styleData.description2.replace(
            "%@",
            product.currency_symbol + product.price
        ).replace("%t", "$sub_period")
        description2.text = text
    }


    /**
     * Closes the page through the view model's event handler, if one is set.
     */
    class CloseClickListener(private val viewModel: SubIapFragmentViewModel) :
        ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            viewModel.subIapEvent?.closeSubscribePage()
        }
    }
}
