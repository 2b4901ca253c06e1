/*
 * Drives one subscription-offer screen. The constructor inflates the style's stub layout, binds
 * three purchase buttons, an optional scrolling notice, legal links and a close button, and starts
 * two PAG animations over a head image. refresh fills the button texts from viewModel.styleData
 * and logs a page view. showGoods attaches each matching Goods to its button's tag, and each click
 * reads that tag to launch billing, so a button does nothing until showGoods has tagged it.
 * onPause, onResume and onDestroy pause, restart and stop the animations and the job that loads
 * them.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.analyse.FaceScoreUtils
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGView

class Style32Controller(
    context: Context,
    viewModel: SubIapFragmentViewModel,
    layout: View
) : BaseSubIapView(context, viewModel) {
    /**
     * Placeholder for this style's layout, looked up in the shared layout passed to the
     * constructor.
     */
    private var viewStub: ViewStub
    private lateinit var imgHead: ImageView
    private lateinit var scrollView: ScrollView
    private lateinit var tvScroll: TextView
    private lateinit var pagImageView1: PAGImageView
    private lateinit var pagImageView2: PAGView
    private lateinit var tvTitle: TextView
    private lateinit var viewLtdPro1: View
    private lateinit var tvProX1: TextView
    private lateinit var tvPro1: TextView
    private lateinit var tvProTimes1: TextView
    private lateinit var tvPriceePro11: TextView
    private lateinit var tvPriceePro12: TextView
    private lateinit var viewLtdPro5: View
    private lateinit var tvPro5: TextView
    private lateinit var tvProX5: TextView
    private lateinit var tvProTimes5: TextView
    private lateinit var tvPriceePro21: TextView
    private lateinit var tvPriceePro22: TextView
    private lateinit var viewUnltdProEd: View
    private lateinit var tvProUnltd: TextView
    private lateinit var tvProUnltdTimes: TextView
    private lateinit var tvPriceUnltd1: TextView
    private lateinit var tvPriceUnltd2: TextView
    private lateinit var tvTermsOfService: TextView
    private lateinit var tvPrivacyPolicy: TextView
    private lateinit var imgClose: ImageView
    /**
     * Coroutine started by initPag, kept so onDestroy can cancel it before the views it writes to
     * are torn down.
     */
    private var analyseJob: Job? = null

    init {
        viewStub = layout.findViewById(R.id.viewStub_style_32)
        // A stub detaches from its parent once inflated, and inflating it again throws, so
        // inflation happens only while it is still attached; otherwise the existing subLayout is
        // used as is.
        if (viewStub.parent != null) {
            subLayout = viewStub.inflate()
        }
        subLayout.apply {
            imgHead = findViewById(R.id.img_head)
            scrollView = findViewById(R.id.scroll)
            tvScroll = findViewById(R.id.tv_scroll)
            // The notice block is shown only when the style supplies unsubscribe text; an empty
            // string hides it with GONE so it takes no space.
            if (viewModel.styleData.unsubscribe.isNotEmpty()) {
                scrollView.visibility = View.VISIBLE
                tvScroll.text = viewModel.styleData.unsubscribe
            } else {
                scrollView.visibility = View.GONE
            }
            pagImageView1 = findViewById(R.id.pagImageView_1)
            pagImageView2 = findViewById(R.id.pagImageView_2)
            // With no img_head_path argument, neither the head image nor the animations are set
            // up.
            viewModel.args.bundle.getString("img_head_path")?.let { path ->
                val file = File(path)
                // The image is loaded only if the file exists, but initPag still runs for any
                // given path, because it looks up the analysis record by path rather than reading
                // the file.
                if (file.exists()) {
                    Coil.imageLoader(imgHead.context).enqueue(
                        ImageRequest.Builder(imgHead.context)
                            .data(file)
                            .target(imgHead)
                            .build()
                    )
                }
                initPag(path)
            }
            tvTitle = findViewById(R.id.tv_title)
            tvTitle.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
            viewLtdPro1 = findViewById(R.id.view_ltd_pro_1)
            // The tag is null until showGoods stores a Goods for this button, so early taps are
            // ignored. The cast requires the constructor's context to be an Activity.
            viewLtdPro1.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    viewLtdPro1.tag?.let {
                        viewModel.subIapEvent?.launchBilling(context as Activity, it as Goods)
                    }
                }
            })
            tvProX1 = findViewById(R.id.tv_pro_x1)
            tvProX1.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
            tvPro1 = findViewById(R.id.tv_pro_1)
            tvProTimes1 = findViewById(R.id.tv_pro_times_1)
            // Provisional count text; refresh overwrites tvProTimes1 with button1_description2.
            tvProTimes1.text = String.format(AppUtil.getStringResource(R.string.iap_pro_item_desc1), "1")
            tvPriceePro11 = findViewById(R.id.tv_price_pro_1_1)
            tvPriceePro12 = findViewById(R.id.tv_price_pro_1_2)
            viewLtdPro5 = findViewById(R.id.view_ltd_pro_5)
            viewLtdPro5.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    viewLtdPro5.tag?.let {
                        viewModel.subIapEvent?.launchBilling(context as Activity, it as Goods)
                    }
                }
            })
            tvPro5 = findViewById(R.id.tv_pro_5)
            tvProX5 = findViewById(R.id.tv_pro_x5)
            tvProX5.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
            tvProTimes5 = findViewById(R.id.tv_pro_times_5)
            tvProTimes5.text = String.format(AppUtil.getStringResource(R.string.iap_pro_item_desc1), "5")
            tvPriceePro21 = findViewById(R.id.tv_price_pro_2_1)
            // This strikes through the second button's first price line, which refresh fills from
            // button2_description3.
            tvPriceePro21.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvPriceePro22 = findViewById(R.id.tv_price_pro_2_2)
            viewUnltdProEd = findViewById(R.id.view_unltd_pro_ed)
            viewUnltdProEd.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    viewUnltdProEd.tag?.let {
                        viewModel.subIapEvent?.launchBilling(context as Activity, it as Goods)
                    }
                }
            })
            tvProUnltd = findViewById(R.id.tv_pro_unltd)
            tvProUnltdTimes = findViewById(R.id.tv_pro_unltd_times)
            tvProUnltd.setGradientColor(arrayOf("#C26AFF", "#FF96CF"))
            tvPriceUnltd1 = findViewById(R.id.tv_price_unltd_1)
            tvPriceUnltd1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvPriceUnltd2 = findViewById(R.id.tv_price_unltd_2)
            tvTermsOfService = findViewById(R.id.tv_terms_of_service)
            tvTermsOfService.setOnClickListener(TermsClickListener(context))
            tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy)
            tvPrivacyPolicy.setOnClickListener(PrivacyClickListener(context))
            imgClose = findViewById(R.id.img_close)
            imgClose.setOnClickListener(CloseClickListener(viewModel))
        }
    }

    /**
     * The job is cancelled first so a pending initPag cannot set compositions on views after
     * teardown; then pagImageView2's cache is freed before the base cleanup.
     */
    override fun onDestroy() {
        analyseJob?.cancel()
        pagImageView2.freeCache()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        pagImageView1.pause()
        pagImageView2.pause()
    }

    /**
     * Restarts only views that are not already playing, to match the pause in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (!pagImageView1.isPlaying) {
            pagImageView1.play()
        }
        if (!pagImageView2.isPlaying) {
            pagImageView2.play()
        }
        // While no advance-order response is held, a pending order check runs on the IO dispatcher
        // in GlobalScope, so it is not cancelled with this controller.
        if (viewModel.advanceOrderRsp == null) {
            GlobalScope.launch(Dispatchers.IO) {
                IapUtils.verifyIapOrder()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        // Each of the three buttons follows the same rule: description1 and description2 are
        // always set, and an empty description3 hides the struck-through price line instead of
        // showing a blank one.
        tvPro1.text = viewModel.styleData.button1_description1
        tvProTimes1.text = viewModel.styleData.button1_description2
        if (viewModel.styleData.button1_description3.isEmpty()) {
            tvPriceePro11.visibility = View.GONE
        } else {
            tvPriceePro11.text = viewModel.styleData.button1_description3
            tvPriceePro11.visibility = View.VISIBLE
        }
        tvPro5.text = viewModel.styleData.button2_description1
        tvProTimes5.text = viewModel.styleData.button2_description2
        if (viewModel.styleData.button2_description3.isEmpty()) {
            tvPriceePro21.visibility = View.GONE
        } else {
            tvPriceePro21.text = viewModel.styleData.button2_description3
            tvPriceePro21.visibility = View.VISIBLE
        }
        tvProUnltd.text = viewModel.styleData.button3_description1
        tvProUnltdTimes.text = viewModel.styleData.button3_description2
        if (viewModel.styleData.button3_description3.isEmpty()) {
            tvPriceUnltd1.visibility = View.GONE
        } else {
            tvPriceUnltd1.text = viewModel.styleData.button3_description3
            tvPriceUnltd1.visibility = View.VISIBLE
        }
        //叉的透明度
        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            // The alpha is given as a percentage string, for example "60" gives 0.6. Text that is
            // not a number throws, the exception is printed, and the alpha stays unchanged.
            try {
                imgClose.alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The scene is reported unchanged for the style the subscription data names; any other
        // style gets a suffix, for example "home" becomes "home_next".
        val scene = if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        // The three button product codes are joined with '#' to identify which offer set was
        // shown.
        viewModel.logPageShow(
            scene,
            viewModel.styleData.styleName,
            "",
            viewModel.styleData.button1Text1 + "#" + viewModel.styleData.button2Text1 + "#" + viewModel.styleData.button3Text1,
            (viewModel as SubIapFragmentViewModel).args.bundle.getString("tab", "")
        )
    }

    /**
     * Each product is matched against the three button codes in order, and only the first matching
     * branch applies, so if two buttons share a code only the first gets it. Products that match
     * none are ignored, and a later duplicate code replaces the earlier tag and price.
     */
    override fun showGoods(productDetailsList: List<Goods>) {
        productDetailsList.forEach {
            when {
                it.code == viewModel.styleData.button1Text1 -> {
                    viewLtdPro1.tag = it
                    val df = DecimalFormat("0.00")
                    // The price is in hundredths, so 1999 shows "19.99" and 1 shows "0.01", while
                    // 0 gives 0.0, which is below 0.01 and shows "0".
                    val value = it.price.toDouble() / 100
                    tvPriceePro12.text = if (value < 0.01) "0" else df.format(value)
                }

                it.code == viewModel.styleData.button2Text1 -> {
                    viewLtdPro5.tag = it
                    val df = DecimalFormat("0.00")
                    val value = it.price.toDouble() / 100
                    tvPriceePro22.text = if (value < 0.01) "0" else df.format(value)
                }

                it.code == viewModel.styleData.button3Text1 -> {
                    viewUnltdProEd.tag = it
                    val df = DecimalFormat("0.00")
                    val value = it.price.toDouble() / 100
                    tvPriceUnltd2.text = if (value < 0.01) "0" else df.format(value)
                }
            }
        }
    }

    /**
     * Left empty; this style is priced only through showGoods.
     */
    override fun showSubProducts(productDetailsList: List<SubProduct>) {

    }

    private fun initPag(imagePath: String) {
        // viewModelScope runs on the main thread, so the view calls below are safe after the
        // database read on IO returns.
        analyseJob = viewModel.viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) {
                QDatabase.getInstanceLazy().getDao().getAnalyseResultByImgPath(imagePath)
            }
            // This loads a fresh composition on every call, so the text edits below never carry
            // over into a later load.
            val destPagFile = PAGFile.Load(context.assets, "quiz_result_image_mask_1.pag")
            // Real text is used only when a record exists and both scores are non-null; otherwise
            // every layer shows the ongoing-analysis string.
            if (entity != null && entity.skinScore != null && entity.potentialScore != null) {
                val textList = FaceScoreUtils.buildMaskTexts(
                    context,
                    entity.skinScore!!,
                    entity.potentialScore!!
                )
                // Text layers 0 to 3 are replaced, so the asset needs at least four editable text
                // layers, and buildMaskTexts must return at least four entries, or indexing fails.
                for (i in 0..3) {
                    val textData = destPagFile.getTextData(i)
                    textData.text = textList[i]
                    destPagFile.replaceText(i, textData)
                }
            } else {
                val ongoingAnalysisText = context.getString(R.string.ongoing_analysis)
                for (i in 0..3) {
                    val textData = destPagFile.getTextData(i)
                    textData.text = ongoingAnalysisText
                    destPagFile.replaceText(i, textData)
                }
            }
            // Only the first view gets the edited composition; the second plays a fixed asset by
            // path with no text changes.
            pagImageView1.setComposition(destPagFile)
            pagImageView1.setRepeatCount(-1)
            pagImageView2.setPath("assets://quiz_result_image_mask_2.pag")
            pagImageView2.setRepeatCount(-1)
            pagImageView1.play()
            pagImageView2.play()
        }
    }

    /**
     * Opens the fixed terms-of-service page in a browser.
     */
    class TermsClickListener(private val context: Context) : ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            AppUtil.openUrlInBrowser(
                context,
                "https://resource.example/app/service.html"
            )
        }
    }

    /**
     * Opens the fixed privacy-policy page in a browser.
     */
    class PrivacyClickListener(private val context: Context) : ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            AppUtil.openUrlInBrowser(
                context,
                "https://resource.example/app/privacy.html"
            )
        }
    }

    class CloseClickListener(private val model: SubIapFragmentViewModel) :
        ThrottledClickListener {
        /**
         * The page is closed first. The close is reported only when resourceId is set, with that
         * id as the tab and the joined button codes as the object.
         */
        override fun onThrottledClick(v: View?) {
            model.subIapEvent?.closeSubscribePage()
            model.resourceId?.let {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        statisticObj = model.styleData.button1Text1 + "#" + model.styleData.button2Text1 + "#" + model.styleData.button3Text1,
                        operationCode = "inapp_resource_close",
                        tab = it
                    )
                )
            }
        }
    }
}
