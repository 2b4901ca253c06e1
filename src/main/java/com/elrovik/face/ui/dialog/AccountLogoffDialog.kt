/*
 * Shows a full-screen dialog that keeps its confirm button disabled for a ten-second countdown and
 * then calls AccountApiManager.logoff when confirmed. onViewCreated loads the button label, wires
 * both buttons, draws the initial state and starts a java.util.Timer that ticks once a second.
 * Each tick hops to the main thread to decrement the shared countdown field and redraw through
 * updateCountdownUi. On confirm, the network call runs on the IO dispatcher, a toast reports the
 * outcome, the caller's listener runs only on success, and the dialog closes either way. The timer
 * is cancelled in onDestroyView.
 */
package com.elrovik.face.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.remote.account.AccountApiManager
import com.elrovik.face.databinding.DialogAccoutLogoffBinding
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountLogoffDialog : DialogFragment() {
    private lateinit var binding: DialogAccoutLogoffBinding

    /**
     * Set before show through the companion helper; it is a plain field, so it is not restored if
     * the fragment is recreated by the system.
     */
    private var confirmListener: (() -> Unit)? = null
    /**
     * Returns this so creation, listener setup and show can be chained in one expression.
     */
    fun setConfirmListener(listener: () -> Unit): AccountLogoffDialog {
        confirmListener = listener
        return this
    }

    private var countdownTimer: Timer? = null
    /**
     * Seconds left before confirming is allowed; it is not reset in onViewCreated, so a recreated
     * view resumes from the current value.
     */
    private var countdown = 10
    private lateinit var confirmText: String

    // The confirm button stays disabled until the countdown reaches zero.
    @SuppressLint("SetTextI18n")
    private fun updateCountdownUi() {
        // Any value at or below zero counts as finished, so ticks past zero (for example 0, -1,
        // -2) leave the button enabled with the plain label.
        if (countdown <= 0) {
            binding.viewConfirm.isEnabled = true
            binding.tvConfirm.text = confirmText
        } else {
            // With countdown 10 and a label "X" this shows "X 10"; the number drops by one each
            // second until it is dropped entirely at zero.
            binding.tvConfirm.text = "$confirmText " + countdown
            binding.viewConfirm.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_normal)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAccoutLogoffBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; assigning the modified attributes back
        // to the window is what makes the change take effect.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmText = getString(R.string.confirm_logoff)
        handleClickListener()
        updateCountdownUi()

        // Cancels any earlier timer first, so a view created twice does not leave two timers each
        // decrementing the same countdown.
        countdownTimer?.cancel()
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's own thread, so the decrement and view
                // updates are posted to the main dispatcher, where views may be touched.
                lifecycleScope.launch(Dispatchers.Main) {
                    countdown -= 1
                    updateCountdownUi()
                }
            }
        }, 1000, 1000)
    }

    private fun handleClickListener() {
        binding.tvCancel.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismiss()
            }
        })
        binding.viewConfirm.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                lifecycleScope.launch {
                    // The logoff call is moved off the main thread; its Boolean result decides
                    // which toast is shown.
                    val isSucceed = withContext(Dispatchers.IO) {
                        AccountApiManager.logoff()
                    }
                    if (isSucceed) {
                        Toast.makeText(
                            requireContext(),
                            R.string.logoff_succeed,
                            Toast.LENGTH_LONG
                        ).show()
                        confirmListener?.invoke()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.logoff_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Dismisses after both success and failure, so a failed attempt needs the
                    // dialog to be opened again.
                    dismiss()
                }
            }
        })
    }

    companion object {
        private const val TAG = "AccountLogoffDialog"

        fun show(
            childFragmentManager: FragmentManager,
            btnClickListener: () -> Unit
        ) {
            // Skips showing when a dialog with this tag is already attached, which stops repeated
            // taps from stacking copies.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                AccountLogoffDialog()
                    .setConfirmListener(btnClickListener)
                    .show(childFragmentManager, TAG)
            }
        }
    }
}
