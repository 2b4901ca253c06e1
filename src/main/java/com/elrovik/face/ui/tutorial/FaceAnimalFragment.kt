/*
 * Shows a tutorial screen with a rounded model image, a looping PAG animation and an interstitial
 * ad. It moves on to the result screen when the take view is tapped or after five seconds with no
 * action. The back image leaves the tutorial graph for the home pager. The shared autoStartJob is
 * cancelled by every manual exit and by onDestroyView, so the screen never navigates twice.
 */
package com.elrovik.face.ui.tutorial

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.databinding.FragmentTutorialFaceAnimalBinding
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SettingsFlags
import com.animalface.camera.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tasks.AdConfig

class FaceAnimalFragment : BackPressFragment() {

    companion object {

    }

    lateinit var binding: FragmentTutorialFaceAnimalBinding
    private val viewModel: MainActivityViewModel by activityViewModels()
    private var autoStartJob: Job? = null

    /**
     * Left empty, so a system back press does nothing here.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialFaceAnimalBinding.inflate(inflater)
        return binding.root
    }

    /**
     * lifecycleScope lives as long as the fragment, not its view, so without this cancel the timer
     * could navigate after the view is gone.
     */
    override fun onDestroyView() {
        autoStartJob?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation while the screen is hidden.
        binding.pagImageView.pause()
    }

    override fun onResume() {
        super.onResume()
        // The first play already happens in onViewCreated, so this only restarts playback after a
        // pause.
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad config string comes from the AdConfig task under the "ad_config" key, and the ad
        // is shown in the adInter view.
        InterstitialAds.show(requireActivity(), 474, TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getString(), binding.adInter)

        binding.imgBack.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                autoStartJob?.cancel()
                navigateToHome()
            }
        })

        binding.img.load(R.drawable.model_tutorial_animal) {
            transformations(RoundedCornersTransformation(AppUtil.dpToPx(20)))
        }

        binding.pagImageView.path = "assets://demo_video_finger.pag"
        // The animation loops until it is paused.
        binding.pagImageView.repeatCount = ValueAnimator.INFINITE
        binding.pagImageView.play()

        binding.viewTake.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                autoStartJob?.cancel()
                onNextClick()
            }
        })

        // 无操作约 5 秒后自动进入下一页
        scheduleAutoStart()
    }

    private fun scheduleAutoStart() {
        // The job is kept so that taps and onDestroyView can cancel it during the delay, which
        // stops onNextClick from running.
        autoStartJob = lifecycleScope.launch {
            delay(5_000)
            onNextClick()
        }
    }

    private fun navigateToHome() {
        // These statics are set before navigate() so the home and camera screens read the new
        // values.
        SettingsFlags.flagE = false
        HomeViewPagerFragment.savedPosition = 2
        // Popping the tutorial graph inclusively means back from home cannot return here.
        val opts = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph_tutorial_animal, true)
            .build()

        val controller = findNavController()
        CameraFragment.cameraMode = 1
        CameraFragment.captureEnabled = true
        controller.navigate(R.id.action_to_homeViewPagerNavGraph, null, opts)
    }

    /**
     * Called both by a tap on the take view and by the timer.
     */
    private fun onNextClick() {
        findNavController().navigate(FaceAnimalDirections.actionToFaceAnimalResultFragment())
    }
}
