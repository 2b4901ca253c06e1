/*
 * Shows four interpretation texts passed as navigation arguments and lets the user share that
 * section as an image. The binding is inflated in onCreateView and is then used by initViews,
 * onViewScopeReady and share, so those must run after it. A back-press callback is registered in
 * onAttach and removed in onDetach, and while registered the system back key navigates up.
 */
package com.elrovik.face.ui.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.StatisticParams
import analytics.StatisticReporter
import com.an.file.FileManager
import com.elrovik.face.App
import com.elrovik.face.databinding.FragmentResultAnimalInterpretationBinding
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultAnimalIptFragment : BaseFragment() {
  private lateinit var binding: FragmentResultAnimalInterpretationBinding
  /**
   * Read lazily on first access, which parses the fragment's argument bundle and throws if any of
   * the four strings is missing.
   */
  private val args by navArgs<ResultAnimalIptFragmentArgs>()
  private val backPressedCallback by lazy {
    // The callback is enabled from creation, so it takes every back press while registered.
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        findNavController().navigateUp()
      }
    }
  }

  override fun onViewScopeReady(scope: CoroutineScope) {
    binding.tvAppearance.text = args.appearance
    binding.tvCharacter.text = args.character
    binding.tvInner.text = args.inner
    binding.tvInSummary.text = args.inSummary
  }

  override fun initViews() {
    StatisticReporter.instance.reportAbTest(
      StatisticParams(operationCode = "result_analysis_show ")
    )
    binding.let {
      it.toolbar.setNavigationOnClickListener { navigateBack() }
      // Returns true for every item, which marks the click as handled even when the item is not
      // share.
      it.toolbar.setOnMenuItemClickListener { item: MenuItem ->
        if (item.itemId == R.id.share) {
          share()
        }
        true
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Passing the fragment as lifecycle owner also drops the callback when the fragment is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentResultAnimalInterpretationBinding.inflate(inflater)
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    backPressedCallback.remove()
  }

  // Captures the interpretation view as an image, saves it off the main thread and shares it.
  fun share() {
    lifecycleScope.launch {
      // The capture runs on the main dispatcher because it reads the view. Only the file write
      // moves to the IO dispatcher.
      val bitmap = AppUtil.captureViewBitmap(binding.llInterpretation)
      val title = getString(R.string.result_animal_interpretation_title)
      val uri = withContext(Dispatchers.IO) {
        FileManager.getStorage(App.newImageLoader()).saveBitmap(title, bitmap)
      }
      FileManager.shareImage(requireContext(), uri, title)
    }
  }
}
