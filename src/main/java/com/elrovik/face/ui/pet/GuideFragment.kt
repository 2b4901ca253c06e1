/*
 * Runs a three-step onboarding screen. Two background images scroll left in an endless loop, a PAG
 * view plays each step's animation, and horizontal swipes on a touch layer move between steps and
 * advance the step indicator. Each step method first calls releaseAnimations, which detaches all
 * three stored listeners and stops both PAG views, and then loads that step's compositions from
 * assets. Step two also runs a view animator set that slides and pulses an image, and step three
 * schedules a delayed level-up overlay; the continue button hands off to
 * SelectPetFragment.navigateTo.
 */
package com.elrovik.face.ui.pet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.animalface.camera.R

import databinding.GuideBinding

import com.elrovik.face.utils.DpUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener

class GuideFragment : Fragment() {
    private lateinit var binding: GuideBinding
    /**
     * Assigned in onViewCreated and cancelled in onDestroyView.
     */
    private lateinit var animatorSet: AnimatorSet
    /**
     * Stays null until step two builds it; steps one and three cancel it so the sliding image
     * stops.
     */
    private var rabbitAnimatorSet: AnimatorSet? = null
    /**
     * The listeners are kept in fields so releaseAnimations can detach whichever one the previous
     * step added.
     */
    private var firstStepListener: PAGViewListener? = null
    private var repeatListener: PAGViewListener? = null
    private var levelUpListener: PAGViewListener? = null
    private var touchDownX = 0f
    private var touchUpX = 0f
    /**
     * The default of 10 is replaced in onAttach with the platform's scaled touch slop in pixels,
     * which is the minimum horizontal travel that counts as a swipe.
     */
    private var touchSlop = 10

    override fun onAttach(context: Context) {
        super.onAttach(context)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both scrolling backgrounds and the step-two set are cancelled so none keeps animating
        // views that are being torn down.
        animatorSet.cancel()
        rabbitAnimatorSet?.cancel()
        releaseAnimations()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { onContinueClick(it) }
        binding.touchLayer.setOnTouchListener { v, event -> onGuideTouch(v, event) }
        // Each image shifts left by 282 dp over 3 s, then jumps back to 0 and repeats forever.
        val w = DpUtils.dpToPx(282f)
        val animatorX1 = ObjectAnimator.ofFloat(binding.backgroundImage1, "translationX", 0f, -w).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val animatorX2 = ObjectAnimator.ofFloat(binding.backgroundImage2, "translationX", 0f, -w).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        animatorSet = AnimatorSet().apply {
            play(animatorX1).with(animatorX2)
            start()
        }

        // Launched in the view's lifecycle scope, so the first step never starts if the view is
        // destroyed within the 200 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            showFirstStep()
        }
    }

    fun onContinueClick(view: View) {
        SelectPetFragment.navigateTo(findNavController(), R.id.selectPetFragment)
    }

    // Horizontal swipes move between the guide steps
    fun onGuideTouch(v: View, event: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN keeps the gesture coming so ACTION_UP arrives; every other
        // event returns false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                return true
            }
            MotionEvent.ACTION_UP -> {
                touchUpX = event.rawX
                when {
                    // For example, down at rawX 500 and up at 300 with a slop of 24 gives 200 >
                    // 24, a left swipe; from position 0 that shows step two, and next() is called
                    // even at position 2, where no step changes.
                    touchDownX - touchUpX > touchSlop -> {
                        when (binding.stepIndicator.currentPosition) {
                            0 -> showSecondStep()
                            1 -> showThirdStep()
                        }
                        binding.stepIndicator.next()
                    }
                    // A right swipe mirrors this: position 1 goes back to step one and 2 to step
                    // two.
                    touchUpX - touchDownX > touchSlop -> {
                        when (binding.stepIndicator.currentPosition) {
                            1 -> showFirstStep()
                            2 -> showSecondStep()
                        }
                        binding.stepIndicator.previous()
                    }
                }
            }
        }
        return false
    }

    fun showFirstStep() {
        rabbitAnimatorSet?.cancel()
        binding.tipText.text = "引导提示1"
        binding.firstStepView.visibility = View.VISIBLE
        binding.slideImage.visibility = View.INVISIBLE
        releaseAnimations()
        val composition1 = PAGFile.Load(resources.assets, "pet_guide_1_1.pag")
        val composition2 = PAGFile.Load(resources.assets, "pet_guide_1_2.pag")
        binding.pagView.composition = composition1
        // Repeat count 1 plays the intro once so that onAnimationEnd fires; a count of 0 loops
        // without end.
        binding.pagView.setRepeatCount(1)
        firstStepListener = object : PAGViewListener {
            override fun onAnimationUpdate(view: PAGView?) = Unit
            override fun onAnimationCancel(view: PAGView?) = Unit
            override fun onAnimationStart(view: PAGView?) = Unit
            override fun onAnimationRepeat(view: PAGView?) = Unit
            override fun onAnimationEnd(view: PAGView?) {
                // After the intro plays once, loop the second animation
                binding.pagView.removeListener(this)
                // The listener removes itself before swapping compositions, so the looping second
                // animation is not swapped again.
                binding.pagView.composition = composition2
                binding.pagView.setRepeatCount(0)
                binding.pagView.play()
            }
        }
        binding.pagView.addListener(firstStepListener)
        binding.pagView.play()
    }

    fun showSecondStep() {
        binding.tipText.text = "引导提示2"
        binding.firstStepView.visibility = View.INVISIBLE
        // Hides the level-up overlay when returning from step three.
        binding.levelUpView.visibility = View.INVISIBLE
        releaseAnimations()
        val composition = PAGFile.Load(resources.assets, "rabbit_sad.pag")
        binding.pagView.composition = composition
        binding.pagView.setRepeatCount(0)
        repeatListener = object : PAGViewListener {
            override fun onAnimationUpdate(view: PAGView?) = Unit
            override fun onAnimationCancel(view: PAGView?) = Unit
            override fun onAnimationStart(view: PAGView?) = Unit
            override fun onAnimationEnd(view: PAGView?) = Unit
            // Each loop of the sad rabbit restarts the slide sequence, keeping the two in step.
            override fun onAnimationRepeat(view: PAGView?) {
                rabbitAnimatorSet?.start()
            }
        }
        binding.pagView.addListener(repeatListener)
        binding.pagView.play()

        val x = DpUtils.dpToPx(102f)
        // from1 has equal start and end values, so it holds the image at 102 dp for 1 s as a
        // pause; to1 then slides it back to 0 over 1 s.
        val from1 = ObjectAnimator.ofFloat(binding.slideImage, "translationX", x, x).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        val to1 = ObjectAnimator.ofFloat(binding.slideImage, "translationX", x, 0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        // The scale animators run together and repeat once: 1 → 0.9 → 1 twice, about 2 s, making
        // the whole sequence about 4 s.
        val from2 = ObjectAnimator.ofFloat(binding.slideImage, "scaleX", 1f, 0.9f, 1f).apply {
            duration = 1000
            repeatCount = 1
            interpolator = LinearInterpolator()
        }
        val to2 = ObjectAnimator.ofFloat(binding.slideImage, "scaleY", 1f, 0.9f, 1f).apply {
            duration = 1000
            repeatCount = 1
            interpolator = LinearInterpolator()
        }
        // This local shadows the field until it is stored at the next assignment, so the field
        // always points to the newest set.
        val rabbitAnimatorSet = AnimatorSet()
        rabbitAnimatorSet.play(from1).before(to1)
        rabbitAnimatorSet.play(to1).before(from2)
        rabbitAnimatorSet.play(from2).with(to2)
        this.rabbitAnimatorSet = rabbitAnimatorSet
        rabbitAnimatorSet.start()
        binding.slideImage.visibility = View.VISIBLE
    }

    fun showThirdStep() {
        rabbitAnimatorSet?.cancel()
        binding.tipText.text = "引导提示3"
        binding.slideImage.visibility = View.INVISIBLE
        releaseAnimations()
        // The same PAGFile instance is passed to playLevelUp, so the identity check there can tell
        // whether this step is still showing.
        val pagFile1 = PAGFile.Load(resources.assets, "rabbit_def.pag")
        val composition2 = PAGFile.Load(resources.assets, "level_up.pag")
        // The level-up composition is only loaded here; it stays hidden until playLevelUp decides
        // to play it.
        binding.levelUpView.composition = composition2
        binding.levelUpView.setRepeatCount(1)
        binding.pagView.composition = pagFile1
        binding.pagView.setRepeatCount(0)
        levelUpListener = object : PAGViewListener {
            override fun onAnimationUpdate(view: PAGView?) = Unit
            override fun onAnimationCancel(view: PAGView?) = Unit
            override fun onAnimationEnd(view: PAGView?) = Unit
            override fun onAnimationStart(view: PAGView?) = Unit
            override fun onAnimationRepeat(view: PAGView?) {
                // Every loop of the default rabbit schedules another delayed level-up check.
                playLevelUp(pagFile1)
            }
        }
        binding.pagView.addListener(levelUpListener)
        binding.pagView.play()
        // Also schedules one right away, so the overlay can first appear 5 s after step three
        // starts.
        playLevelUp(pagFile1)
    }

    // Shows the level-up animation after 5 seconds if the given composition is still playing
    fun playLevelUp(pagFile: PAGComposition) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            // If the user swiped to another step during the wait, the view's composition is no
            // longer pagFile and nothing is shown; the coroutine is also cancelled with the view
            // lifecycle.
            if (binding.pagView.composition == pagFile && binding.pagView.isPlaying) {
                binding.levelUpView.visibility = View.VISIBLE
                binding.levelUpView.play()
            }
        }
    }

    fun releaseAnimations() {
        // Only one of these fields was added by the current step, but all three are removed so no
        // step's callback outlives it.
        binding.pagView.removeListener(firstStepListener)
        binding.pagView.removeListener(repeatListener)
        binding.pagView.removeListener(levelUpListener)
        binding.pagView.stop()
        // Stopping and freeing the cache for both views comes before a new composition is loaded.
        binding.pagView.freeCache()
        binding.levelUpView.stop()
        binding.levelUpView.freeCache()
    }

    companion object {
        fun navigateTo(navController: NavController, @IdRes id: Int) {
            // Navigates to the given destination id with an empty argument bundle.
            navController.navigate(id, Bundle())
        }
    }
}
