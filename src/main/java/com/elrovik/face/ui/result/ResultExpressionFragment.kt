/*
 * Shows a generated result image with a selectable style list, a save action and a banner ad, all
 * driven by ResultExpressionViewModel. The navigation arguments go to the view model at attach
 * time. onViewScopeReady collects each of the view model's flows and passes every value to its own
 * handler. User taps are reported to StatisticReporter and then forwarded to the view model, whose
 * status flows drive the loading dialog, toasts and a looping animation. The handlers read the
 * lateinit binding and styleListAdapter, so they rely on onCreateView and initViews having already
 * run.
 */
package com.elrovik.face.ui.result

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import coil.request.ImageRequest
import transform.RoundedCorners
import com.elrovik.face.databinding.FragmentResultExpressionBinding
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import config.AdConfig
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.ConfigResultEffect
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultExpressionViewModel
import com.elrovik.face.utils.AppUtil
import analytics.StatisticParams
import analytics.StatisticReporter
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResultExpressionFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments; onAttach hands it to the view model and
     * onRankingMore reads rankType from it.
     */
    private val navArgs by navArgs<ResultExpressionFragmentArgs>()
    private val viewModel by viewModels<ResultExpressionViewModel>()
    private lateinit var binding: FragmentResultExpressionBinding
    /**
     * Lazy, so onAttach registers and onDetach removes the same instance. It is enabled from
     * creation, so it takes over the system back press: it reports result_back and then pops the
     * back stack.
     */
    private val mBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StatisticReporter.instance.reportAbTest(StatisticParams(action = "result_back", screenType = "5"))
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Assigned in initViews; submitStyleList writes to it, so effects delivered before initViews
     * would hit an uninitialized property.
     */
    private lateinit var styleListAdapter: StyleListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the view model has its arguments before the collectors
        // in onViewScopeReady start.
        viewModel.initArgs(navArgs)
        // With this fragment as the lifecycle owner, the dispatcher adds the callback once the
        // fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultExpressionBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        StatisticReporter.instance.reportAbTest(StatisticParams(action = "result_show", screenType = "5"))
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // Returning true marks every menu click as handled, including ids other than save.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.save -> {
                    onSaveClick()
                }
            }
            true
        }
        // Each item click passes the tapped item's effect styleId to onStyleClick; the selection
        // stroke uses the smile color.
        styleListAdapter = StyleListAdapter(stroke = StrokeDrawable(resources.getColor(R.color.smile))) {
            onStyleClick(it.effect.styleId)
        }
        binding.rvStyle.layoutManager =
            LinearLayoutManager(binding.rvStyle.context, LinearLayoutManager.VERTICAL, false)
        binding.rvStyle.adapter = styleListAdapter
        // With no item animator, resubmitted style lists rebind their rows without change
        // animations.
        binding.rvStyle.itemAnimator = null

        binding.tvRankMore.setOnClickListener {
            onRankingMore()
        }
        binding.btnChallenge.setOnClickListener {
            onTertiaryAction()
        }
        binding.rlPet.setOnClickListener {
            onSecondaryAction()
        }
        // The animation is only made visible, played and paused by updateLoadingAnimation as
        // generateStatus changes.
        binding.pagGenerate.setPath("assets://pic_score.pag")
        binding.pagGenerate.setRepeatCount(-1)
        showAdBanner()
    }

    override fun onDetach() {
        super.onDetach()
        mBackPressedCallback.remove()
    }

    /**
     * Each flow gets its own coroutine because collect suspends while its flow stays active, so
     * collectors placed one after another in a single launch would never get past the first.
     */
    override fun onViewScopeReady(scope: CoroutineScope) {
        scope.launch {
            // Each emitted state starts a new image request for its url.
            viewModel.uiState.collect { uiState ->
                showResultImage(uiState.url)
            }
        }
        scope.launch {
            viewModel.effects.collect { effects ->
                submitStyleList(effects)
            }
        }
        scope.launch {
            viewModel.photoUri.collect {
                onImageSelected(it)
            }
        }
        scope.launch {
            viewModel.challengeStatus.collect {
                handleChallengeStatus(it)
            }
        }
        scope.launch {
            viewModel.saveStatus.collect {
                handleSaveStatus(it)
            }
        }
        scope.launch {
            viewModel.generateStatus.collect {
                updateLoadingAnimation(it)
            }
        }
    }

    private fun onImageSelected(uri: Uri) {
    }

    private fun onStyleClick(styleId: String) {
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                tabId = "1",
                action = "result_click",
                screenType = "5"
            )
        )
        viewModel.applyStyle(styleId)
    }

    private fun onSaveClick() {
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                tabId = "2",
                action = "result_click",
                screenType = "5"
            )
        )
        viewModel.actionSave()
    }

    private fun onTertiaryAction() {
    }

    /**
     * Reports the tap, with the rankType navigation argument as the screen type.
     */
    private fun onRankingMore() {
        val rankType = navArgs.rankType
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                pageType = "2",
                action = "ranking_more",
                entranceType = "1",
                screenType = rankType
            )
        )
    }

    private fun onSecondaryAction() {
    }

    /**
     * LOADING shows the loading dialog, SUCCESS and ERROR close it and show a toast, and IDLE only
     * closes it; any other value changes nothing.
     */
    private fun handleChallengeStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                showLoading()
            }
            LoadStatus.SUCCESS -> {
                dismissLoading()
                showToast(R.string.result_challenge_success)
            }
            LoadStatus.ERROR -> {
                dismissLoading()
                showToast(R.string.result_challenge_fail)
            }
            LoadStatus.IDLE -> {
                dismissLoading()
            }
            else -> {}
        }
    }

    /**
     * LOADING shows and plays the animation, and IDLE hides and pauses it. SUCCESS or ERROR leave
     * it as it is, so once playing it keeps running until IDLE arrives.
     */
    private fun updateLoadingAnimation(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                binding.pagGenerate.visibility = View.VISIBLE
                binding.pagGenerate.play()
            }
            LoadStatus.IDLE -> {
                binding.pagGenerate.visibility = View.GONE
                binding.pagGenerate.pause()
            }
            else -> {
            }
        }
    }

    /**
     * Coil loads the url into ivResult asynchronously, with 20dp corners converted to pixels. A
     * newer request on the same view replaces the one still in flight, so the latest uiState wins.
     */
    private fun showResultImage(url: String) {
        val imageView = binding.ivResult
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                transformations(RoundedCorners(AppUtil.dpToPxInt(20f)))
            }
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Uses the same mapping as handleChallengeStatus, with the save toasts.
     */
    private fun handleSaveStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                showLoading()
            }
            LoadStatus.SUCCESS -> {
                dismissLoading()
                showToast(R.string.result_save_success)
            }
            LoadStatus.ERROR -> {
                dismissLoading()
                showToast(R.string.result_save_fail)
            }
            LoadStatus.IDLE -> {
                dismissLoading()
            }
            else -> {}
        }
    }

    private fun submitStyleList(effects: List<ConfigResultEffect>) {
        styleListAdapter.setStyleItems(effects)
    }

    /**
     * Here the event is reported after super.navigateBack, while the back-press callback reports
     * before it navigates up.
     */
    override fun navigateBack() {
        super.navigateBack()
        StatisticReporter.instance.reportAbTest(StatisticParams(action = "result_back", screenType = "5"))
    }

    /**
     * Tags the adBanner container with an AdTag before handing it over. The flag is the
     * "ad_config" value of AdConfig read as a boolean, and the listener ignores every callback.
     */
    private fun showAdBanner() {
        BannerAd.show(
            activity = requireActivity(),
            container = binding.adBanner.apply {
                tag = AdTag("_resultout")
            },
            units = 465,
            flag = TFManager.findConfig(AdConfig::class.java).getValue("ad_config").asBoolean(),
            listener = {}
        )
    }
}
