/*
 * Builds one subscription page style. Construction inflates its ViewStub, starts a looping
 * background video from a raw resource, wires the close, checkbox and purchase controls, and turns
 * the agreement sentence into two clickable links. refresh copies the title, button text, checkbox
 * state and close-button opacity from viewModel.styleData and logs a page show. showSubProducts
 * then picks the product whose id matches styleData.skuid and fills in the price descriptions. The
 * purchase button acts only after such a product has been applied and the checkbox is ticked;
 * onPause, onResume and onDestroy pause, resume and release the player.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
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
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import activation.ActivationHelper
import com.elrovik.face.ui.view.ThrottledClickListener

class SubIapStyle0View(context: Context, viewModel: SubIapFragmentViewModel, layout: View) : BaseSubIapView(context, viewModel) {

    private val styleViewStub = layout.findViewById<ViewStub>(R.id.viewStub_style_0)
    private val playerView: PlayerView
    /**
     * Nullable so that onDestroy can drop it after release; the pause and resume handlers then do
     * nothing.
     */
    private var player: ExoPlayer? = null
    private val scrollView: ScrollView
    private val scrollText: TextView

    private val checkBox: CheckBox
    private val checkBoxView: View
    private val closeButton: ImageView
    private val titleText: TextView
    private val description1Text: TextView
    private val agreementText: TextView
    private val description2Text: TextView
    private val buttonText: TextView
    /**
     * Set only by applyProduct; while it is null, a tap on the purchase button with the box ticked
     * does nothing.
     */
    private var selectedProduct: SubProduct? = null

    init {
        // Only a stub that has not yet been inflated still has a parent; every lookup below
        // depends on subLayout having been assigned here.
        if (styleViewStub.parent != null) {
            subLayout = styleViewStub.inflate()
        }
        playerView = subLayout.findViewById(R.id.playerView)
        playerView.useController = false //禁用播放控件

        // The raw resource is opened only to read back the URI it resolves to; the data source is
        // closed straight away, and the player is given only that URI.
        val dataSource = RawResourceDataSource(context)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.subscribea))
        dataSource.open(dataSpec)
        val videoUri = dataSource.uri!!
        dataSource.close()

        // One clip repeated indefinitely, starting as soon as preparation completes.
        player = ExoPlayer.Builder(context).build()
        player?.run {
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri(videoUri))
            playWhenReady = true
            prepare()
        }
        playerView.player = player

        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)
        // An empty unsubscribe text hides the scroll area entirely rather than showing an empty
        // box.
        if (viewModel.styleData.unsubscribe.length > 0) {
            scrollView.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }

        checkBox = subLayout.findViewById(R.id.checkbox)
        checkBoxView = subLayout.findViewById(R.id.view_checkbox)
        // A tap on this separate view flips the checkbox's current state.
        checkBoxView.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                checkBox.setChecked(checkBox.isChecked.not())
            }
        })

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(ClickListener(viewModel))

        titleText = subLayout.findViewById(R.id.tv_title1)
        description1Text = subLayout.findViewById(R.id.tv_des_1)
        agreementText = subLayout.findViewById(R.id.tv_agreement)
        description2Text = subLayout.findViewById(R.id.tv_des_2)
        buttonText = subLayout.findViewById(R.id.tv_btn)
        buttonText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Unticked shows the agree toast; ticked with no applied product does nothing.
                if (checkBox.isChecked) {
                    selectedProduct?.let { subProduct ->
                        viewModel.subIapEvent?.purchase(subProduct)
                    }
                } else {
                    Toast.makeText(context, R.string.pls_agree, Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Both link texts are substituted into the agreement template, then located again with
        // indexOf to place the spans.
        val privacy = context.getString(R.string.agreement_1_1)
        val service = context.getString(R.string.agreement_2_1)
        val string = String.format(context.getString(R.string.agreement_sub_s0), privacy, service)

        val mColor = context.getResources().getColor(R.color.tc_org)
        val spannableStringBuilder = SpannableStringBuilder.valueOf(string)
        // Each span covers the first occurrence of its text; if a link text were absent, indexOf
        // would return -1 and setSpan would throw.
        spannableStringBuilder.setSpan(
            PrivacySpan(mColor, this), string.indexOf(privacy),
            string.indexOf(privacy) + privacy.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ServicePolicySpan(mColor, this), string.indexOf(service),
            string.indexOf(service) + service.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        agreementText.setText(spannableStringBuilder)
        // Without LinkMovementMethod, the ClickableSpans would not react to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun refresh() {
        super.refresh()
        // closeButtonAlpha is a percentage string: "40" gives alpha 0.4. Non-numeric text throws
        // NumberFormatException, which is caught, so the alpha stays unchanged; an empty string
        // also leaves it alone.
        if (viewModel.styleData.closeButtonAlpha.length > 0) {
            try {
                val alpha = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        titleText.text = viewModel.styleData.title1
        buttonText.text = viewModel.styleData.button1
        // Pre-ticked only when the style asks for it with tick "1" and
        // ActivationHelper.isActivated() is true; otherwise each refresh unticks the box.
        checkBox.setChecked(viewModel.styleData.tick == "1" && ActivationHelper.isActivated());

        // The scene is logged unchanged when this style is the subscription's own style and with
        // "_next" appended otherwise, so "home" would be logged as "home_next".
        viewModel.logPageShow(
            if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) viewModel.subscribeData.scene else viewModel.subscribeData.scene + "_next",
            viewModel.styleData.styleName,
            viewModel.styleData.skuid, ""
        )
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        AppLog.instance.logDebug("dev", "showSubProduct product_id=" + viewModel.styleData.skuid)
        // Every product whose id matches skuid is applied in turn, so with duplicates the last
        // match wins; with no match, the descriptions and selectedProduct keep their earlier
        // values.
        for (subProduct in productDetailsList) {
            AppLog.instance.logDebug("dev", "remote product_id=" + subProduct.product_id)
            if (subProduct.product_id == viewModel.styleData.skuid) {
                applyProduct(subProduct)
            }
        }
    }

    override fun showGoods(productDetailsList: List<Goods>) {
        //nothing
    }

    private fun applyProduct(subProduct: SubProduct) {
        selectedProduct = subProduct
        // Period codes 0 to 3 map to the week, month, season and year strings; any other code
        // falls back to week.
        var period = when (subProduct.sub_period) {
            0 -> context.getString(R.string.week)
            1 -> context.getString(R.string.month)
            2 -> context.getString(R.string.season)
            3 -> context.getString(R.string.year)
            else -> context.getString(R.string.week)
        }
        // %@ becomes the currency symbol followed by the price, and %t becomes the period word:
        // with "$", "4.99" and period 1, "%@/%t" turns into "$4.99/" followed by the month string.
        val s =
            viewModel.styleData.description1.replace("%@", subProduct.currency_symbol + subProduct.price)
                .replace("%t", period)
        description1Text.setText(s)

        // The second description gets the same two substitutions.
        val s2 =
            viewModel.styleData.description2.replace("%@", subProduct.currency_symbol + subProduct.price)
                .replace("%t", period)
        description2Text.setText(s2)
    }

    /**
     * Both openers pass a fixed page address to AppUtil.openUrlInBrowser.
     */
    private fun openPrivacyPolicy() {
        AppUtil.openUrlInBrowser(context, "https://resource.vendor.example/animalface/privacy.html")
    }

    private fun openServicePolicy() {
        AppUtil.openUrlInBrowser(context, "https://resource.vendor.example/animalface/service.html")
    }

    /**
     * Holds only the view model, so a tap closes the page through subIapEvent; a null subIapEvent
     * makes the tap do nothing.
     */
    class ClickListener(private val model: SubIapFragmentViewModel) : ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            model.subIapEvent?.closeSubscribePage()
        }
    }


    /**
     * Draws its text in the given colour with an underline; the owner reference lets onClick reach
     * the view's private page openers.
     */
    class PrivacySpan(private val color: Int, private val owner: SubIapStyle0View) : ClickableSpan() {
        override fun onClick(view: View) {
            owner.openServicePolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(true)
        }
    }

    /**
     * Styled the same way as PrivacySpan; it is attached to the service text in the agreement
     * sentence.
     */
    class ServicePolicySpan(private val color: Int, private val owner: SubIapStyle0View) : ClickableSpan() {
        override fun onClick(view: View) {
            owner.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(true)
        }
    }

}
