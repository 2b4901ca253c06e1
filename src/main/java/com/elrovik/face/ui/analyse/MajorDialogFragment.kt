/*
 * Shows a dialog with the remaining pro skin-analysis count and lets the user use it or cancel.
 * Both buttons report an A/B-test event with the same act, told apart by reserve8 ("1" for use,
 * "2" for cancel), but only when a type has been set. Use dismisses and then runs the button
 * listener, while cancel only dismisses. A tap on the outer container dismisses the dialog, and
 * the inner csPro area absorbs taps so they do not reach it.
 */
package com.elrovik.face.ui.analyse

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager

import analytics.StatisticParams
import analytics.StatisticReporter

import com.elrovik.face.databinding.DialogMajorAnlayseBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R

class MajorDialogFragment : BaseDialogFragment() {

    /**
     * When this is null, neither button reports an event, but the buttons still dismiss and still
     * call the listener.
     */
    private var type: String? = null
    private var btnClickListener: (() -> Unit)? = null

    /**
     * Assigned in onCreateView; onViewCreated runs after it and relies on it being set.
     */
    private lateinit var binding: DialogMajorAnlayseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogMajorAnlayseBinding.inflate(inflater)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The count is turned into a string to fill the placeholder in pro_alert_message.
        binding.tvCount.text = getString(
            R.string.pro_alert_message,
            PrivilegeManager.getProSkinApiCount().toString()
        )

        binding.container.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        // 空拦截
        binding.csPro.setOnClickListener(MajorDialogNoOpListener())

        binding.tvCancel.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                type?.let {
                    StatisticReporter
                        .reportAbTest(
                            StatisticParams(
                                reserve8 = "2",
                                act = "skin_pro_expend_click",
                                type = it
                            )
                        )
                }
                dismissAllowingStateLoss()
            }
        })

        binding.tvUse.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                type?.let {
                    StatisticReporter
                        .reportAbTest(
                            StatisticParams(
                                reserve8 = "1",
                                act = "skin_pro_expend_click",
                                type = it
                            )
                        )
                }
                // Dismissal is requested before the callback runs, so the listener can open other
                // UI without this dialog still on top.
                dismissAllowingStateLoss()
                btnClickListener?.invoke()
            }
        })
    }

    /**
     * Returns this so a new instance can be configured with a chain of setters before it is shown.
     */
    fun setBtnClickListener(listener: () -> Unit): MajorDialogFragment {
        btnClickListener = listener
        return this
    }

    fun setType(type: String): MajorDialogFragment {
        this.type = type
        return this
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager,
            type: String,
            btnClickListener: () -> Unit
        ) {
            // The tag check stops repeated calls from stacking a second dialog while one is
            // already attached.
            if (childFragmentManager.findFragmentByTag("MajorDialogFragment") == null) {
                MajorDialogFragment().apply {
                    this.type = type
                    this.btnClickListener = btnClickListener
                    show(childFragmentManager, "MajorDialogFragment")
                }
            }
        }
    }
}
