/*
 * Compound view that inflates a row of agreement links and opens each linked document in the
 * browser when its text is tapped. Every constructor calls initView. initView inflates the layout
 * into this view, looks up the child views and then attaches the click handlers. This order sets
 * the lateinit fields before any listener can read them.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

class AgreementView : ConstraintLayout {
    private lateinit var tvUserAgreement: TextView
    private lateinit var tvPrivacyAgreement: TextView
    private lateinit var tvVipPayAgreement: TextView
    private lateinit var divider1: View
    private lateinit var divider2: View


    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initView(context, attributeSet)
    }

    fun initView(context: Context, attributeSet: AttributeSet?) {
        // Passing true attaches the inflated children to this ConstraintLayout, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_agreement, this, true)
        tvUserAgreement = findViewById(R.id.tv_user_agreement)
        tvPrivacyAgreement = findViewById(R.id.tv_privacy_agreement)
        tvVipPayAgreement = findViewById(R.id.tv_vip_pay_agreement)
        divider1 = findViewById(R.id.view1)
        divider2 = findViewById(R.id.view2)
        // Must run after the lookups above; reading an unassigned lateinit text view would throw.
        setupClickListeners()
    }
    
    /**
     * Each text view gets a ThrottledClickListener. Its onThrottledClick passes a fixed web
     * address and this view's context to AppUtil.openUrlInBrowser. Changing a document means
     * editing the address in the matching handler.
     */
    fun setupClickListeners() {

        tvUserAgreement.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                AppUtil.openUrlInBrowser(context, "https://resource.legal.example/animalface/service.html");
            }
        })

        tvPrivacyAgreement.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                AppUtil.openUrlInBrowser(context, "https://resource.legal.example/animalface/privacy.html");
            }
        })

        tvVipPayAgreement.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                AppUtil.openUrlInBrowser(context, "https://resource.legal.example/animalface/1705048318131.html");
            }
        })

    }


}
