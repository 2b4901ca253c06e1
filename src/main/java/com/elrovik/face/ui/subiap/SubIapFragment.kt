/*
 * Shows a paywall whose layout comes from a style in the view model's subscribe data. For each
 * style name it keeps one style controller built on the root view, and it loads subscription
 * products, one-time goods or both. As the SubIapCallback, this fragment receives loading,
 * product, close and purchase requests from the view model and controllers; purchases go through
 * the view model's subToPay or iapToPay, and styles with login "1" first need a stored WeChat
 * user. Each resume retries a purchase held back for login, checks pending orders and restarts a
 * timed discount animation that switches to the configured next style when it ends. A successful
 * purchase writes its product id into the previous back-stack entry, then navigates up after one
 * second.
 */
package com.elrovik.face.ui.subiap

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elrovik.face.App
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.databinding.FragmentSubIapBinding
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.StyleData
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.RotateLoadingDialog
import com.elrovik.face.ui.dialog.WXLoginDialog
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import activation.ActivationHelper
import tasks.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView

class SubIapFragment : BackPressFragment(), SubIapCallback {

    /**
     * Fragment-scoped; it holds the payment state, the selected products and the once-only flags
     * that this fragment reads and writes across lifecycle calls.
     */
    private val viewModel: SubIapFragmentViewModel by viewModels()
    /**
     * Activity-scoped; used here only to revalidate the subscription after a subscription purchase
     * succeeds.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: SubIapFragmentArgs by navArgs()

    /**
     * Created on first use in showNextDiscount and then reused; cleared in onDestroyView because
     * it is built on the old binding root.
     */
    private var pagController: DiscountBanner? = null
    private var loadingDialog: RotateLoadingDialog? = null
    /**
     * The current style UI. applyStyle replaces it only when the style name maps to a different
     * class, and a style name that matches no branch keeps whatever controller was already there.
     */
    private var styleController: BaseSubIapView? = null
    private lateinit var binding: FragmentSubIapBinding

    /**
     * While this is non-null, scheduleNextDiscount does not start a discount countdown.
     */
    private var autoDismissJob: Job? = null
    private var discountJob: Job? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the args before anything reads its subscribe data, and checkShowAd
        // reads the scene from it on the next line.
        viewModel.initArgs(args)
        checkShowAd()
        AppLog.instance.logDebug("SubIapFragment", "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubIapBinding.inflate(inflater)
        AppLog.instance.logDebug("SubIapFragment", "onCreateView")
        return binding.root
    }

    override fun onDestroyView() {
        AppLog.instance.logDebug("SubIapFragment", "onDestroyView")
        // Both jobs run in lifecycleScope, which outlives the view, so the pending auto-close has
        // to be cancelled here.
        cancelAutoDismissJob()
        loadingDialog?.dismiss()
        // The controllers hold views from this binding, so they are dropped here. A new view gets
        // fresh controllers through applyStyle.
        styleController?.onDestroy()
        styleController = null
        pagController = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        AppLog.instance.logDebug("SubIapFragment", "onPause")
        // Everything stopped here is started again in onResume: the controller, the order checks
        // and the discount countdown.
        styleController?.onPause()
        viewModel.cancelTimer()
        viewModel.cancelVerifyJob()
        cancelDiscountJob()
    }

    override fun onResume() {
        super.onResume()
        AppLog.instance.logDebug("SubIapFragment", "onResume")

        // navigateBack stores navigateUp's result in isVisible. If that was false, each later
        // resume tries to leave again.
        if (!viewModel.isVisible) {
            navigateBack()
        }
        styleController?.onResume()

        // The order matters. A purchase that waited for login starts first and keeps isSubscribed
        // true, so the scheduleNextDiscount call below returns early while that purchase is in
        // flight.
        resumePendingPurchase()

        checkIapOrder()

        checkSubOrder()

        scheduleNextDiscount()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.instance.logDebug("SubIapFragment", "onViewCreated")
        viewModel.setSubIapCallback(this)

        val subscribeData = viewModel.subscribeData
        // With neither a campaign nor a style id, the entry is marked "2". Both entry values are
        // reported as position and associatedObj when the page closes.
        if (subscribeData.campaign.isEmpty() && subscribeData.styleId.isEmpty()) {
            viewModel.entryType = "2"
        }
        if ( ActivationHelper.isActivated()) {
            viewModel.entrySubType = "1"
        }

        // The initial style is the entry whose styleId equals subscribeData.styleId. If there is
        // no such entry, the page closes at once.
        val style = viewModel.subscribeData.styles.find { it.styleId == viewModel.subscribeData.styleId }
        if (style != null) {
            applyStyle(style)
        } else {
            navigateBack()
        }

        // When autoDismiss is "1", the page reports vip_auto_close and leaves after 5000 ms unless
        // a touch cancels it first.
        if (viewModel.subscribeData.autoDismiss == "1") {
            autoDismissJob = lifecycleScope.launch {
                delay(5000L)
                StatisticReporter.instance.reportAbTest(StatisticParams(operationCode = "vip_auto_close"))
                navigateBack()
            }
        }
        // Any touch stops the auto-dismiss countdown
        binding.viewTouch.setOnTouchListener { _, event ->
            cancelAutoDismissJob()
            // Returning false leaves the event unconsumed, so the touch still reaches normal
            // handling.
            false
        }
    }


    /**
     * Back is ignored while the discount animation is visible. On the initial style with nextClose
     * "1", back plays the discount instead of leaving.
     */
    override fun onBackPressed() {

        if(pagController?.isDiscountVisible == true) {
            return
        }

        if (viewModel.styleData.styleId == viewModel.subscribeData.styleId && viewModel.styleData.nextClose == "1") {
            showNextDiscount()
            return
        }
        // If styleController is null, the comparison is null == false, which is false, so back
        // does nothing. For scenes 33 to 39 the previous page is told, through CLICK_BACK_KEY,
        // that the user backed out.
        if (styleController?.shouldShowLoading() == false) {
            when(viewModel.subscribeData.scene) {
                "33",
                "34",
                "35",
                "36",
                "37",
                "38",
                "39" -> { findNavController().previousBackStackEntry?.savedStateHandle?.set("CLICK_BACK_KEY", true)}
            }
            navigateBack()
        }
    }

    override fun closeSubscribePage(productGroupCode: String?, currentPlanCodes: Any?) {
        // Once applyStyle has moved to another style, the reported entrance gets a suffix, for
        // example scene "34" becomes "34_next".
        val scene = if (viewModel.subscribeData.styleId == viewModel.styleData.styleId) {
            viewModel.subscribeData.scene
        } else {
            viewModel.subscribeData.scene + "_next"
        }
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                entrance = scene,
                operationCode = "vip_close",
                position = viewModel.entryType,
                associatedObj = viewModel.entrySubType,
                tab = viewModel.styleData.styleName
            )
        )
        // This is the same rule as in onBackPressed. After the discount switches style,
        // styleData.styleId no longer matches, so a second close really leaves unless the next
        // style is the same entry.
        if (viewModel.styleData.styleId == viewModel.subscribeData.styleId && viewModel.styleData.nextClose == "1") {
            showNextDiscount()
        } else {
            when (viewModel.subscribeData.scene) {
                "33", "34", "35", "36", "37", "38", "39" -> {
                    // For scenes 33 to 39, the previous entry's saved state gets the pair
                    // productGroupCode → currentPlanCodes when both are given. Otherwise it gets
                    // the CLICK_BACK_KEY marker.
                    if (productGroupCode != null && currentPlanCodes != null) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(productGroupCode, currentPlanCodes)
                    } else {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("CLICK_BACK_KEY", true)
                    }
                }
            }
            navigateBack()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun onGoodsLoaded(productDetailsList: List<Goods>) {
        AppLog.instance.logDebug("SubIapFragment", "querySubProductSucceed")
        styleController?.showGoods(productDetailsList)
    }

    override fun onSubProductsLoaded(productDetailsList: List<SubProduct>) {
        AppLog.instance.logDebug("SubIapFragment", "querySubProductSucceed")
        styleController?.showSubProducts(productDetailsList)
    }

    override fun onLoadStarted() {
    }

    /**
     * isSubscribed is set before the login check. This keeps the discount countdown off while the
     * login dialog is open too.
     */
    override fun purchase(subProduct: SubProduct) {
        cancelDiscountJob()
        viewModel.isSubscribed = true
        // Styles that require login ask for WeChat login before paying
        if (viewModel.styleData.login == "1") {
            // An empty or missing WX_USER_INFO counts as not logged in. The product is then stored
            // by showWxLogin and paid for later in resumePendingPurchase.
            val userStr = SharedPrefsUtil.getStringWithDefault("WX_USER_INFO", "")
            if (userStr.isNullOrEmpty()) {
                showWxLogin(subProduct, null)
            } else {
                viewModel.subToPay(subProduct, requireActivity())
            }
        } else {
            viewModel.subToPay(subProduct, requireActivity())
        }
    }

    /**
     * Same flow as purchase, but for a one-time product, and it pays with the activity passed in
     * rather than the fragment's own activity.
     */
    override fun launchBilling(activity: Activity, iapProduct: Goods) {
        cancelDiscountJob()
        viewModel.isSubscribed = true

        // Styles that require login ask for WeChat login before paying
        if (viewModel.styleData.login == "1") {
            val userStr = SharedPrefsUtil.getStringWithDefault("WX_USER_INFO", "")
            if (userStr.isNullOrEmpty()) {
                showWxLogin(null, iapProduct)
            } else {
                viewModel.iapToPay(activity, iapProduct)
            }
        } else {
            viewModel.iapToPay(activity, iapProduct)
        }
    }

    override fun restorePurchases() {

    }

    /**
     * After 2000 ms it resets payState to -1 and runs the subscription order check again.
     */
    override fun onLoadFailed() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000L)
            viewModel.payState = -1
            checkSubOrder()
        }
    }

    private fun cancelAutoDismissJob() {
        autoDismissJob?.cancel()
        autoDismissJob = null
    }

    private fun cancelDiscountJob() {
        discountJob?.cancel()
        discountJob = null
    }

    /**
     * Runs only while flag is set by showWxLogin. Clearing flag first makes each login attempt
     * resume at most once, and with no stored user the selection stays in the view model.
     */
    fun resumePendingPurchase() {
        if (viewModel.flag) {
            viewModel.flag = false
            // Check login state on return from the login page
            val userStr = SharedPrefsUtil.getStringWithDefault("WX_USER_INFO", "")
            if (!userStr.isNullOrEmpty()) {
                // The subscription product wins if both were stored. showWxLogin always stores one
                // of them as null.
                if (viewModel.selectedSubProduct != null) {
                    viewModel.subToPay(viewModel.selectedSubProduct!!, requireActivity())
                    viewModel.selectedSubProduct = null
                } else if (viewModel.selectedGoods != null) {
                    viewModel.iapToPay(requireActivity(), viewModel.selectedGoods!!)
                    viewModel.selectedGoods = null
                }
            }
        }
    }

    /**
     * The old controller is hidden and paused first. A controller of the same class is kept and
     * only refreshed: for example, going from "14" to "17" reuses the same SubIapPage. Any other
     * change destroys the old controller and builds the new one on binding.root.
     */
    fun applyStyle(styleData: StyleData) {
        styleController?.setSubLayoutVisibility(View.GONE)
        styleController?.onPause()

        viewModel.styleData = styleData

        when (styleData.styleName) {
            "0" -> {
                if (styleController !is SubIapStyle0View) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle0View(requireContext(), viewModel, binding.root)
                }
            }
            "1" -> {
                if (styleController !is SubIapStyle1) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle1(requireContext(), viewModel, binding.root)
                }
            }

            "2" -> {
                if (styleController !is SubIapStyle2) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle2(requireContext(), viewModel, binding.root)
                }
            }
            "5" -> {
                if (styleController !is SubIapStyle5Page) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle5Page(requireContext(), viewModel, binding.root)
                }
            }
            "6" -> {
                if (styleController !is SubIapStyle6Page) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle6Page(requireContext(), viewModel, binding.root)
                }
            }
            "7" -> {
                if (styleController !is SubIapStyle7View) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle7View(requireContext(), viewModel, binding.root)
                }
            }
            "9" -> {
                if (styleController !is SubIapStyle9View) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle9View(requireContext(), viewModel, binding.root)
                }
            }
            "10" -> {
                if (styleController !is Style10Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style10Controller(requireContext(), viewModel, binding.root)
                }
            }
            "13" -> {
                if (styleController !is Style13Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style13Controller(requireContext(), viewModel, binding.root)
                }
            }
            "14", "17" -> {
                if (styleController !is SubIapPage) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapPage(requireContext(), viewModel, binding.root)
                }
            }
            "15", "18" -> {
                if (styleController !is SubIapStyle15Holder) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = SubIapStyle15Holder(requireContext(), viewModel, binding.root)
                }
            }
            "16" -> {
                if (styleController !is Style16Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style16Controller(requireContext(), viewModel, binding.root)
                }
            }
            "19", "20" -> {
                if (styleController !is Style19Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style19Controller(requireContext(), viewModel, binding.root)
                }
            }
            "21" -> {
                if (styleController !is Style21Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style21Controller(requireContext(), viewModel, binding.root)
                }
            }
            "32" -> {
                if (styleController !is Style32Controller) {
                    styleController?.onDestroy()
                    styleController = null
                    styleController = Style32Controller(requireContext(), viewModel, binding.root)
                }
            }
        }
        styleController?.refresh()
        styleController?.setSubLayoutVisibility(View.VISIBLE)

        // The action decides what the view model loads for the new style; see resolveStyleAction
        // for the mapping.
        val action = resolveStyleAction(styleData)
        when (action) {
            0 -> loadOrdersForStyle()
            1 -> loadProductsForStyle()
            2 -> {
                loadOrdersForStyle()
                loadProductsForStyle()
            }
        }
        // When called from onViewCreated the fragment is not yet resumed, and onResume resumes the
        // controller later. Only a switch while on screen, such as after the discount animation,
        // resumes it here.
        if (isResumed) {
            styleController?.onResume()
        }
    }

    /**
     * 0 asks for subscription products, 1 for one-time goods, and 2 for both. For example, "21"
     * with a non-empty button1Text1 gives 0 and "32" gives 1, while "13", "19", "20" and any
     * unlisted name give 2.
     */
    private fun resolveStyleAction(styleData: StyleData): Int = when (styleData.styleName) {
        "0", "1", "2", "5", "6", "7", "9", "10", "14", "15", "16", "17", "18" -> 0
        "32" -> 1
        "21" -> if (styleData.button1Text1.isNotEmpty()) 0 else 1
        else -> 2
    }

    private fun loadOrdersForStyle() {
        viewModel.getSubProduct()
    }

    private fun loadProductsForStyle() {
        viewModel.getIapProduct()
    }

    // Closes the loading dialog and leaves this page
    private fun navigateBack() {
        loadingDialog?.dismiss()
        // navigateUp returns false when there is nothing to pop. onResume reads the stored result.
        viewModel.isVisible = findNavController().navigateUp()
        AppLog.instance.logDebug("SubIapFragment", "handleBack ${viewModel.isVisible}")
    }


    /**
     * Posted to Dispatchers.Main so the dialog is always touched on the UI thread. Any earlier
     * dialog is dismissed first, so the field holds the only live one.
     */
    private fun showLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
            loadingDialog = RotateLoadingDialog.RotateLoadingDialogBuilder(requireContext()).create()
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Both selections are overwritten on every call. flag stops a second dialog from stacking, and
     * the dialog's callback clears flag when it reports isOpen.
     */
    fun showWxLogin(product: SubProduct?, goods: Goods?) {
        AppLog.instance.logDebug("SubIapFragment", "showWxLogin")
        viewModel.selectedSubProduct = product
        viewModel.selectedGoods = goods
        if (!viewModel.flag) {
            viewModel.flag = true
            WXLoginDialog.show(childFragmentManager) { isOpen ->
                if (isOpen) viewModel.flag = false
            }
        }
    }

    /**
     * Only states 1, 2 and 5 act. State 1 reads pendingSubProduct with !!, and any other state is
     * ignored.
     */
    private fun checkSubOrder() {
        viewModel.checkOrder { state ->
            AppLog.instance.logDebug("SubIapFragment", "checkSubOrder $state")
            when (state) {
                1 -> onSubPurchaseSucceed(viewModel.pendingSubProduct!!.product_id)
                2 -> onSubPayFailed()
                5 -> onSubPayFailed()
            }
        }
    }

    /**
     * On failure, the data string from the check is passed on as the error code.
     */
    private fun checkIapOrder() {
        viewModel.verifyOrder { succeeded, data ->
            AppLog.instance.logDebug("SubIapFragment", "checkIapOrder $succeeded")
            if (succeeded) {
                onPurchaseSucceed(viewModel.pendingGoods!!.code)
            } else {
                onPayFailed(data)
            }
        }
    }

    /**
     * isSubscribed is reset before rescheduling, or scheduleNextDiscount would return early.
     */
    fun onPayFailed(errorCode: String) {
        viewModel.clearIapPayment(errorCode)
        dismissLoadingDialog()
        Toast.makeText(App.context, R.string.pay_failed, Toast.LENGTH_SHORT).show()
        viewModel.isSubscribed = false
        // Reschedule the next-discount animation
        scheduleNextDiscount()
    }

    // Onetime payment succeeded
    fun onPurchaseSucceed(productId: String) {
        AppLog.instance.logDebug("SubIapFragment", "iapPurchaseSucceed $productId")
        // The view model finishes the payment before the dialog closes. Then, after 1000 ms, the
        // product id goes to the previous entry under PURCHASED_PRODUCTID_KEY, and only then does
        // the page navigate up.
        viewModel.finishIapPayment()
        dismissLoadingDialog()
        Toast.makeText(App.context, R.string.pay_succeed, Toast.LENGTH_SHORT).show()
        // Pass the purchased product id back to the previous page after a short delay
        lifecycleScope.launch {
            delay(1000L)
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "PURCHASED_PRODUCTID_KEY",
                productId
            )
            navigateBack()
        }
    }

    // Subscription failed
    fun onSubPayFailed() {
        // Mirrors onPayFailed for subscriptions: clear the payment, close the dialog, and allow
        // the discount countdown again.
        viewModel.clearSubPayment()

        dismissLoadingDialog()
        Toast.makeText(App.context, R.string.pay_failed, Toast.LENGTH_SHORT).show()
        viewModel.isSubscribed = false

        scheduleNextDiscount()
    }

    // Subscription succeeded
    fun onSubPurchaseSucceed(productId: String) {
        AppLog.instance.logDebug("SubIapFragment", "subPurchaseSucceed $productId")
        viewModel.finishSubPayment()

        dismissLoadingDialog()
        Toast.makeText(App.context, R.string.pay_succeed, Toast.LENGTH_SHORT).show()
        // Asks the activity view model to revalidate the subscription and ignores the result
        // through the empty callback.
        validateSubscription()
        // Pass the purchased product id back to the previous page after a short delay
        lifecycleScope.launch {
            delay(1000L)
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "PURCHASED_PRODUCTID_KEY",
                productId
            )
            navigateBack()
        }
    }

    private fun validateSubscription() {
        mainViewModel.validSubscription {}
    }

    // Schedules the next-discount animation after the style's configured delay
    private fun scheduleNextDiscount() {
        // Any earlier countdown is cancelled first, so at most one discountJob is pending.
        cancelDiscountJob()

        // Skip while subscribing, auto-dismissing, or while the discount is already showing
        if (styleController == null || viewModel.isSubscribed || autoDismissJob != null || pagController?.isDiscountVisible == true) {
            return
        }

        // nextTime is in seconds. For example, "8" gives an 8000 ms delay, while "0", a negative
        // value or a non-numeric value gives no countdown.
        val delayTime = viewModel.styleData.nextTime.toIntOrNull() ?: 0

        if (delayTime <= 0) {
            return
        }

        discountJob = lifecycleScope.launch {
            delay(delayTime * 1000L)
            showNextDiscount()
        }
    }

    /**
     * Hides the style layout and plays the nextDiscount animation. If nextStyle matches no entry
     * in styles, the style layout stays hidden when the animation ends.
     */
    fun showNextDiscount() {
        cancelDiscountJob()

        styleController?.setSubLayoutVisibility(View.GONE)

        if (pagController == null) {
            pagController = DiscountBanner(binding.root)
        }

        pagController?.showDiscount(object : PAGView.PAGViewListener {

            override fun onAnimationEnd(pagView: PAGView) {
                // The animation can end after the fragment has been removed, and applyStyle would
                // then fail on requireContext.
                if (!isAdded) return
                pagController?.setDiscountVisibility(View.GONE)
                pagController?.releaseCache()

                // Switch to the configured next style and show it
                val targetStyle = viewModel.subscribeData.styles.find { it.styleId == viewModel.subscribeData.nextStyle }
                if (targetStyle != null) {
                    applyStyle(targetStyle)
                }
            }

            override fun onAnimationCancel(pagView: PAGView) {}
            override fun onAnimationUpdate(pagView: PAGView) {}
            override fun onAnimationRepeat(pagView: PAGView) {}
            override fun onAnimationStart(pagView: PAGView) {}
        }, viewModel.styleData.nextDiscount)
    }

    /**
     * The host must be MainActivity, or the cast throws. The activity's own container is returned,
     * tagged with AdTag(adId).
     */
    private fun createAdLayout(adId: String): FrameLayout {
        val layout = (requireActivity() as MainActivity).getInterAdContainer()
        layout.tag = AdTag(adId)
        return layout
    }

    // Shows an interstitial ad once for scenes 36 and 39
    private fun checkShowAd() {
        AppLog.instance.logDebug("SubIapFragment", "checkShowAd")
        if (viewModel.subscribeData.scene == "36" || viewModel.subscribeData.scene == "39") {
            // isAgreementChecked lives in the view model, so it survives recreation of this
            // fragment with the same view model, and the ad is shown at most once for that view
            // model.
            if (!viewModel.isAgreementChecked) {
                viewModel.isAgreementChecked = true
                InterstitialAds.setAdSource("3")
                // The ad id comes from the ad_config section of the AdConfig task found by
                // TFManager.
                InterstitialAds.show(
                    requireActivity(),
                    538,
                    TFManager.instance.findTask(AdConfig::class.java)
                        .getSection("ad_config")
                        .getAdId(),
                    createAdLayout(""),
                    false,
                )
            }
        }
    }
}
