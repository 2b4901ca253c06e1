/*
 * Promotional dialog that shows two face scores over a looping animation and reports analytics
 * when shown and on each click. The companion's show2 builds it, stores the scores and a button
 * callback through the chained setters, and shows it only when no fragment with its tag is
 * attached. Tapping the backdrop dismisses it and taps on the card are absorbed. The button
 * dismisses it and then runs the callback. Animation playback pauses and resumes with the
 * fragment.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import androidx.fragment.app.FragmentManager
import com.elrovik.face.databinding.DialogFaceScoreBinding
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R

class FaceScoreDialogFragment : BaseDialogFragment() {

    /**
     * Button callback; when it is null, the button only dismisses the dialog.
     */
    private var listener: (() -> Unit)? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFaceScoreBinding

    override fun initView() {
        super.initView()
        // A backdrop tap is reported with abTestSdks "1", which sets it apart from the button's
        // "2".
        binding.root.setOnClickListener(object : ThrottledClickListener{
            override fun onThrottledClick(view: View?) {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        abTestSdks = "1",
                        reportChannels = "2",
                        eventName = "look_score_alert_click"
                    )
                )
                dismissAllowingStateLoss()
            }
        })
        // Giving the card its own click listener consumes taps on it, so they never reach the
        // root's dismiss handler.
        binding.csBg.setOnClickListener(NoOpClickListener())
        binding.csBtn.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        abTestSdks = "2",
                        reportChannels = "2",
                        eventName = "look_score_alert_click"
                    )
                )
                // The callback runs after dismissal is requested.
                dismissAllowingStateLoss()
                listener?.invoke()
            }
        })
    }

    override fun onInitFinished() {
        super.onInitFinished()
        StatisticReporter.reportAbTest(StatisticParams(abTestSdks ="2", eventName = "look_score_click"))
        StatisticReporter.reportAbTest(
            StatisticParams(
                reportChannels = "2",
                eventName = "look_score_alert_show"
            )
        )
        binding.pagImageView.setPath("assets://quiz_result_promote.pag")
        binding.pagImageView.repeatCount = -1
        binding.pagImageView.play()
        binding.tvMale.text = getString(R.string.result_score_alert_face2, femaleScore.toString())
        binding.tvFemale.text = getString(R.string.result_score_alert_face3, maleScore.toString())
        // The comparison is strict, so the female tips appear only when femaleScore is higher. A
        // tie such as 80 and 80 shows the male tips.
        binding.tvTips.text = getString(if (femaleScore > maleScore) R.string.result_score_alert_face_tips_female else R.string.result_score_alert_face_tips_male)
    }

    fun setListener(listener: () -> Unit): FaceScoreDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFaceScoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The checks skip pausing an animation that is already paused and starting one that is
        // already playing.
        if(binding.pagImageView.isPlaying){
            binding.pagImageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if(!binding.pagImageView.isPlaying){
            binding.pagImageView.play()
        }
    }

    // Click listener that ignores clicks.
    class NoOpClickListener : ThrottledClickListener{
        override fun onThrottledClick(view: View?) {

        }
    }

    /**
     * Both scores stay 0 until setScores runs, and they live only in these fields.
     */
    var maleScore = 0
    var femaleScore = 0

    fun setScores(maleScore: Int, femaleScore: Int): FaceScoreDialogFragment {
        this.maleScore = maleScore
        this.femaleScore = femaleScore
        return this
    }

    companion object{
        fun show2(
            childFragmentManager : FragmentManager,
            maleScore: Int,
            femaleScore: Int,
            btnClickListener: () -> Unit
        ) {
            // The tag lookup stops a second copy from being shown while one is already attached.
            if (childFragmentManager.findFragmentByTag("FaceScoreDialogFragment") == null) {
                FaceScoreDialogFragment()
                    .setScores(maleScore, femaleScore)
                    .setListener(btnClickListener)
                    .show(childFragmentManager, "FaceScoreDialogFragment")
            }
        }
    }

}
