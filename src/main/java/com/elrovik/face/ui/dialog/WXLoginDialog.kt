/*
 * Shows a full-screen login dialog in which a consent checkbox must be ticked before login starts.
 * onCreate sets the untitled style, onCreateDialog routes the back key to the listener, and
 * onStart stretches the window over the screen. onViewCreated wires the login button, the tappable
 * terms, the checkbox and the back image. A login tap checks the box first and then whether
 * WXLoginManager reports an install; only then does it call login and dismiss, and otherwise it
 * shows a hint or a toast. Both back paths call the listener with true and dismiss.
 */
package com.elrovik.face.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elrovik.face.databinding.DialogWxLoginBinding
import com.elrovik.face.lib.login.WXLoginManager
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

class WXLoginDialog : DialogFragment() {

    private lateinit var binding:DialogWxLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets STYLE_NO_TITLE and the dialog_normal theme in onCreate, before onCreateDialog
        // builds the dialog from them.
        setStyle(STYLE_NO_TITLE, R.style.dialog_normal)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back key behaves like the back button: notify the listener and close
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Passes true, the same value the back image passes, so callers cannot tell the
                // two apart. A successful login dismisses without calling the listener.
                clickListener?.invoke(true)
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWxLoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window attributes are read, changed and assigned back, and the assignment applies
        // the new size. In onStart the dialog's window already exists.
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLogin.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The checkbox gates login: when it is unchecked, tvTips is shown and nothing
                // starts.
                if (binding.checkbox.isChecked) {
                    if (WXLoginManager.isWxInstalled()) {
                        WXLoginManager.login()
                        // Dismisses without calling clickListener, so this dialog does not report
                        // the login result.
                        dismiss()
                    } else {
                        Toast.makeText(requireContext(), R.string.pls_install_wx, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    binding.tvTips.visibility = View.VISIBLE
                }
            }
        })

        // Builds the terms text as the agreement dialog does. Each term is placed into the format
        // and found by its first occurrence, so each must appear in the formatted sentence.
        val context = requireContext()
        val agreement1Str = context.getString(R.string.agreement_1_1)
        val agreement2Str = context.getString(R.string.agreement_2_1)
        val agreementFormat = context.getString(R.string.wx_login_agreement)
        val agreementStr = String.format(agreementFormat, agreement1Str, agreement2Str)
        // Resources.getColor is called without a theme; both spans draw in this color.
        val color = context.resources.getColor(R.color.main)

        val spannableStringBuilder = SpannableStringBuilder.valueOf(agreementStr)
        val clickableSpan1 = WXLoginServiceSpan(color,this)
        val service = agreementStr.indexOf(agreement1Str)
        spannableStringBuilder.setSpan(
            clickableSpan1,
            service,
            service + agreement1Str.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val clickableSpan2 = WXLoginPrivacySpan(color,this)
        val index2 = agreementStr.indexOf(agreement2Str)
        spannableStringBuilder.setSpan(
            clickableSpan2,
            index2,
            index2 + agreement2Str.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.tvAgreement.text = spannableStringBuilder
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // Hides the hint only when the box is checked; unchecking it does not bring the hint back
        // until the next login tap.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvTips.visibility = View.GONE
            }
        }

        binding.imgBack.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                clickListener?.invoke(true)
                dismiss()
            }

        })
    }

    fun openPrivacyPolicy() {
        // requireContext throws if the fragment is detached when a span is tapped.
        AppUtil.openUrlInBrowser(requireContext(), "https://resource.example/app/privacy.html")
    }

    fun openServiceAgreement() {
        AppUtil.openUrlInBrowser(requireContext(), "https://resource.example/app/service.html")
    }

    /**
     * Public nested spans that keep the base link style, set the given color and turn the
     * underline off; a tap calls back into the dialog.
     */
    class WXLoginServiceSpan(private val color: Int,private val dialog: WXLoginDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            dialog.openServiceAgreement()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    class WXLoginPrivacySpan(private val color: Int,private val dialog: WXLoginDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            dialog.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * Declared after its first uses, which Kotlin allows for properties. It stays null until
     * setClickListener runs, and every call site uses ?. so a missing listener is skipped.
     */
    private var clickListener: ((Boolean) -> Unit)? = null

    fun setClickListener(btnClickListener: (Boolean) -> Unit): WXLoginDialog {
        this.clickListener = btnClickListener
        return this
    }

    companion object {
        fun show(
            fm: FragmentManager,
            btnClickListener: (Boolean) -> Unit
        ) {
            // Adds the dialog only when no fragment with this tag exists, so repeated calls show a
            // single copy.
            if (null == fm.findFragmentByTag("WXLoginDialog")) {
                WXLoginDialog()
                    .setClickListener(btnClickListener)
                    .show(fm, "WXLoginDialog")
            }
        }
    }
}
