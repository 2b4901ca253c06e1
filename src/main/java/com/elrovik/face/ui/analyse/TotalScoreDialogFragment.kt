/*
 * Shows a score dialog in one of two variants picked by extraScore. The variant sets the button
 * and message texts, the message color and the version values sent with each analytics event.
 * show5 applies withExtraScore and withButtonClickListener before calling show, so both settings
 * are in place before the views are set up. onCreateView inflates the binding used by initView,
 * onInitFinished, onPause and onResume. onInitFinished starts the looping promotion animation,
 * which onPause and onResume pause and restart.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.elrovik.face.databinding.DialogTotalScoreBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R

class TotalScoreDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTotalScoreBinding

    var extraScore = false
    /**
     * Returns this so calls chain. It must run before the dialog initializes, because
     * onInitFinished reads extraScore once to choose texts and events.
     */
    fun withExtraScore(b: Boolean) : TotalScoreDialogFragment {
        extraScore = b
        return this
    }

    private var onButtonClick: (() -> Unit)? = null
    /**
     * Invoked only from the button click, after dismissal is requested; when null, the button just
     * dismisses.
     */
    fun withButtonClickListener(listener: () -> Unit) : TotalScoreDialogFragment {
        onButtonClick = listener
        return this
    }

    /**
     * Consumes clicks without acting on them. It is set on csBg so taps inside the card do not
     * reach the root listener, which dismisses.
     */
    class NoOpClickListener : ThrottledClickListener {
        override fun onThrottledClick(v: View?) {}
    }

    override fun initView() {
        super.initView()

        // A tap on the root outside clickable children reports experimentID 1 and dismisses
        // without calling onButtonClick.
        binding.root.setOnClickListener(
            object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    // true maps to version 1 and false to version 4, the same pair onInitFinished
                    // sends.
                    val eventParam = if (extraScore)
                        "1"
                    else
                        "4"
                    StatisticReporter.reportAbTest(
                            StatisticParams(
                                experimentID = "1",
                                versionID = eventParam,
                                eventName = "look_score_alert_click"
                            )
                    )
                    dismissAllowingStateLoss()
                }
            }
        )

        binding.csBg.setOnClickListener(NoOpClickListener())

        binding.csBtn.setOnClickListener(
            object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    val eventParam = if (extraScore)
                        "1"
                    else
                        "4"
                    // The button reports experimentID 2, unlike the root's 1, so the two dismiss
                    // paths report different ids.
                    StatisticReporter.reportAbTest(
                            StatisticParams(
                                experimentID = "2",
                                versionID = eventParam,
                                eventName = "look_score_alert_click"
                            )
                    )
                    dismissAllowingStateLoss()
                    onButtonClick?.invoke()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTotalScoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Checking isPlaying first keeps pause from touching a stopped animation and keeps
        // onResume from restarting one that is already running.
        if (binding.pagImageView.isPlaying()) {
            binding.pagImageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.pagImageView.isPlaying()) {
            binding.pagImageView.play()
        }
    }

    override fun onInitFinished() {
        super.onInitFinished()

        binding.apply {
            pagImageView.setPath("assets://quiz_result_promote.pag")
            pagImageView.setRepeatCount(-1)
            pagImageView.play()

            // Each variant sends two events: look_score_click with experimentID 1 or 5, and
            // look_score_alert_show with versionID 1 or 4. Each omitted id takes StatisticParams'
            // default value.
            if (extraScore) {
                StatisticReporter.reportAbTest(
                        StatisticParams(
                            experimentID = "1",
                            eventName = "look_score_click"
                        )
                )
                StatisticReporter.reportAbTest(
                        StatisticParams(
                            versionID = "1",
                            eventName = "look_score_alert_show"
                        )
                )

                tvBtn.text = getString(R.string.open_extra_score)
                tvMessage1.text = getString(R.string.score_detail_text3)
                tvMessage2.text = getString(R.string.score_detail_text4)
                tvMessage2.setTextColor(ContextCompat.getColor(
                    requireContext(), R.color.color_4C7AFF))

            } else {
                StatisticReporter.reportAbTest(
                        StatisticParams(
                            experimentID = "5",
                            eventName = "look_score_click"
                        )
                )
                StatisticReporter.reportAbTest(
                        StatisticParams(
                            versionID = "4",
                            eventName = "look_score_alert_show"
                        )
                )

                tvBtn.text = getString(R.string.result_score_alert_button)
                tvMessage1.text = getString(R.string.score_detail_text1)
                tvMessage2.text = getString(R.string.score_detail_text2)
                tvMessage2.setTextColor(ContextCompat.getColor(
                    requireContext(), R.color.tc_normal))
            }
        }
    }

    companion object {
        fun show5(childFragmentManager: FragmentManager, extraScore: Boolean, btnClickListener: () -> Unit) {
            // The simple class name is the tag, so while a dialog with that tag is in this
            // manager, another call returns without showing a second one.
            if (childFragmentManager.findFragmentByTag(
                            TotalScoreDialogFragment::class.java.simpleName) != null) return
            TotalScoreDialogFragment()
                .withExtraScore(extraScore)
                .withButtonClickListener(btnClickListener)
                .show(childFragmentManager, TotalScoreDialogFragment::class.java.simpleName)
        }
    }
}
