/*
 * Runs the face quiz as pages inside one screen. The view model emits step names on stepF, and
 * showStep shows the matching page while hiding the rest. Each answer tap writes one field of
 * viewModel.choiceQ through answer and then advances with next. The back arrow uses back, whose
 * callback leaves the screen. The final card offers two paths, a camera photo or a random model
 * portrait. Both store choiceQ as JSON under LONG_PROCESS_FACE_DATA and then open the analyse
 * start. The camera path returns its photo through this entry's saved state.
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
import com.elrovik.face.databinding.FragmentQFaceBinding
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.launch

/**
 * The long face tutorial: the looks quiz (A1 gender, A2 eye, A3 nose, A4 lip, A5 face, answers
 * into ChoiceQ), the guide pages, then the camera step (take a photo, or go on with the demo
 * model) and the analyse start.
 */
class QFaceFragment : BackPressFragment() {

    internal val viewModel: QFaceFragmentViewModel by viewModels()
    internal lateinit var binding: FragmentQFaceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener { onBackPressed() }
        with(binding.layoutFaceQ1) {
            // Each lambda runs with choiceQ as its receiver, so gender = 0 sets choiceQ.gender
            // before the next step appears.
            layoutBtn1.setOnClickListener { answer { gender = 0 } }
            layoutBtn2.setOnClickListener { answer { gender = 1 } }
        }
        with(binding.layoutFaceQ2) {
            layoutLeftChose.setOnClickListener { answer { eye = 0 } }
            layoutRightChose.setOnClickListener { answer { eye = 1 } }
        }
        with(binding.layoutFaceQ3) {
            layoutLeftChose.setOnClickListener { answer { nose = 0 } }
            layoutRightChose.setOnClickListener { answer { nose = 1 } }
        }
        with(binding.layoutFaceQ4) {
            layoutLeftChose.setOnClickListener { answer { lip = 0 } }
            layoutRightChose.setOnClickListener { answer { lip = 1 } }
        }
        with(binding.layoutFaceQ5) {
            layoutLeftChose.setOnClickListener { answer { face = 0 } }
            layoutRightChose.setOnClickListener { answer { face = 1 } }
        }
        // This page advances only through its Next button, which stays invisible until its
        // fade-in.
        binding.layoutFaceQ6.btnNext.setOnClickListener { nextStep() }
        // Pages without answer buttons go on with a tap.
        listOf(binding.layoutFaceQ7, binding.layoutFaceQ8, binding.layoutFaceQ9, binding.layoutFaceQ10)
            .forEach { it.root.setOnClickListener { nextStep() } }
        // The answers are saved before the camera opens. They are saved again once a photo comes
        // back with its path.
        binding.layoutAnimalD1.tvBtn.setOnClickListener {
            saveChoice()
            findNavController().navigate(QFaceFragmentDirections.actionToCameraFragment(level = 2, function = 11))
        }
        // The camera's face-quiz mode (function 11) hands the checked photo back here.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<File>("file")?.observe(viewLifecycleOwner) { file ->
            file ?: return@observe
            // The key is removed after reading so the same file does not trigger a second
            // navigation when the LiveData is observed again.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<File>("file")
            viewModel.file = file
            // The photo path goes into choiceQ before saveChoice, so the stored JSON includes it.
            viewModel.choiceQ.imgUrl = file.absolutePath
            saveChoice()
            findNavController().navigate(QFaceFragmentDirections.actionToQAnalyseStartFragment(false, file))
        }
        binding.layoutAnimalD1.tvSkip.setOnClickListener {
            // On with a model portrait of the chosen gender: the analyse start reads the photo from the saved answers.
            val model = CommonUtil.getFilteredModelFiles(viewModel.choiceQ.gender == 0)?.randomOrNull()
            // If there are no model files, model is null: imgUrl is stored as null and the analyse
            // start gets a null file. A gender of 0 asks for one set of models, and any other
            // value asks for the other.
            viewModel.choiceQ.imgUrl = model?.absolutePath
            saveChoice()
            findNavController().navigate(QFaceFragmentDirections.actionToQAnalyseStartFragment(true, model))
        }
        // Collected in the view lifecycle's scope, so page changes stop once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stepF.collect { showStep(it) } }
        viewModel.getQuestion {}
    }

    /** Stores the answer of the current question, then moves on. */
    internal fun answer(choose: com.elrovik.face.ui.ChoiceQ.() -> Unit) {
        // The answer is written before nextStep, so choiceQ already holds it when the next page
        // shows.
        viewModel.choiceQ.choose()
        nextStep()
    }

    /**
     * The callback given to next shows the page for cameraStep, which is the final card.
     */
    internal fun nextStep() = viewModel.next { showStep(viewModel.cameraStep) }

    override fun onBackPressed() = viewModel.back { findNavController().navigateUp() }

    /**
     * Serialises the whole choiceQ with Gson. Each call overwrites the earlier value under the
     * same key.
     */
    private fun saveChoice() =
        SharedPrefsUtil.putString2("LONG_PROCESS_FACE_DATA", Gson().toJson(viewModel.choiceQ))

    /** Shows the page of [step], hides the others; the camera guide card ends the quiz. */
    private fun showStep(step: String) {
        val page = when (step) {
            viewModel.stepA1 -> binding.layoutFaceQ1.root
            viewModel.stepA2 -> binding.layoutFaceQ2.root
            viewModel.stepA3 -> binding.layoutFaceQ3.root
            viewModel.stepA4 -> binding.layoutFaceQ4.root
            viewModel.stepA5 -> binding.layoutFaceQ5.root
            viewModel.stepB1 -> binding.layoutFaceQ6.root
            viewModel.stepB2 -> binding.layoutFaceQ9.root
            viewModel.stepB3 -> binding.layoutFaceQ7.root
            viewModel.stepB4 -> binding.layoutFaceQ8.root
            // Both step names show the final card. Any step not matched here shows layoutFaceQ10.
            viewModel.stepD1, viewModel.cameraStep -> binding.layoutAnimalD1.root
            else -> binding.layoutFaceQ10.root
        }
        // Each root is compared with page, so exactly one page in this list is visible at a time.
        listOf(
            binding.layoutFaceQ1.root, binding.layoutFaceQ2.root, binding.layoutFaceQ3.root,
            binding.layoutFaceQ4.root, binding.layoutFaceQ5.root, binding.layoutFaceQ6.root,
            binding.layoutFaceQ7.root, binding.layoutFaceQ8.root, binding.layoutFaceQ9.root,
            binding.layoutFaceQ10.root, binding.layoutAnimalD1.root,
        ).forEach { it.isVisible = it == page }
        when (page) {
            // Only the title set is started here. The content set is handed to the title's
            // listener, and the Next button set is handed to the content's listener.
            binding.layoutFaceQ6.root -> with(binding.layoutFaceQ6) {
                val btnSet = fadeIn(btnNext)
                val contentSet = fadeIn(tvContent).apply { addListener(ShowTvContentListener(this@QFaceFragment, tvContent, btnSet)) }
                fadeIn(title).apply { addListener(ShowTitleListener(this@QFaceFragment, title, contentSet)) }.start()
            }
            binding.layoutAnimalD1.root -> with(binding.layoutAnimalD1) {
                // Both choices stay disabled until the card's fade-in ends and
                // EnableButtonsEndListener is handed them, so nothing can be tapped mid-animation.
                tvBtn.isEnabled = false
                tvSkip.isEnabled = false
                fadeIn(cardView).apply { addListener(EnableButtonsEndListener(tvBtn, tvSkip)) }.start()
            }
        }
    }

    /**
     * Each call builds a new set that animates alpha from 0 to 1.
     */
    private fun fadeIn(view: View) = AnimatorSet().apply { play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)) }
}
