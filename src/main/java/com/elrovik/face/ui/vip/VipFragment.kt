/*
 * Shows a subscription screen that loops a video on a surface, loads a subscription product to
 * fill in the price text, and starts an Alipay payment. Paying first sends a pre-subscribe request
 * through the view model, then opens the URI from the response with an intent. While the fragment
 * is resumed it polls the view model for the payment status, and pausing stops that polling. Each
 * step sends an analytics event through reportEvent. Leaving the screen either goes to
 * mainFragment or navigates up, depending on the "is_to_main" argument that navigate2 puts in the
 * bundle.
 */
package com.elrovik.face.ui.vip

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.elrovik.face.data.remote.go.PreSubRsp
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.utils.DpUtils
import com.animalface.camera.R
import databinding.FragmentVipBinding
import analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.LoadingDialog

class VipFragment : BackPressFragment() {

    private lateinit var binding: FragmentVipBinding

    private var loadingDialog: LoadingDialog? = null

    private var player: MediaPlayer? = null

    /**
     * Set from the "is_to_main" argument; navigateBack uses it to pick between going to
     * mainFragment and navigating up.
     */
    private var toMain = false

    private lateinit var viewModel: VipViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set; navigate2 always supplies one.
        val args = requireArguments()
        toMain = args.getBoolean("is_to_main")
        viewModel = ViewModelProvider(this).get(VipViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVipBinding.inflate(inflater)
        return binding.root
    }


    /**
     * The player draws into this view's surface, so it is released with the view. Nulling it makes
     * surfaceCreated build a new player if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Pauses the video and stops the payment polling that onResume starts, so the two always run
     * as a pair.
     */
    override fun onPause() {
        super.onPause()
        if (player?.isPlaying == true) {
            player?.pause()
        }
        viewModel.stopCheckPayResult()
    }

    override fun onResume() {
        super.onResume()
        if (player?.isPlaying == false) {
            player?.start()
        }
        // Only codes 1 and 2 are handled. Any other value, such as the -1 that launchPayment sets,
        // leaves the loading dialog up and the screen waiting.
        viewModel.checkPayResult { status ->
            when (status) {
                1 -> {
                    dismissLoadingDialog()
                    Toast.makeText(requireContext(), R.string.pay_succeed, Toast.LENGTH_SHORT).show()
                    viewModel.getSubProduct()?.let { product ->
                        val subType = resolveSubscriptionType(product.product_id)
                        // The transaction id comes from the pre-subscribe response that the view
                        // model kept from pay().
                        val tranId = viewModel.getPreSubRsp()!!.tran_id
                        reportEvent("j006", product.product_id, "1", subType, tranId, "ALIPAY")
                    }
                    navigateBack()
                }
                2 -> {
                    dismissLoadingDialog()
                    Toast.makeText(requireContext(), R.string.pay_failed, Toast.LENGTH_SHORT).show()
                    viewModel.getSubProduct()?.let { product ->
                        val subType = resolveSubscriptionType(product.product_id)
                        reportEvent("c000", product.product_id, "1", subType, channel = "ALIPAY")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val surface = binding.surfaceView
        // surfaceCreated runs each time a new surface is made, for example after returning from
        // another app. The existing player is reused and only its display is rebound.
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (player == null) {
                    player = MediaPlayer.create(context, R.raw.subscribe)
                }
                player?.setDisplay(holder)
                player?.isLooping = true
                player?.start()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }

            // Only pauses here; the player is stopped and released in onDestroyView.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (player?.isPlaying == true) {
                    player?.pause()
                }
            }
        })

        binding.backButton.setOnClickListener { navigateBack() }
        binding.payButton.setOnClickListener { pay() }
        loadSubProduct()

        binding.privacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }

        binding.serviceTerms.setOnClickListener {
            openServiceTerms()
        }
    }

    /**
     * Checks that Alipay is installed, shows the dialog, reports result "0", then pre-subscribes.
     * A null response shows a network error and reports "c000" with result "2", and no payment is
     * started.
     */
    private fun pay() {
        if (DpUtils.isAlipayInstalled()) {
            showLoadingDialog()
            viewModel.getSubProduct()?.let { product ->
                val subType = resolveSubscriptionType(product.product_id)
                reportEvent(
                    "j006",
                    product.product_id,
                    "0",
                    subType,
                    channel = "ALIPAY"
                )
            }
            viewModel.preSubscribe { rsp ->
                if (rsp == null) {
                    showNetworkError()
                    viewModel.getSubProduct()?.let { product ->
                        val subType = resolveSubscriptionType(product.product_id)
                        reportEvent(
                            "c000",
                            product.product_id,
                            "2",
                            subType,
                            channel = "ALIPAY"
                        )
                    }
                    return@preSubscribe
                }
                launchPayment(rsp)
            }
        } else {
            Toast.makeText(requireActivity(), R.string.pls_install_alipay, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun launchPayment(rsp: PreSubRsp) {
        // Sets the status to -1, a value the onResume callback ignores, before the user leaves for
        // the payment app.
        viewModel.setPayStatus(-1)
        val activity = requireActivity()
        // The intent has no action or component, so the system resolves it from the data URI in
        // res_params. NEW_TASK lets it start as a separate task.
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(rsp.res_params)
            putExtra("tran_id", rsp.tran_id)
        }
        activity.startActivity(intent)
    }

    private fun openPrivacyPolicy() {
        val url = "https://resource.company.example/app/privacy.html"
        DpUtils.openUrl(requireContext(), url)
    }

    private fun openServiceTerms() {
        val url = "https://resource.company.example/app/service.html"
        DpUtils.openUrl(requireContext(), url)
    }

    private fun navigateBack() {
        if (toMain) {
            findNavController().navigate(R.id.mainFragment)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun loadSubProduct() {
        viewModel.fetchSubProduct { product ->
            if (product == null) {
                showNetworkError()
                return@fetchSubProduct
            }

            // Maps the period code to a label: 1 gives week, 2 gives month, and any other value,
            // such as 3, falls back to year.
            val subPeriodStr = when (product.sub_period) {
                1 -> getString(R.string.week)
                2 -> getString(R.string.month)
                else -> getString(R.string.year)
            }
            // The argument order must match the placeholders in vip_frag_text_3: discount period,
            // currency symbol, price, then the period label.
            binding.priceText.text = String.format(
                getString(R.string.vip_frag_text_3),
                product.sub_discount_period,
                product.currency_symbol, product.price, subPeriodStr
            )

            val subType = resolveSubscriptionType(product.product_id)
            reportEvent("f000", product.product_id, "1", subType)
        }
    }

    /**
     * Also dismisses the loading dialog, so a failed pre-subscribe does not leave the spinner
     * showing.
     */
    private fun showNetworkError() {
        Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
        dismissLoadingDialog()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Posted to the main thread through lifecycleScope. Any earlier dialog is dismissed first, so
     * repeated taps leave only one dialog showing.
     */
    private fun showLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
            loadingDialog = LoadingDialog.Builder(requireContext()).build()
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
        }
    }

    // Auto-renewing products are reported as type "2", all others as "1".
    private fun resolveSubscriptionType(productId: String) =
        if (productId.contains("renew")) {
            "2"
        } else {
            "1"
        }

    /**
     * Builds one event per call. The transaction id and channel are set only when they are given,
     * so loadSubProduct's "f000" event carries neither.
     */
    private fun reportEvent(
        eventId: String, productId: String,
        result: String,
        type: String,
        tid: String? = null,
        channel: String? = null
    ) {
        val event = EventReporter.newEvent(eventId).apply {
            setProductId(productId)
            setResult(result)
            setSubType(type)
            if (tid != null) {
                setTranId(tid)
            }
            if (channel != null) {
                setChannel(channel)
            }
        }
        EventReporter.report(event)
    }

    companion object Navigator {
        /**
         * Builds the bundle that onCreate reads with requireArguments, so opening this screen
         * through any other route crashes in onCreate.
         */
        fun navigate2(navController: NavController, @IdRes id: Int, toMain: Boolean) {
            val args = Bundle()
            args.putBoolean("is_to_main", toMain)
            navController.navigate(id, args)
        }
    }
}
