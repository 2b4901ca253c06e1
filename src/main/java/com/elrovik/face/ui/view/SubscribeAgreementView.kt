/*
 * Inflates a checkbox-and-terms layout into this ConstraintLayout, then makes the tail of the
 * agreement text a clickable link that opens a web page. A separate overlay view toggles the
 * checkbox through the shared click throttle, and callers read or preset its state with getIsCheck
 * and setCheck.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import activation.ActivationHelper

class SubscribeAgreementView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context, attributeSet, defStyle
    ) {
        initView(context, attributeSet)
    }

    private lateinit var tvUserAgreement: AppCompatTextView
    private lateinit var checkbox: AppCompatCheckBox
    private lateinit var viewCheckbox: View

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.layout_subscribe_agreement, this, true
        )
        tvUserAgreement = findViewById(R.id.tv_user_agreement)
        checkbox = findViewById(R.id.checkbox)
        viewCheckbox = findViewById(R.id.view_checkbox)
        // Posted to the message queue, so the link text and the overlay's click listener are not
        // set immediately after construction.
        tvUserAgreement.post {
            setupAgreement()
        }
    }

    private fun setupAgreement() {
        // The resource string needs at least 10 characters, or the setSpan call below throws.
        val agreementStr = AppUtil.getStringResource(R.string.subscribe_agreement)
        val spannableString = SpannableStringBuilder.valueOf(agreementStr)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                AppUtil.openUrlInBrowser(
                    context,
                    "https://terms.example/subscription.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the default link styling from super with a fixed color and no
                // underline.
                ds.color = ContextCompat.getColor(context, R.color.color_4974F4)
                ds.isUnderlineText = false
            }
        }
        // The link covers the agreement text from index 10 to the end
        spannableString.setSpan(clickableSpan, 10, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvUserAgreement.text = spannableString
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Taps on the overlay view flip the checkbox, and taps inside the throttle window are
        // dropped.
        viewCheckbox.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                checkbox.isChecked = !checkbox.isChecked
            }
        })
    }

    fun getIsCheck(): Boolean = checkbox.isChecked

    fun setCheck(tick: String) {
        // Checks only for exactly "1" with activation reported. Any other string unchecks, and
        // setCheck("1") with isActivated false also leaves it unchecked.
        checkbox.isChecked = tick == "1" && ActivationHelper.isActivated
    }
}
