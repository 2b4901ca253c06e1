/*
 * Shows the current subscription order and lets the user cancel it. On view creation, initView
 * clears the view model's subscriptions, asks it for orders through toValid, and fills the labels
 * from the first order. The button then shows a loading dialog and calls cancelSub, which sends
 * the cancel request on IO only for auto-renewing orders. It then dismisses the dialog and, on
 * success, clears subscriptions and leaves the screen. The cancelling flag and cancelJob keep one
 * cancellation running at a time, and onDestroyView cancels that job and the dialog.
 */
package com.elrovik.face.ui.vip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import api.service.RetrofitFactory
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.data.remote.go.SubTranOrder
import com.elrovik.face.databinding.FragmentVipManageBinding
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.dialog.RotateLoadingDialog
import com.elrovik.face.utils.AppLog
import com.animalface.camera.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipManageFragment : Fragment() {
    private lateinit var binding: FragmentVipManageBinding
    private val viewModel: MainActivityViewModel by activityViewModels()
    private var loadingDialog: RotateLoadingDialog? = null
    /**
     * Holds the running cancellation coroutine, so a new request or onDestroyView can cancel it.
     */
    private var cancelJob: Job? = null
    /**
     * True while cancelSub's coroutine is working; the button's click listener ignores taps until
     * the coroutine's last step sets it back to false.
     */
    private var cancelling = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVipManageBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment, not its view, so the job is cancelled here before
        // its toasts and navigateUp can run after the view is gone.
        cancelJob?.cancel()
        dismissLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun cancelSub(order: SubTranOrder) {
        cancelling = true
        cancelJob?.cancel()
        cancelJob = lifecycleScope.launch {
            // Orders whose auto_renew is not 1 skip the request and keep flag true, so they take
            // the success path straight away.
            var flag = true
            if (order.auto_renew == 1) {
                // The request runs on Dispatchers.IO, and its Boolean result becomes flag; any
                // exception is caught and yields false, so a network error reports the same as a
                // refused cancellation.
                flag = withContext(Dispatchers.IO) {
                    try {
                        val service = RetrofitFactory.instance.subscribeApi()
                        service.cancel(
                            "animalface",
                            System.currentTimeMillis(),
                            SUBPayload.create(order.tran_id, order.cur_tran_id)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            }
            AppLog.instance.logDebug(TAG, "flag = $flag")
            dismissLoadingDialog()
            if (flag) {
                // On success the shared view model's subscriptions are cleared before the screen
                // closes.
                viewModel.setSubscribes(null)
                Toast.makeText(requireContext(), R.string.cancel_sub_succeed, Toast.LENGTH_SHORT)
                    .show()
                findNavController().navigateUp()
            } else {
                Toast.makeText(requireContext(), R.string.cancel_sub_failed, Toast.LENGTH_SHORT)
                    .show()
            }
            cancelling = false
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initView() {
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Subscriptions are reset before toValid supplies fresh orders.
        viewModel.setSubscribes(null)
        viewModel.toValid {
            // A null result, or a null first order below, closes the screen instead of leaving the
            // labels empty.
            if (it == null) {
                findNavController().navigateUp()
                return@toValid
            }
            val order = it[0]
            if (order == null) {
                findNavController().navigateUp()
                return@toValid
            }
            // pay_date and expires_date are passed to Date, so they are epoch milliseconds; the
            // first pattern keeps only the day, while the second adds the time for the pay-time
            // label.
            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
            val simpleDateFormat2 = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            val format = simpleDateFormat.format(Date(order.pay_date))
            val format2 = simpleDateFormat.format(Date(order.expires_date))
            binding.tvPeriodOfValidityAlt.text =
                String.format(getString(R.string.period_of_validity), format, format2)
            binding.tvPackageType.text =
                getString(R.string.package_type_) + getString(R.string.package_type_year)
            val prePrice = getString(R.string.package_price_)
            val preAfter = getString(R.string.package_price)
            binding.tvPackagePrice.text =
                prePrice + String.format(preAfter, order.price)
            binding.tvPayType.text =
                getString(R.string.pay_type_) + getString(R.string.pay_type_alipay)
            binding.tvPayTime.text =
                getString(R.string.pay_time_) + simpleDateFormat2.format(Date(order.pay_date))
            binding.tvChargingType.text =
                getString(R.string.charging_type_) + getString(R.string.charging_type_auto)
            // The click listener captures this order; taps while cancelling is true start no
            // second dialog or request.
            binding.viewBtn.setOnClickListener { _ ->
                if (!cancelling) {
                    showLoadingDialog()
                    cancelSub(order)
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // Runs on the main thread; any earlier dialog is dismissed before the reference is
        // replaced, so at most one tracked dialog stays open.
        lifecycleScope.launch(Dispatchers.Main) {
            if (null != loadingDialog) {
                loadingDialog?.dismiss()
            }
            loadingDialog = RotateLoadingDialog.RotateLoadingDialogBuilder(requireContext())
                .create()
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        // Also posted to the main thread; the reference is not cleared, so a later
        // showLoadingDialog dismisses it again before making a new one.
        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog?.dismiss()
        }
    }

    companion object {
        private const val TAG = "VipManageFragment"
    }
}
