/*
 * Shows a dialog with a PAG animation promoting the score result and reports A/B-test events when
 * it opens and when it closes. When initialisation finishes, it reports two events, a click and a
 * show, and starts the animation. onPause and onResume pause the animation and play it again. A
 * tap on the outer container dismisses with reserve8 "1". A tap on the button dismisses with
 * reserve8 "2" and then runs the listener. The inner background absorbs taps so they never reach
 * the container.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import analytics.StatisticParams
import analytics.StatisticReporter

import com.elrovik.face.databinding.DialogPotentialScoreBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener

class PotentialScoreDialogFragment : BaseDialogFragment() {

    private var btnClickListener: (() -> Unit)? = null
    /**
     * Assigned in onCreateView; initView, onInitFinished and the pause and resume hooks all read
     * it, so each of them must run after that assignment.
     */
    private lateinit var binding: DialogPotentialScoreBinding

    override fun onInitFinished() {
        super.onInitFinished()

        StatisticReporter.reportAbTest(
            StatisticParams(
                reserve8 = "3",
                act = "look_score_click"
            )
        )
        StatisticReporter.reportAbTest(
            StatisticParams(
                skillName = "3",
                act = "look_score_alert_show"
            )
        )

        // Loads the promotion animation from the app's assets and starts playing it as soon as
        // initialisation finishes.
        binding.pagImageView.setPath("assets://quiz_result_promote.pag")
        binding.pagImageView.setRepeatCount(-1)
        binding.pagImageView.play()
    }


    override fun initView() {
        super.initView()

        // 点击空白区域关闭
        binding.container.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        reserve8 = "1",
                        skillName = "3",
                        act = "look_score_alert_click"
                    )
                )
                dismissAllowingStateLoss()
            }
        })

        // 内层背景：空点击拦截
        binding.csBg.setOnClickListener(PotentialScoreNoOpListener())

        // 按钮点击
        binding.csBtn.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // All three events in this class use skillName "3"; in the two close events,
                // reserve8 tells apart the blank-area tap ("1") and the button tap ("2").
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        reserve8 = "2",
                        skillName = "3",
                        act = "look_score_alert_click"
                    )
                )
                dismissAllowingStateLoss()
                // Runs after the dismissal request, matching the order used in the other dialog.
                btnClickListener?.invoke()
            }
        })
    }

    /**
     * Returns this so the setter can be chained on a new instance.
     */
    fun setBtnClickListener(listener: () -> Unit): PotentialScoreDialogFragment {
        btnClickListener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPotentialScoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying checks keep pause and play from being called again when the animation is
        // already in that state.
        if (binding.pagImageView.isPlaying) {
            binding.pagImageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager,
            btnClickListener: () -> Unit
        ) {
            // The tag check stops a second copy from being shown while one is already attached.
            if (childFragmentManager.findFragmentByTag("PotentialScoreDialogFragment") == null) {
                PotentialScoreDialogFragment().apply {
                    this.btnClickListener = btnClickListener
                    show(childFragmentManager, "PotentialScoreDialogFragment")
                }
            }
        }
    }
}
