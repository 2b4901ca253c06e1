/*
 * Runs the animal quiz as a set of pages inside one screen. The view model emits step names
 * through stepF, and showStep maps each name to one included layout, hides the other pages and
 * fades in the one shown. Button taps call nextStep, which asks the view model to advance. The
 * back arrow and system back call movePrevious, whose callback leaves the screen. The gender
 * picked on the first page is passed as an argument to both exits of the final page: the camera
 * and the processing screen.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.databinding.FragmentQAnimalBinding
import com.elrovik.face.ui.base.BackPressFragment
import kotlinx.coroutines.launch

/**
 * The long animal tutorial: question pages, the pet choice (A4: cat and dog are adopted), the
 * guide pages, then the camera step (take a photo, or go on with a model portrait) and the animal
 * processing.
 */
class QAnimalFragment : BackPressFragment() {

    internal val viewModel: QAnimalFragmentViewModel by viewModels()
    internal lateinit var binding: FragmentQAnimalBinding
    /**
     * Holds 1 until the first question is answered. It is sent as the gender argument of both
     * navigation actions.
     */
    private var gender = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQAnimalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.layoutAnimalQ1.layoutBtn1.setOnClickListener { gender = 0; nextStep() }
        binding.layoutAnimalQ1.layoutBtn2.setOnClickListener { gender = 1; nextStep() }
        with(binding) {
            // These pages store no answer, so any tap on them just advances.
            listOf(
                layoutAnimalQ2.layoutBtn1, layoutAnimalQ2.layoutBtn2, layoutAnimalQ3.layoutBtn1,
                layoutAnimalQ3.layoutBtn2, layoutAnimalQ3.layoutBtn11, layoutAnimalQ3.layoutBtn21,
                layoutAnimalQ6.layoutBtn1, layoutAnimalQ6.layoutBtn2, layoutTutorialA5.layoutBtn1,
                layoutTutorialA5.layoutBtn2, layoutAnimalQ5.tvBtn, layoutAnimalQ9.tvBtn,
                layoutAnimalQ7.root, layoutTutorialC1.root, layoutTutorialC4.root, layoutAnimalQ8.tvBtn,
                layoutAnimalQ8.tvSkip,
            ).forEach { it.setOnClickListener { nextStep() } }
        }
        binding.layoutAnimalQ4.tvBtn.setOnClickListener {
            // Pet boxes 1..6 stand for the bits 0x20 (cat), 0x10 (dog) and down.
            with(binding.layoutAnimalQ4) {
                // Box i, counting from 0, adds 0x20 shifted right by i: box 1 gives 0x20 and box 6
                // gives 0x01. Checking boxes 1 and 3 gives 0x20 + 0x08 = 0x28.
                viewModel.adoptFlags = listOf(checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6)
                    .withIndex().sumOf { (i, box) -> if (box.isChecked) 0x20 shr i else 0 }
            }
            // adoptFlags is assigned before checkAdoptPet runs, so the check sees this answer.
            viewModel.checkAdoptPet()
            nextStep()
        }
        binding.layoutAnimalD1.tvBtn.setOnClickListener {
            // Opens the camera with fixed level and function values and the chosen gender.
            findNavController().navigate(QAnimalFragmentDirections.actionToCameraFragment(level = 2, gender = gender, function = 1))
        }
        binding.layoutAnimalD1.tvSkip.setOnClickListener {
            // Skipping the photo goes straight to processing with the first two arguments set to
            // null, so only the gender is passed.
            findNavController().navigate(QAnimalFragmentDirections.actionToQAnimalProcessingFragment(null, null, gender))
        }
        // Collected in the view lifecycle's scope, so page changes stop once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stepF.collect { showStep(it) } }
        // The first callback shows the camera page stepD1; the second is left empty.
        viewModel.getQuestion({ showStep(viewModel.stepD1) }) {}
    }

    /**
     * The callback passed to moveNext shows the camera page stepD1.
     */
    internal fun nextStep() = viewModel.moveNext(null) { showStep(viewModel.stepD1) }

    /**
     * The callback given to movePrevious leaves this screen through navigateUp.
     */
    override fun onBackPressed() = viewModel.movePrevious { findNavController().navigateUp() }

    /** Shows the page of [step], hides the others; the camera guide card ends the quiz. */
    private fun showStep(step: String) {
        val page = with(binding) {
            when (step) {
                viewModel.stepA1 -> layoutAnimalQ1.root
                viewModel.stepA2 -> layoutAnimalQ2.root
                viewModel.stepA3 -> layoutAnimalQ3.root
                viewModel.stepA4 -> layoutAnimalQ4.root
                viewModel.stepA5 -> layoutTutorialA5.root
                viewModel.stepA6 -> layoutAnimalQ6.root
                viewModel.stepA7 -> layoutAnimalQ5.root
                viewModel.stepB0 -> layoutAnimalQ7.root
                viewModel.stepC1 -> layoutTutorialC1.root
                viewModel.stepC4 -> layoutTutorialC4.root
                // Two step names share the camera page. Any step not matched here shows
                // layoutAnimalQ8.
                viewModel.stepC5, viewModel.stepD1 -> layoutAnimalD1.root
                viewModel.stepD2, viewModel.stepC2 -> layoutAnimalQ9.root
                else -> layoutAnimalQ8.root
            }
        }
        with(binding) {
            // Each root is compared with page, so exactly one page in this list is visible at a
            // time.
            listOf(
                layoutAnimalQ1.root, layoutAnimalQ2.root, layoutAnimalQ3.root, layoutAnimalQ4.root,
                layoutAnimalQ5.root, layoutAnimalQ6.root, layoutAnimalQ7.root, layoutAnimalQ8.root,
                layoutAnimalQ9.root, layoutTutorialA5.root, layoutTutorialC1.root, layoutTutorialC4.root,
                layoutAnimalD1.root,
            ).forEach { it.isVisible = it == page }
        }
        when (page) {
            binding.layoutAnimalQ5.root -> with(binding.layoutAnimalQ5) {
                val buttons = listOf(radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
                    radioButton6, radioButton7, radioButton8, radioButton9, binding.imgBack)
                // The choices and the back arrow are disabled until the fade-in ends, when
                // EnableButtonsEndListener is handed them. This way nothing can be picked while
                // the page is still appearing.
                buttons.forEach { it.isEnabled = false }
                fadeIn(root).apply { addListener(EnableButtonsEndListener(*buttons.toTypedArray())) }.start()
            }
            binding.layoutAnimalD1.root -> with(binding.layoutAnimalD1) {
                // Only the title set is started here. The content set is handed to the title's
                // listener, and the button and skip sets are handed to the content's listener.
                val contentSet = fadeIn(tvContent).apply {
                    addListener(ShowTvContentListener(this@QAnimalFragment, tvContent, fadeIn(tvBtn), fadeIn(tvSkip)))
                }
                fadeIn(tvTitle).apply { addListener(ShowTitleListener(this@QAnimalFragment, tvTitle, contentSet)) }.start()
            }
        }
    }

    /**
     * Each call builds a new set that animates alpha from 0 to 1.
     */
    private fun fadeIn(view: View) = AnimatorSet().apply { play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)) }
}
