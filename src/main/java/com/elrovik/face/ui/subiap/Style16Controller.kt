/*
 * Runs one subscription paywall style in two phases. First comes a gift view with a looping PAG
 * animation and a pulsing image; then a product page whose parts slide and fade in, after which a
 * discount image starts shaking. refresh fills texts from the view model's style data, logs a
 * page-show event, shows the gift view and launches a coroutine that switches to the product page
 * after a delay. The claim button or the first shouldShowLoading call switches early and cancels
 * that coroutine. showSubProducts picks the product to buy, and the lifecycle overrides pause,
 * resume or release whichever phase's animations exist.
 */
package com.elrovik.face.ui.subiap

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.ui.view.SubscribeAgreementView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView

/**
 * The constructor binds every view from the stub-backed layout, wires the click listeners and
 * hides the product page parts. It does not fill any texts or start any animation; refresh does
 * both.
 */
class Style16Controller(context: Context, viewModel: SubIapFragmentViewModel, layout: View) :
    BaseSubIapView(context, viewModel) {

    private lateinit var productViewStub: ViewStub
    private lateinit var productLayout: ConstraintLayout
    private lateinit var scrollView: ScrollView
    private lateinit var scrollText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var productPag: PAGView
    private lateinit var discountFg: ImageView
    private lateinit var priceText1: TextView
    private lateinit var priceText2: TextView
    private lateinit var priceText3: TextView
    private lateinit var agreementView: SubscribeAgreementView
    private lateinit var buyButton: TextView
    private lateinit var termsText: TextView
    private lateinit var privacyText: TextView
    private lateinit var titleText: TextView
    private lateinit var descriptionText1: TextView
    private lateinit var descriptionText2: TextView
    private lateinit var discountIcon: ImageView
    private lateinit var priceLine3: View
    private lateinit var split1Text: TextView

    private lateinit var giftLayout: ConstraintLayout
    private lateinit var giftTitle: TextView
    private lateinit var giftContent: TextView
    private lateinit var giftPag: PAGView
    private lateinit var giftImage: ImageView
    private lateinit var claimButton: TextView

    /**
     * Set by the first shouldShowLoading call that finds the gift view showing, so only that call
     * switches pages. Nothing in this class clears it again.
     */
    private var exiting = false
    /**
     * Chosen by showSubProducts. While it is null, the buy button does nothing after the agreement
     * check.
     */
    private var product: SubProduct? = null

    /**
     * The animator fields are kept so the show methods, onPause, onResume and onDestroy can
     * cancel, pause or resume them. The cancel helpers set each one back to null.
     */
    private var pulseAnimatorSet: AnimatorSet? = null
    private var shakeAnimator: ObjectAnimator? = null
    /**
     * Also serves as a token: the entrance set's end listener starts the shake only if the set
     * that finished is still the one stored here.
     */
    private var entranceAnimatorSet: AnimatorSet? = null
    /**
     * The pixel amplitude of the discount shake. At a density of 3, for example, 20 dp gives 60
     * px.
     */
    private val shakeDistance = AppUtil.dpToPx(20)
    /**
     * The pending delayed switch from gift view to product page, launched by refresh and cancelled
     * by every early switch and by onDestroy.
     */
    private var job: Job? = null

    init {
        productViewStub = layout.findViewById(R.id.viewStub_style_16)
        // A ViewStub loses its parent once inflated, and inflating it again would throw. When the
        // parent is already null, the stub is skipped and subLayout keeps the value it already
        // has.
        if (productViewStub.parent != null) {
            val subLayout = productViewStub.inflate()
            this.subLayout = subLayout
        }

        productLayout = subLayout.findViewById(R.id.layout_product)
        scrollView = subLayout.findViewById(R.id.scroll)
        scrollText = subLayout.findViewById(R.id.tv_scroll)

        // The scrolling text appears only when the style supplies non-empty unsubscribe text.
        if (viewModel.styleData.unsubscribe.isNotEmpty()) {
            scrollView.visibility = View.VISIBLE
            scrollText.text = viewModel.styleData.unsubscribe
        } else {
            scrollView.visibility = View.GONE
        }

        closeButton = subLayout.findViewById(R.id.img_close)
        closeButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                viewModel.subIapEvent?.closeSubscribePage()
            }
        })

        productPag = subLayout.findViewById(R.id.pagView)
        // Product page parts start INVISIBLE rather than GONE, so they keep their layout space.
        // They become visible only in the entrance animation's start callback, so they never
        // appear before they animate.
        productPag.visibility = View.INVISIBLE
        discountFg = subLayout.findViewById(R.id.img_discount_fg)
        discountFg.visibility = View.INVISIBLE
        priceText1 = subLayout.findViewById(R.id.tv_price_1)
        priceText1.visibility = View.INVISIBLE
        priceText2 = subLayout.findViewById(R.id.tv_price_2)
        priceText2.visibility = View.INVISIBLE
        priceText3 = subLayout.findViewById(R.id.tv_price_3)
        priceText3.visibility = View.INVISIBLE
        agreementView = subLayout.findViewById(R.id.subscribeAgreement)
        buyButton = subLayout.findViewById(R.id.tv_btn)
        buyButton.visibility = View.INVISIBLE
        buyButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // A purchase needs the agreement box checked; otherwise only a toast is shown.
                if (!agreementView.getIsCheck()) {
                    Toast.makeText(context, com.animalface.camera.R.string.agree_agreement, Toast.LENGTH_SHORT).show()
                    return
                }
                product?.let { viewModel.subIapEvent?.purchase(it) }
            }
        })

        termsText = subLayout.findViewById(R.id.tv_terms_of_service)
        termsText.visibility = View.INVISIBLE
        termsText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                AppUtil.openUrlInBrowser(context, "https://docs.example/app/service.html")
            }
        })

        privacyText = subLayout.findViewById(R.id.tv_privacy_policy)
        privacyText.visibility = View.INVISIBLE
        privacyText.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                AppUtil.openUrlInBrowser(context, "https://docs.example/app/privacy.html")
            }
        })

        titleText = subLayout.findViewById(R.id.tv_1)
        titleText.visibility = View.INVISIBLE
        descriptionText1 = subLayout.findViewById(R.id.tv_2)
        descriptionText1.visibility = View.INVISIBLE
        descriptionText2 = subLayout.findViewById(R.id.tv_3)
        descriptionText2.visibility = View.INVISIBLE
        discountIcon = subLayout.findViewById(R.id.img_discount)
        discountIcon.visibility = View.INVISIBLE
        priceLine3 = subLayout.findViewById(R.id.tv_price_3_line)
        priceLine3.visibility = View.INVISIBLE
        split1Text = subLayout.findViewById(R.id.tv_split_1)
        split1Text.visibility = View.INVISIBLE

        giftLayout = subLayout.findViewById(R.id.layout_gift)
        giftTitle = subLayout.findViewById(R.id.tv_gift_title)
        giftContent = subLayout.findViewById(R.id.tv_gift_content)
        giftPag = subLayout.findViewById(R.id.pagView_gift)
        giftImage = subLayout.findViewById(R.id.img_gift)
        claimButton = subLayout.findViewById(R.id.tv_get)
        claimButton.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // Cancelling the timed switch stops it from calling showProductPage a second time
                // later, which would restart the entrance animation.
                job?.cancel()
                job = null
                showProductPage()
            }
        })
    }

    private fun cancelPulseAnimation() {
        pulseAnimatorSet?.cancel()
        pulseAnimatorSet = null
    }

    private fun cancelShakeAnimation() {
        // The field is cleared before cancel because AnimatorSet.cancel also delivers
        // onAnimationEnd. With the field already null, the end listener's identity check fails and
        // the shake is not started by a cancelled entrance.
        val entrance = entranceAnimatorSet
        entranceAnimatorSet = null
        entrance?.cancel()
        shakeAnimator?.cancel()
        shakeAnimator = null
    }

    private fun startDiscountShake() {
        // The image moves from minus to plus shakeDistance over 3 s, then reverses, with no end.
        // With 60 px that is a 120 px sweep each way, stopped only by cancelShakeAnimation.
        shakeAnimator = ObjectAnimator.ofFloat(discountFg, "translationX", -shakeDistance.toFloat(), shakeDistance.toFloat()).apply {
            duration = 3000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun showProductPage() {
        showProduct()
    }

    private fun pauseGiftPag() {
        // A PAGView has a path only after one of the show methods has set it, so this skips views
        // that were never loaded.
        if (giftPag.path != null) {
            giftPag.pause()
        }
    }

    private fun pauseProductPag() {
        if (productPag.path != null) {
            productPag.pause()
        }
    }

    /**
     * Stops all product-phase animation first, so only the gift phase runs while the gift view is
     * showing.
     */
    private fun showGiftView() {
        cancelPulseAnimation()
        pauseProductPag()
        cancelShakeAnimation()

        productLayout.visibility = View.GONE
        giftPag.setPath("assets://preflow_retain_light.pag")
        giftPag.setRepeatCount(-1)
        giftPag.setScaleMode(3)
        giftPag.play()

        // Each axis goes 1.0 to 1.1 and back to 1.0 in 1000 ms and repeats forever. Both axes run
        // together in one set, so the image keeps its proportions while it pulses.
        val scaleX = ObjectAnimator.ofFloat(giftImage, "scaleX", 1.0f, 1.1f, 1.0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(giftImage, "scaleY", 1.0f, 1.1f, 1.0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        pulseAnimatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            start()
        }

        giftLayout.visibility = View.VISIBLE
    }

    fun setProduct(product: SubProduct) {
        this.product = product
    }

    /**
     * The mirror of showGiftView: it stops the gift-phase animations before showing the product
     * phase.
     */
    private fun showProduct() {
        cancelPulseAnimation()
        pauseGiftPag()
        cancelShakeAnimation()

        giftLayout.visibility = View.GONE
        productPag.setPath("assets://preflow_retain_light.pag")
        productPag.setScaleMode(3)
        productPag.setRepeatCount(-1)
        productPag.play()

        // The post makes the entrance animation run after this method has made productLayout
        // visible, rather than while the layout is still GONE.
        buyButton.post {
            playEntranceAnimation()
        }

        productLayout.visibility = View.VISIBLE
    }

    /**
     * Builds twenty 500 ms animators for the product page parts, all started together. Slides
     * start offset by the view's own height, so a 120 px tall button starts 120 px lower and rises
     * to 0; scaled parts grow from 0.2 to full size.
     */
    private fun playEntranceAnimation() {
        val set = AnimatorSet()

        val titleAnimY = ObjectAnimator.ofFloat(titleText, "translationY", titleText.height.toFloat(), 0f).apply {
            duration = 500L
        }
        val titleAnimA = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        val desc1AnimY = ObjectAnimator.ofFloat(descriptionText1, "translationY", descriptionText1.height.toFloat(), 0f).apply {
            duration = 500L
        }
        val desc1AnimA = ObjectAnimator.ofFloat(descriptionText1, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        val desc2AnimA = ObjectAnimator.ofFloat(descriptionText2, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        val pagAnimX = ObjectAnimator.ofFloat(productPag, "scaleX", 0.2f, 1f).apply {
            duration = 500L
        }
        val pagAnimY = ObjectAnimator.ofFloat(productPag, "scaleY", 0.2f, 1f).apply {
            duration = 500L
        }

        val discountAnimX = ObjectAnimator.ofFloat(discountIcon, "scaleX", 0.2f, 1f).apply {
            duration = 500L
        }
        val discountAnimY = ObjectAnimator.ofFloat(discountIcon, "scaleY", 0.2f, 1f).apply {
            duration = 500L
        }

        val fgAnimX = ObjectAnimator.ofFloat(discountFg, "scaleX", 0.2f, 1f).apply {
            duration = 500L
        }
        val fgAnimY = ObjectAnimator.ofFloat(discountFg, "scaleY", 0.2f, 1f).apply {
            duration = 500L
        }

        val price1AnimA = ObjectAnimator.ofFloat(priceText1, "alpha", 0f, 1f).apply {
            duration = 500L
        }
        val price2AnimA = ObjectAnimator.ofFloat(priceText2, "alpha", 0f, 1f).apply {
            duration = 500L
        }
        val price3AnimA = ObjectAnimator.ofFloat(priceText3, "alpha", 0f, 1f).apply {
            duration = 500L
        }
        val priceLineAnimA = ObjectAnimator.ofFloat(priceLine3, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        val buyAnimY = ObjectAnimator.ofFloat(buyButton, "translationY", buyButton.height.toFloat(), 0f).apply {
            duration = 500L
        }
        val buyAnimA = ObjectAnimator.ofFloat(buyButton, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        val termsAnimA = ObjectAnimator.ofFloat(termsText, "alpha", 0f, 1f).apply {
            duration = 500L
        }
        val privacyAnimA = ObjectAnimator.ofFloat(privacyText, "alpha", 0f, 1f).apply {
            duration = 500L
        }
        val split1AnimA = ObjectAnimator.ofFloat(split1Text, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        // This listener makes every animated part visible as the set starts. Alpha and translation
        // are already at their start values by then, so nothing shows in its final state first.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                titleText.visibility = View.VISIBLE
                descriptionText1.visibility = View.VISIBLE
                descriptionText2.visibility = View.VISIBLE
                productPag.visibility = View.VISIBLE
                discountIcon.visibility = View.VISIBLE
                discountFg.visibility = View.VISIBLE
                priceText1.visibility = View.VISIBLE
                priceText2.visibility = View.VISIBLE
                priceText3.visibility = View.VISIBLE
                priceLine3.visibility = View.VISIBLE
                buyButton.visibility = View.VISIBLE
                termsText.visibility = View.VISIBLE
                privacyText.visibility = View.VISIBLE
                split1Text.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a set that ran to its end while still stored here starts the shake. A set
                // cancelled by cancelShakeAnimation was already removed, so it fails this check.
                if (entranceAnimatorSet === animation) {
                    entranceAnimatorSet = null
                    startDiscountShake()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Every animator is chained with with(), so all start at once, and the whole set ends
        // after 500 ms.
        set.play(titleAnimY).with(titleAnimA)
            .with(desc1AnimY)
            .with(desc1AnimA)
            .with(desc2AnimA)
            .with(pagAnimX)
            .with(pagAnimY)
            .with(discountAnimX)
            .with(discountAnimY)
            .with(fgAnimX)
            .with(fgAnimY)
            .with(price1AnimA)
            .with(price2AnimA)
            .with(price3AnimA)
            .with(priceLineAnimA)
            .with(buyAnimY)
            .with(buyAnimA)
            .with(termsAnimA)
            .with(privacyAnimA)
            .with(split1AnimA)

        // The set is stored before it starts, so the identity check in the end listener can match
        // it.
        entranceAnimatorSet = set
        set.start()
    }

    override fun showSubProducts(productDetailsList: List<SubProduct>) {
        // Matches each product's product_id against the style's buttonText1. If several match, the
        // last one wins. If none match, product keeps its earlier value, possibly null.
        for (productItem in productDetailsList) {
            if (productItem.product_id == viewModel.styleData.buttonText1) {
                setProduct(productItem)
            }
        }
    }

    /**
     * Goods lists are ignored by this style.
     */
    override fun showGoods(productDetailsList: List<Goods>) {
    }

    override fun shouldShowLoading(): Boolean {
        // While the gift view is shown, the event is consumed; the first time it switches to the product page
        if (productLayout.visibility != View.VISIBLE) {
            // Later calls that still find the gift view showing return true without switching
            // again, because exiting stays set. Once the product page is visible, the method
            // returns false.
            if (!exiting) {
                exiting = true
                job?.cancel()
                job = null
                showProductPage()
            }
            return true
        }
        return false
    }

    /**
     * Animations are cancelled and both PAG views stopped and freed. The job is cancelled so the
     * delayed switch cannot touch views after destruction.
     */
    override fun onDestroy() {
        cancelPulseAnimation()
        cancelShakeAnimation()
        productPag.stop()
        productPag.freeCache()
        giftPag.stop()
        giftPag.freeCache()
        job?.cancel()
        job = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only the PAG view of the visible phase is paused, but both animators are paused whenever
        // they exist.
        if (productLayout.visibility == View.VISIBLE) {
            if (productPag.path != null) {
                productPag.pause()
            }
        } else {
            if (giftPag.path != null) {
                giftPag.pause()
            }
        }
        shakeAnimator?.pause()
        pulseAnimatorSet?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Only the visible phase's animator resumes, and a PAG view is played again only if it has
        // a path and is not already playing.
        if (productLayout.visibility == View.VISIBLE) {
            if (productPag.path != null && !productPag.isPlaying) {
                productPag.play()
            }
            shakeAnimator?.resume()
        } else {
            if (giftPag.path != null && !giftPag.isPlaying) {
                giftPag.play()
            }
            pulseAnimatorSet?.resume()
        }
    }

    override fun refresh() {
        super.refresh()
        // Gift texts and product page texts all come from the same style data, filled in before
        // either phase is shown.
        giftTitle.text = viewModel.styleData.description5
        giftContent.text = viewModel.styleData.description6

        titleText.text = viewModel.styleData.title
        descriptionText1.text = viewModel.styleData.description1
        descriptionText2.text = viewModel.styleData.description2
        priceText1.text = viewModel.styleData.description3
        priceText2.text = viewModel.styleData.description4
        buyButton.text = viewModel.styleData.button

        if (viewModel.styleData.closeButtonAlpha.isNotEmpty()) {
            try {
                // The value is a percentage, so "50" gives an alpha of 0.5. A non-numeric string
                // throws NumberFormatException, which is caught and printed, and the alpha stays
                // unchanged.
                val alpha: Float = viewModel.styleData.closeButtonAlpha.toFloat() / 100
                closeButton.alpha = alpha
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        agreementView.setCheck(viewModel.styleData.tick)

        // The scene gets a "_next" suffix when the style shown differs from the style in the
        // subscribe data.
        viewModel.logPageShow(
            if (viewModel.styleData.styleId == viewModel.subscribeData.styleId) viewModel.subscribeData.scene
            else viewModel.subscribeData.scene + "_next",
            viewModel.styleData.styleName,
            viewModel.styleData.buttonText1,
            ""
        )

        // Every refresh restarts in the gift phase, stopping any product page animation.
        showGiftView()
        // Switch from the gift view to the product page after 6 seconds
        job?.cancel()
        // The earlier job is cancelled first, so repeated refresh calls leave only one pending
        // switch. viewModelScope runs on the main dispatcher, so showProductPage touches views on
        // the UI thread.
        job = viewModel.viewModelScope.launch {
            delay(6000)
            showProductPage()
        }
    }
}
