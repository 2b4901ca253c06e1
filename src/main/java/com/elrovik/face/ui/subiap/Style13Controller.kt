/*
 * Drives one paywall layout: it inflates its view stub, binds the views and lets the user buy
 * either a one-time product or a subscription, but only once the agreement box is ticked. The
 * constructor wires the views and click handlers. refresh fills the texts from the view model's
 * style data and logs the page view. showGoods and showSubProducts store the matching products as
 * tags on the two buy buttons, and the click handlers read them back. The head image path from the
 * arguments drives both the image and an animated mask filled by initPag, which the lifecycle
 * methods pause, replay and cancel.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.analyse.FaceScoreUtils
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * layout is only the parent that holds the stub; every widget lookup after inflation goes through
 * subLayout.
 */
class Style13Controller(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View
) : BaseSubIapView(context, viewModel) {
    /**
     * Each view below is assigned in init, so it is ready before refresh, showGoods or any
     * lifecycle call.
     */
    lateinit var viewStub: ViewStub
    lateinit var scrollView: ScrollView
    lateinit var scrollText: TextView
    lateinit var imgHead: ImageView
    lateinit var pagView: PAGView
    lateinit var tv1: TextView
    lateinit var tv1Des: TextView
    lateinit var tv2: TextView
    lateinit var tv2Des: TextView
    lateinit var tv3: TextView
    lateinit var tv3Des: TextView
    lateinit var subscribeAgreement: SubscribeAgreementView
    lateinit var unlimitedView: View
    lateinit var tvProUnltd: TextView
    lateinit var tvProUnltdTimes: TextView
    lateinit var tvPriceUnltd2: TextView
    lateinit var viewSub: View
    lateinit var tvSubText1: TextView
    lateinit var tvSubText2: TextView
    lateinit var tvTryUse: TextView
    lateinit var tvTermsOfService: TextView
    lateinit var tvPrivacyPolicy: TextView
    lateinit var imgClose: ImageView

    /**
     * Holds the coroutine that builds the animation, so onDestroy can cancel it while the database
     * read or setup is still running.
     */
    private var initPagJob: Job? = null

    init {
        viewStub = layout.findViewById(R.id.viewStub_style_13)
        // A ViewStub loses its parent once inflated, so inflation runs only while the stub is
        // still attached; otherwise subLayout is not reassigned here.
        viewStub.parent?.also {
            subLayout = viewStub.inflate()
        }

        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // The scrolling panel shows only when the style supplies unsubscribe text; an empty string
        // hides it completely.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }
        imgHead = subLayout.findViewById(R.id.img_head)
        pagView = subLayout.findViewById(R.id.pagImageView_1)

        // With no path in the arguments, neither the head image nor the animation is set up.
        viewModel.args.bundle.getString("img_head_path")?.apply {
            File(this).also {
                // Only the image load checks that the file exists; initPag still runs for a
                // missing file, because its lookup goes by path in the database.
                if (it.exists()) {
                    Coil.imageLoader(imgHead.context).enqueue(
                        ImageRequest.Builder(imgHead.context).data(it).target(imgHead).build()
                    )
                }
            }
            initPag(this)
        }

        tv1 = subLayout.findViewById(R.id.tv_1)
        // The three titles and their descriptions all use the same two-color gradient.
        tv1.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tv1Des = subLayout.findViewById(R.id.tv_1_des)
        tv1Des.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tv2 = subLayout.findViewById(R.id.tv_2)
        tv2.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tv2Des = subLayout.findViewById(R.id.tv_2_des)
        tv2Des.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tv3 = subLayout.findViewById(R.id.tv_3)
        tv3.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tv3Des = subLayout.findViewById(R.id.tv_3_des)
        tv3Des.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))

        subscribeAgreement = subLayout.findViewById(R.id.subscribeAgreement)

        unlimitedView = subLayout.findViewById(R.id.view_unltd_pro_ed)
        unlimitedView.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // A purchase needs the agreement box ticked; otherwise a toast asks for it and
                // nothing else happens.
                if (!subscribeAgreement.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                } else {
                    // showGoods sets this tag only for the product whose code matches
                    // button1Text1, so the click does nothing until such a product has arrived.
                    unlimitedView.tag?.also {
                        val goods = it as Goods
                        viewModel.subIapEvent?.launchBilling(context as Activity, goods)
                    }
                }
            }
        })
        tvProUnltd = subLayout.findViewById(R.id.tv_pro_unltd)
        tvProUnltd.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
        tvProUnltdTimes = subLayout.findViewById(R.id.tv_pro_unltd_times)
        tvPriceUnltd2 = subLayout.findViewById(R.id.tv_price_unltd_2)

        viewSub = subLayout.findViewById(R.id.view_sub)
        viewSub.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                if (!subscribeAgreement.getIsCheck()) {
                    Toast.makeText(context, R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                } else {
                    // showSubProducts sets this tag only for the subscription matching
                    // button2Text1; until then the click does nothing.
                    viewSub.tag?.also {
                        val product = it as SubProduct
                        viewModel.subIapEvent?.purchase(product)
                    }
                }
            }
        })
        tvSubText1 = subLayout.findViewById(R.id.tv_sub_text1)
        // The subscription headline uses a different gradient pair from the feature texts.
        tvSubText1.setGradientColor(arrayOf("#FF7663", "#FFC46E"))
        tvSubText2 = subLayout.findViewById(R.id.tv_sub_text2)
        tvTryUse = subLayout.findViewById(R.id.tv_try_use)
        tvTermsOfService = subLayout.findViewById(R.id.tv_terms_of_service)
        tvTermsOfService.setOnClickListener(TermsOfServiceClickListener(context))
        tvPrivacyPolicy = subLayout.findViewById(R.id.tv_privacy_policy)
        tvPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(context))
        imgClose = subLayout.findViewById(R.id.img_close)
        imgClose.setOnClickListener(CloseClickListener(viewModel))
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending initPag coroutine from going on to set up pagView after
        // teardown.
        initPagJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pagView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Play is called only when the view is not already playing.
        if (!pagView.isPlaying) {
            pagView.play()
        }
        // When no advance order response is stored, pending orders are verified on the IO
        // dispatcher; because this runs in GlobalScope, onDestroy does not cancel it.
        if (viewModel.advanceOrderRsp == null) {
            GlobalScope.launch(Dispatchers.IO) {
                IapUtils.verifyIapOrder()
            }
        }
    }

    /**
     * Copies the style texts into the views and then logs the page view, so styleData must be set
     * before this call.
     */
    override fun refresh() {
        super.refresh()

        tv1Des.text = viewModel.styleData.description1
        tv2Des.text = viewModel.styleData.description2
        tv3Des.text = viewModel.styleData.description3
        tvProUnltd.text = viewModel.styleData.button1_description1
        tvPriceUnltd2.text = viewModel.styleData.button1
        tvSubText1.text = viewModel.styleData.button2_description1
        tvTryUse.text = viewModel.styleData.button2

        // closeButtonAlpha is a percentage string, so "50" gives 0.5f; an empty value leaves the
        // alpha unchanged, and a value that is not a number is caught and printed.
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                imgClose.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The agreement box starts ticked or unticked according to the style's tick value.
        subscribeAgreement.setCheck(viewModel.styleData.tick)
        tvProUnltdTimes.text = viewModel.styleData.button1_description2

        // The scene is reported as it is when this style is the one the subscription data names;
        // otherwise "_next" is appended, so "home" becomes "home_next".
        viewModel.logPageShow(
            if (viewModel.styleData.styleId == viewModel.subscribeData.styleId)
                viewModel.subscribeData.scene
            else
                "${viewModel.subscribeData.scene}_next",
            viewModel.styleData.styleName,
            viewModel.styleData.button2Text1,
            viewModel.styleData.button1Text1,
            "4"
        )
    }

    override fun showGoods(productDetailsList: List<Goods>) {
        AppLog.instance.logDebug("lhb", "showIapProduct product_id=${viewModel.styleData.button1Text1}")
        for (product in productDetailsList) {
            AppLog.instance.logDebug("lhb", "iap remote product_id=${product.code}")
            // If several products match, the last one in the list becomes the tag.
            if (product.code == viewModel.styleData.button1Text1) {
                unlimitedView.tag = product
            }
        }
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        AppLog.instance.logDebug("lhb", "showSubProduct product_id=${viewModel.styleData.button2Text1}")
        for (product in productDetailsList) {
            AppLog.instance.logDebug("lhb", "sub remote product_id=${product.product_id}")
            if (product.product_id == viewModel.styleData.button2Text1) {
                viewSub.tag = product
                val df: NumberFormat = DecimalFormat("0.00")
                // Prices that cannot be parsed or are below 0.01 show as "0"; any other price gets
                // two decimals, so "4.5" gives "4.50".
                val price = product.price.toDoubleOrNull()?.takeUnless { it < 0.01 }?.let { df.format(it) } ?: "0"
                // Period codes 1, 2 and 3 map to month, season and year; any other value, 0
                // included, falls back to week.
                val per = when (product.sub_period) {
                    1 -> context.getString(R.string.month)
                    2 -> context.getString(R.string.season)
                    3 -> context.getString(R.string.year)
                    else -> context.getString(R.string.week)
                }
                var text = viewModel.styleData.button2_description2
                // Every %@ becomes the currency symbol plus the price, and every %t becomes the
                // period word, so "%@/%t" with "$", 4.99 and period 3 gives "$4.99/" followed by
                // the year string.
                text = text.replace("%@", "${product.currency_symbol}${price}")
                text = text.replace("%t", "$per")
                tvSubText2.text = text
            }
        }
    }

    /**
     * Reads the stored analysis result on the IO dispatcher, then loads the asset and replaces its
     * text layers back on viewModelScope's main dispatcher before pagView shows it.
     */
    private fun initPag(imgHeadPath: String) {
        initPagJob = viewModel.viewModelScope.launch {
            val analyseResult = withContext(Dispatchers.IO) {
                QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(imgHeadPath)
            }
            val pagFile = PAGFile.Load(context.assets, "quiz_result_image_mask_3.pag")
            // Text layer 0 always gets the same fixed label, whatever the scores are.
            pagFile.getTextData(0).apply {
                text = context.getString(R.string.face_level_text7)
                pagFile.replaceText(0, this)
            }
            // Both scores must be present; if either is null or no result is stored, layers 1 to 4
            // show the ongoing-analysis text instead.
            if (analyseResult?.skinScore != null && analyseResult.potentialScore != null) {
                val skinScore: Int = analyseResult.skinScore!!
                val potentialScore: Int = analyseResult.potentialScore!!
                // maskTexts needs at least five entries, because the loop reads indices up to 4.
                val maskTexts = FaceScoreUtils.buildMaskTexts(context, skinScore, potentialScore)
                // Text layers 1..4 take the entries at the same index
                for (n in 1..4) {
                    pagFile.getTextData(n).apply {
                        text = maskTexts[n]
                        pagFile.replaceText(n, this)
                    }
                }
            } else {
                val ongoingAnalysis = context.getString(R.string.ongoing_analysis)
                for (n in 1..4) {
                    pagFile.getTextData(n).apply {
                        text = ongoingAnalysis
                        pagFile.replaceText(n, this)
                    }
                }
            }
            // The composition is assigned only after every text layer has been replaced, and then
            // it is set to repeat and played.
            pagView.setComposition(pagFile)
            pagView.setRepeatCount(-1)
            pagView.play()
        }
    }
}
