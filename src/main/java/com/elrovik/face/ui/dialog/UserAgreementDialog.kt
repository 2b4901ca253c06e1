/*
 * Shows a consent dialog whose sentence contains two tappable terms, and reports the user's choice
 * through a callback. Callers use the companion show, which attaches the callback and adds the
 * dialog only when no fragment with its tag exists. onViewCreated reports a show event, builds the
 * styled sentence and wires both buttons. Each term span keeps a reference to the dialog and calls
 * its open methods to launch the browser. Agreeing stores USER_AGREEMENT, calls back with true and
 * dismisses, while disagreeing only calls back with false.
 */
package com.elrovik.face.ui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.databinding.DialogUserAgreementBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R

class UserAgreementDialog : BaseDialogFragment() {

    private lateinit var binding: DialogUserAgreementBinding
    /**
     * Kept only in memory, so a copy the system recreates starts with null and the ?. calls below
     * skip it.
     */
    private var clickListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogUserAgreementBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        StatisticReporter.reportAbTest(
            StatisticParams(eventParam = "agreement_show")
        )

        val agreement1Str = getString(R.string.agreement_1)
        val agreement2Str = getString(R.string.agreement_2)
        val agreementFormat = getString(R.string.agreement)
        // Fills the two placeholders of the agreement pattern, in order, with the two term texts
        // to make the sentence shown in tvAgreement.
        val agreementStr = String.format(agreementFormat, agreement1Str, agreement2Str)
        val color = ContextCompat.getColor(requireContext(), R.color.tc_agreement)

        val spannableStringBuilder = SpannableStringBuilder.valueOf(agreementStr)
        val clickableSpan1 = UserAgreementServiceSpan(color, this)
        // The span bounds come from the first occurrence of each term in the finished sentence.
        // For example, a 5-character term found at index 12 gets the range 12 to 17. Each term
        // must appear in the sentence, because setSpan rejects a start of -1.
        val service = agreementStr.indexOf(agreement1Str)
        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would join the span; the
        // builder is not edited afterwards, so only the range matters.
        spannableStringBuilder.setSpan(
            clickableSpan1, service, service + agreement1Str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val clickableSpan2 = UserAgreementPrivacySpan(color, this)
        val index2 = agreementStr.indexOf(agreement2Str)
        spannableStringBuilder.setSpan(
            clickableSpan2, index2, index2 + agreement2Str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.tvAgreement.text = spannableStringBuilder
        // ClickableSpan.onClick fires only with LinkMovementMethod set; without it the terms are
        // styled but do nothing when tapped.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        binding.btnDisagree.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Does not dismiss, so closing the dialog after a refusal is left to the callback.
                clickListener?.invoke(false)
            }
        })
        binding.btnAgree.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The flag is written before the callback runs, so code inside the callback
                // already finds the agreement stored.
                SharedPrefsUtil.putBoolean2("USER_AGREEMENT", true)
                clickListener?.invoke(true)
                dismissAllowingStateLoss()
            }
        })
    }

    fun openPrivacyPolicy() {
        // context is null once the fragment is detached, and a tap then does nothing.
        context?.let {
            AppUtil.openUrlInBrowser(it, "https://resource.example/app/privacy.html")
        }
    }

    fun openServiceAgreement() {
        context?.let {
            AppUtil.openUrlInBrowser(it, "https://resource.example/app/service.html")
        }
    }

    /**
     * Returns this so that the companion show can chain it before show().
     */
    fun setClickListener(clickListener: (Boolean) -> Unit): UserAgreementDialog {
        this.clickListener = clickListener
        return this
    }

    /**
     * Draws the term in the given color with an underline and, when tapped, opens the service page
     * through the dialog.
     */
    private class UserAgreementServiceSpan(private val color: Int, private val dialog: UserAgreementDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            AppLog.logDebug("UserAgreementDialog","clickableSpan1")
            dialog.openServiceAgreement()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    private class UserAgreementPrivacySpan(private val color: Int, private val dialog: UserAgreementDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            AppLog.logDebug("UserAgreementDialog","clickableSpan2")
            dialog.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    companion object {
        fun show(fm: FragmentManager, clickListener: (Boolean) -> Unit) {
            // The tag check stops a second copy when show is called while one is already added;
            // the existing copy keeps its earlier listener.
            if (null == fm.findFragmentByTag("UserAgreementDialog")) {
                UserAgreementDialog()
                    .setClickListener(clickListener)
                    .show(fm, "UserAgreementDialog")
            }
        }
    }
}
