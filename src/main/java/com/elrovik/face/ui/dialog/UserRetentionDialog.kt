/*
 * Shows a dialog that the back key cannot close, with two buttons. One button only dismisses it,
 * and the other dismisses it and finishes the host activity. A show event is reported when the
 * view is created. Both buttons report the same click event, with sub value "1" for agree and "2"
 * for disagree. The companion show adds the dialog only when no fragment with its tag exists.
 */
package com.elrovik.face.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.databinding.DialogUserRetentionBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener

class UserRetentionDialog : BaseDialogFragment() {
    private lateinit var binding:DialogUserRetentionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserRetentionBinding.inflate(inflater)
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
            StatisticParams(eventParam = "agreement_return_show")
        )

        binding.btnDisagree.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                StatisticReporter.reportAbTest(
                    StatisticParams(subEventParam = "2",eventParam = "agreement_return_click")
                )
                // Dismisses before finishing. The state-loss variant lets the dismiss go through
                // even after the host has saved its state.
                dismissAllowingStateLoss()
                // Finishing the host activity closes the screen the dialog was shown over, not
                // just the dialog.
                requireActivity().finish()
            }
        })

        binding.btnAgree.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                StatisticReporter.reportAbTest(
                    StatisticParams(subEventParam = "1",eventParam = "agreement_return_click")
                )
                // Only closes the dialog and writes no preference, unlike the agree button of the
                // agreement dialog.
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        fun show(
            fm: FragmentManager,
        ) {
            // Repeated calls while a copy is already added do nothing, so only one copy is shown.
            if (null == fm.findFragmentByTag("UserRetentionDialog")) {
                UserRetentionDialog()
                    .show(fm, "UserRetentionDialog")
            }
        }
    }
}
