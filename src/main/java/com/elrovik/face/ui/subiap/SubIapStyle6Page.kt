/*
 * Builds the style-6 subscription page inside a view stub, where a looping PAG animation takes the
 * place of a video. The animation file is picked from the device language and a gender value in
 * the page arguments. init inflates the stub and wires the close, buy, terms and privacy views;
 * showSubProducts matches the style's skuid, and showProduct stores that product and fills in the
 * description from button1_description. The buy click purchases only the stored product, and only
 * once the agreement is ticked. refresh applies the remote style values and logs the page show,
 * while onPause and onResume stop and restart the animation.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import org.libpag.PAGImageView
import java.util.Locale

// @STYLE:6

class SubIapStyle6Page(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View,
) : BaseSubIapView(context, viewModel) {
    /**
     * Set only by showProduct; while it is null the buy click does nothing.
     */
    private var selectedProduct: SubProduct? = null

    private lateinit var viewStub: ViewStub
    private lateinit var scrollView: ScrollView
    private lateinit var scrollText: TextView
    private lateinit var closeIv: ImageView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var buyButtonTv: TextView
    private lateinit var describeTv: TextView
    private lateinit var termsTextView: TextView
    private lateinit var privacyTextView: TextView
    /**
     * Plays the file chosen at the end of init; the lifecycle overrides check isPlaying before
     * pausing or playing it again.
     */
    private lateinit var pagImageView: PAGImageView


    init {
        viewStub = layout.findViewById<ViewStub>(R.id.viewStub_style_6)
        // A ViewStub has no parent once it has been inflated, so it is inflated only the first
        // time; otherwise subLayout keeps the value it already holds.
        if (viewStub.parent != null) {
            val sub_layout = viewStub.inflate()
            subLayout = sub_layout
        }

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

        buyButtonTv = subLayout.findViewById(R.id.tv_btn)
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

        describeTv = subLayout.findViewById(R.id.tv_des)

        termsTextView = subLayout.findViewById(R.id.tv_terms_of_service)
        // Each of the two text views opens its fixed page in a browser through AppUtil, using the
        // context passed in here.
        termsTextView.setOnClickListener(TermsClickListener(context))
        privacyTextView = subLayout.findViewById(R.id.tv_privacy_policy)
        privacyTextView.setOnClickListener(PrivacyClickListener(context))

        pagImageView = subLayout.findViewById(R.id.pagImg)

        // genderType defaults to 1 when the bundle has no value; only 1 selects a female file, and
        // any other value selects the male one.
        val genderType = viewModel.args.bundle.getInt("genderType", 1)
        val genderFlag = genderType == 1

        val locale = Locale.getDefault()
        // locale.language holds only the language code, so every Chinese region, for example, gets
        // the cn file.
        val language = locale.language
        val path = when(language) {
            "en" -> {
                if (genderFlag) {
                    "assets://sub_style6_en_female.pag"
                } else {
                    "assets://sub_style6_en_male.pag"
                }
            }
            "zh" -> {
                if (genderFlag) {
                    "assets://sub_style6_cn_female.pag"
                } else {
                    "assets://sub_style6_cn_male.pag"
                }
            }
            "ko" -> {
                if (genderFlag) {
                    "assets://sub_style6_ko_female.pag"
                } else {
                    "assets://sub_style6_ko_male.pag"
                }
            }
            "ja" -> {
                if (genderFlag) {
                    "assets://sub_style6_ja_female.pag"
                } else {
                    "assets://sub_style6_ja_male.pag"
                }
            }
            else -> {
                if (genderFlag) {
                    "assets://sub_style6_en_female.pag"
                } else {
                    "assets://sub_style6_en_male.pag"
                }
            }
        }

        // The path, scale mode and repeat count are all set before play(), so the first playback
        // already uses them.
        pagImageView.setPath(path)
        pagImageView.setScaleMode(3)
        // Loop forever
        pagImageView.setRepeatCount(-1)
        pagImageView.play()
    }


    override fun showGoods(productDetailsList: List<Goods>) {

    }

    /**
     * Every product whose product_id equals skuid is shown in turn, so with duplicates the last
     * one sets both the text and selectedProduct; with no match nothing changes.
     */
    override fun showSubProducts(productDetailsList: List<SubProduct>) {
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
        val formattedText = viewModel.styleData.button1_description
            .replace("#t", "${product.sub_discount_period}")
            .replace("%@", priceTxt)
            .replace("%t", periodText)

        // Example: button1_description "%@ per %t after #t days" with price "9.99",
        // currency_symbol "$", sub_period 3 and sub_discount_period 7 becomes "$9.99 per "
        // followed by the year string and " after 7 days".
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
        // closeButtonAlpha is a percentage string, so "75" gives an alpha of 0.75; a non-numeric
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

        buyButtonTv.text = viewModel.styleData.button1

        // If this style is the one the subscribe data asked for, the scene is logged unchanged;
        // otherwise "_next" is appended to mark a follow-up style.
        val rampId = if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        viewModel.logPageShow(rampId,viewModel.styleData.styleName,viewModel.styleData.skuid,"")

        // Each refresh sets the tick state again from the style, replacing whatever the user had
        // ticked before.
        agreementView.setCheck(viewModel.styleData.tick)

    }

    override fun onPause() {
        super.onPause()
        // Pausing only while playing and, in onResume, playing only while stopped keeps repeated
        // lifecycle calls from issuing the same command twice.
        if (pagImageView.isPlaying) {
            pagImageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!pagImageView.isPlaying) {
            pagImageView.play()
        }
    }

    class PrivacyClickListener(private val context: Context) : ThrottledClickListener {
        /**
         * Holds the context given at construction and uses it to open the privacy page in a
         * browser on each throttled click.
         */
        override fun onThrottledClick(v: View?) {
            AppUtil.openUrlInBrowser(context, "https://resource.vendor.example/animalface/privacy.html")
        }
    }

    class TermsClickListener(private val context: Context) : ThrottledClickListener {
        /**
         * Same pattern as the privacy listener, for the terms of service page.
         */
        override fun onThrottledClick(v: View?) {
            AppUtil.openUrlInBrowser(context, "https://resource.vendor.example/animalface/service.html")
        }
    }
}
