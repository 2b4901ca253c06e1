/*
 * Shows a looping loading animation while a photo is turned into an animal face-swap result, then
 * moves to the result screen or goes back on failure. If the navigation args carry a file URI, the
 * args' image URL goes straight to the swap. Otherwise a random bundled model image chosen by
 * gender is checked through HandleImgViewModel, whose flow gives the URL at step 4. Each
 * FaceSwapResult is parsed for an animal name that picks the FaceEffect passed to the result
 * screen. Any exception or failed step shows a network-error toast and pops the back stack.
 */
package com.elrovik.face.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.elrovik.face.data.mode.response.FaceSwapResult
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.SwapAnimalMapFlow
import com.elrovik.face.data.repo.swapAnimal
import com.elrovik.face.databinding.FragmentQAnimalProcessingBinding
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.FaceMorphingInfo
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.HandleImgViewModel
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QAnimalProcessingFragment : BackPressFragment() {

    companion object

    private val args: QAnimalProcessingFragmentArgs by navArgs()
    private val viewModel: HandleImgViewModel by viewModels()
    private lateinit var binding: FragmentQAnimalProcessingBinding
    /**
     * Holds only the imgHandleFlow collector so onDestroyView can cancel it; the swap coroutine
     * runs in lifecycleScope without being stored here.
     */
    private var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentQAnimalProcessingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a playing animation, and onResume restarts only a stopped one, so the two
        // stay paired across pause and resume.
        binding.pagImageView.takeIf { it.isPlaying }?.let {
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.pagImageView.takeIf { it.isPlaying.not() }?.let {
            it.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags are written as soon as the view exists, before any outcome, so they stay set
        // even when processing fails.
        SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_FINISH", true)
        SharedPrefsUtil.putBoolean2("SHOW_LONG_TUTORIAL_ANIMAL", false)
        binding.pagImageView.setPath("assets://analyse_loading.pag")
        binding.pagImageView.setRepeatCount(-1)
        binding.text.text = getString(R.string.img_processing)

        // The early return skips model-file selection and the view model entirely; args.imgUrl is
        // force-unwrapped and throws if it is null when fileUri is present.
        args.fileUri?.let {
            binding.image.setImageURI(it)
            faceAnimal(args.imgUrl!!)
            return
        }

        val file = pickRandomImageFile()
        if (file == null) {
            faceChangeFailed()
            return
        }

        binding.image.load(file)

        // Gender and step are set on the view model before detection starts.
        viewModel.faceState = args.gender
        viewModel.step = 1
        // The collector is started before faceDetectWithCheck is called, and every emission whose
        // step is not 4 is treated as a failure.
        job = lifecycleScope.launch {
            viewModel.imgHandleFlow.collect {
                if (it.step == 4) {
                    faceAnimal(it.imgUrl!!)
                } else {
                    faceChangeFailed()
                }
            }
        }
        viewModel.faceDetectWithCheck(file.toUri())
    }

    /**
     * Empty on purpose, so back presses are ignored while processing runs.
     */
    override fun onBackPressed() {
    }

    private fun faceAnimal(photoUrl: String) {
        lifecycleScope.launch {
            try {
                // The pet list is fetched on the IO dispatcher; an empty list sends 1001 as the
                // second swap argument, and a non-empty one sends null.
                val petIdList = withContext(Dispatchers.IO) { PetApi.getAllPets() }
                if (petIdList.isEmpty()) {
                    SwapAnimalMapFlow(Repository.swapAnimal(photoUrl, 1001))
                        .flowOn(Dispatchers.IO)
                        .collect {
                            animalToResult(it)
                        }
                } else {
                    SwapAnimalMapFlow(Repository.swapAnimal(photoUrl, null))
                        .flowOn(Dispatchers.IO)
                        .collect {
                            animalToResult(it)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                faceChangeFailed()
            }
        }
    }

    private fun animalToResult(result: FaceSwapResult) {
        AppLog.logDebug("QAnimalProcessingFragment", "animalToResult")

        // A result that arrives after the fragment is detached is dropped, and the self-photo flag
        // is not set.
        if (isAdded.not()) return

        markSelfPhotoUsed()
        val faceMorphingInfo: FaceMorphingInfo? = try { Gson().fromJson(result.faceMorphingInfoStr, FaceMorphingInfo::class.java) } catch (e: Exception) { e.printStackTrace(); null }
        // If the JSON is missing or malformed, the animal name is empty, and FaceEffect.findByStyle
        // receives "" instead of failing.
        val info = faceMorphingInfo ?: FaceMorphingInfo("")
        val effect = FaceEffect.findByStyle(info.animalName)
        val directions =
            ResultAnimalFragmentDirections.actionToResultAnimalFragment(result.url, effect.code, effect.name, FaceFunction(1, ""))

        // Navigation is posted to the main dispatcher because the collector may call this from the
        // swap flow.
        lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigate(directions)
        }
    }

    private fun faceChangeFailed() {
        // Returning when detached keeps requireContext and findNavController from throwing after
        // the user has left.
        if (isAdded.not()) return

        AppLog.logDebug("QAnimalProcessingFragment", "faceChangeFailed")

        Toast.makeText(requireContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
            .show()
        lifecycleScope.launch(Dispatchers.Main) { findNavController().navigateUp() }
    }

    private fun pickRandomImageFile(): File? {
        // Gender 0 uses getFilteredModelFiles(true), 1 uses false, and any other value uses all
        // model files. A null or empty list returns null, which onViewCreated treats as a failure.
        val files: List<File>? = when (args.gender) {
            0 -> CommonUtil.getFilteredModelFiles(true)
            1 -> CommonUtil.getFilteredModelFiles(false)
            else -> CommonUtil.getModelFiles()
        }
        return files?.randomOrNull()
    }

    /**
     * Set for every result that reaches animalToResult, whether the photo came from fileUri or
     * from a random model file.
     */
    private fun markSelfPhotoUsed() {
        SharedPrefsUtil.putBoolean2("IS_USE_SELF_PHOTO_DO_ANY", true)
    }
}
