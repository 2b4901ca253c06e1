/*
 * Displays a result screen whose state comes from ResultAgeViewModel. The ViewModel receives the
 * navigation arguments on attach, and once the view scope is ready six flows are collected in
 * parallel, each updating one part of the UI: the result image, the style list, the photo URI, the
 * challenge status, the save toasts and the generation animation. Picking a style or tapping save
 * first reports an analytics event and then calls the ViewModel, whose flows carry the outcome
 * back. A back-press callback is registered on attach and removed on detach, and a banner ad is
 * shown once the views are set up.
 */
package com.elrovik.face.ui.result

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.StatisticParams
import analytics.StatisticReporter
import coil.load
import com.elrovik.face.databinding.FragmentResultAgeBinding
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.ConfigResultEffect
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultAgeViewModel
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import transform.RoundCornerTransformation

class ResultAgeFragment : BaseFragment() {

    private val args: ResultAgeFragmentArgs by navArgs()

    private lateinit var binding: FragmentResultAgeBinding

    private val viewModel: ResultAgeViewModel by viewModels()

    private lateinit var styleListAdapter: StyleListAdapter

    /**
     * Lazy, so the same instance is added in onAttach and removed in onDetach; it is enabled from
     * construction, so it handles every back press while registered and reports result_back before
     * navigating up.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StatisticReporter.instance.reportAbTest(StatisticParams(event = "result_back", type = "2"))
                findNavController().navigateUp()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach comes before view creation in the fragment lifecycle, so the ViewModel gets its
        // arguments before any of its flows are collected.
        viewModel.initArgs(args)
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
    }

    /**
     * Each collect suspends for as long as its flow is active, so every flow needs its own launch;
     * inside one coroutine only the first collect would ever run.
     */
    override fun onViewScopeReady(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            viewModel.uiState.collect { loadResultImage(it.url) }
        }
        coroutineScope.launch {
            viewModel.effectsFlow.collect { submitStyles(it) }
        }
        coroutineScope.launch {
            viewModel.photoUri.collect { onImageUriChanged(it) }
        }
        coroutineScope.launch {
            viewModel.challengeStatus.collect { onChallengeStatusChanged(it) }
        }
        coroutineScope.launch {
            viewModel.faceStatus.collect { showSaveStatus(it) }
        }
        coroutineScope.launch {
            viewModel.saveStatus.collect { updateLoadingView(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResultAgeBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        StatisticReporter.instance.reportAbTest(StatisticParams(event = "result_show", type = "2"))
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        // Returns true for every item, so any menu click counts as handled, not only save.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.save -> {
                    saveResult()
                }
            }
            true
        }
        // init style list
        val drawableUnselected = StrokeDrawable(resources.getColor(R.color.age))
        // A clicked row passes its effect id on to selectStyle, which reports the click before
        // asking the ViewModel to apply it.
        styleListAdapter = StyleListAdapter(drawableUnselected) {
            selectStyle(it.effect.id)
        }
        binding.rvStyle.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = styleListAdapter
            // With no item animator, updates from setStyleItems redraw rows without the default
            // change animation.
            itemAnimator = null
        }

        binding.tvRankMore.setOnClickListener { trackRankingMore() }
        binding.btnChallenge.setOnClickListener { onTertiaryAction() }
        binding.rlPet.setOnClickListener { onSecondaryAction() }

        // The animation only starts when updateLoadingView receives LOADING.
        binding.pagGenerate.setPath(FilePath)
        binding.pagGenerate.setRepeatCount(-1)
        showAdBanner()
    }

    private fun showAdBanner() {
        val activity = requireActivity()
        // The tag is set on the banner view before it is handed to BannerAd, and the ad settings
        // are looked up under CONFIG_NAME.
        BannerAd.show(activity, binding.adBanner.apply { tag = AdTag("_resultout") }, 465,
            TFManager.instance.findTask(AdConfig::class.java).get(CONFIG_NAME).build()) {
        }
    }

    /**
     * Reports the same result_back event as the back-press callback, after the base class has
     * navigated.
     */
    override fun navigateBack() {
        super.navigateBack()
        StatisticReporter.instance.reportAbTest(StatisticParams(event = "result_back", type = "2"))
    }

    private fun trackRankingMore() {
        StatisticReporter.instance.reportAbTest(
            StatisticParams(from = "2", event = "ranking_more", page = "1", type = args.rankType)
        )
    }

    private fun selectStyle(id: String) {
        StatisticReporter.instance.reportAbTest(StatisticParams(refer = "1", event = "result_click", type = "2"))
        viewModel.applyStyle(id)
    }

    private fun saveResult() {
        StatisticReporter.instance.reportAbTest(StatisticParams(refer = "2", event = "result_click", type = "2"))
        viewModel.actionSave()
    }

    private fun onTertiaryAction() {}

    private fun onSecondaryAction() {}

    private fun onImageUriChanged(uri: Uri) {
    }

    /**
     * LOADING shows the loading overlay, ERROR and SUCCESS dismiss it and show their own toast,
     * and IDLE only dismisses it.
     */
    private fun onChallengeStatusChanged(loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.LOADING -> showLoading()
            LoadStatus.ERROR -> {
                dismissLoading()
                showToast(R.string.result_challenge_fail)
            }
            LoadStatus.SUCCESS -> {
                dismissLoading()
                showToast(R.string.result_challenge_success)
            }
            LoadStatus.IDLE -> dismissLoading()
            else -> {}
        }
    }

    // Shows and plays the score animation while loading, hides it when idle
    private fun updateLoadingView(loadStatus: LoadStatus) {
        // SUCCESS and ERROR leave the animation as it is, so it stays visible and playing until an
        // IDLE status arrives.
        when (loadStatus) {
            LoadStatus.LOADING -> {
                binding.pagGenerate.isVisible = true
                binding.pagGenerate.play()
            }
            LoadStatus.SUCCESS -> {}
            LoadStatus.ERROR -> {}
            LoadStatus.IDLE -> {
                binding.pagGenerate.isVisible = false
                binding.pagGenerate.pause()
            }
        }
    }

    private fun loadResultImage(url: String) {
        binding.ivResult.load(url) {
            // The corner radius of 20dp is converted to pixels for the current screen density
            // before the image is transformed.
            transformations(RoundCornerTransformation(AppUtil.dpToPxInt(20f)))
        }
    }

    /**
     * Driven by faceStatus; on SUCCESS and ERROR the toast is shown before the loading overlay is
     * dismissed.
     */
    private fun showSaveStatus(loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.LOADING -> showLoading()
            LoadStatus.SUCCESS -> {
                showToast(R.string.result_save_success)
                dismissLoading()
            }
            LoadStatus.IDLE -> dismissLoading()
            LoadStatus.ERROR -> {
                showToast(R.string.result_save_fail)
                dismissLoading()
            }
            else -> {}
        }
    }

    private fun submitStyles(uiStyles: List<ConfigResultEffect>) {
        styleListAdapter.setStyleItems(uiStyles)
    }

    /**
     * Pairs with the addCallback in onAttach, so a detached fragment no longer handles back
     * presses.
     */
    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    companion object {
        const val CONFIG_NAME = "ad_config"
        /**
         * Asset path passed to setPath for the score animation.
         */
        const val FilePath = "assets://pic_score.pag"
    }
}
