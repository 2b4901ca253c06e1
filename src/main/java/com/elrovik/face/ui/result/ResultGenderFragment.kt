/*
 * Shows the gender result screen: a rounded result image, a vertical style list, a save menu
 * action, a generate animation and a banner ad. Navigation arguments reach ResultGenderViewModel
 * in onAttach, before any state is collected. Once the view scope is ready, six view-model flows
 * drive the image, the style list, the animation and the save and challenge toasts. Style clicks
 * and saves go back to the view model, each after an A/B-test event at position 3.
 */
package com.elrovik.face.ui.result

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.elrovik.face.databinding.FragmentResultGenderBinding
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.ConfigResultEffect
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultGenderViewModel
import com.elrovik.face.utils.dpToPxInt
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import transform.RoundedCorners

class ResultGenderFragment : BaseFragment() {

    val navArgs: ResultGenderFragmentArgs by navArgs()

    lateinit var binding: FragmentResultGenderBinding
    val viewModel: ResultGenderViewModel by viewModels()

    lateinit var styleListAdapter: StyleListAdapter

    /**
     * Lazy, so one instance is created in onAttach and that same instance is removed in onDetach.
     */
    private val backPressedCallback by lazy { BackPressHandler(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the arguments at attach time sets up the view model before onViewScopeReady
        // starts collecting its flows.
        viewModel.initArgs(navArgs)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher only
        // routes back presses to it while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters the callback so a detached fragment no longer intercepts back presses.
        backPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultGenderBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        StatisticReporter.reportAbTest(
            StatisticParams(
                key = "result_show",
                position = "3",
            )
        )
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // The listener returns true for every menu item, so all clicks count as handled even
        // though only save acts.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.save) {
                saveResult()
            }
            return@setOnMenuItemClickListener true
        }
        // Each row click forwards its effect id, and the stroke drawable takes the gender color.
        styleListAdapter = StyleListAdapter(StrokeDrawable(resources.getColor(R.color.gender))) {
            onStyleClicked(it.effect.id)
        }
        binding.rvStyle.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = styleListAdapter
            // With no item animator, updates from setStyleItems redraw rows in place without the
            // default change animation.
            itemAnimator = null
        }
        // This click only reports a ranking_more event, tagged with the rank type from the
        // navigation arguments.
        binding.tvRankMore.setOnClickListener {
            StatisticReporter.reportAbTest(
                StatisticParams(
                    category = "2",
                    key = "ranking_more",
                    type = "1",
                    position = navArgs.rankType
                )
            )
        }
        binding.btnChallenge.setOnClickListener {
            onHintAction()
        }
        binding.rlPet.setOnClickListener {
            onSecondaryAction()
        }
        // The animation is shown and played only by updateLoadingAnimation.
        binding.pagGenerate.setPath(ASSET_PATH)
        binding.pagGenerate.setRepeatCount(-1)
        showAdBanner()
    }

    private fun onHintAction() {
    }

    private fun onSecondaryAction() {
    }

    private fun onStyleClicked(effectId: String) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                action = "1",
                key = "result_click",
                position = "3"
            )
        )
        viewModel.applyStyle(effectId)
    }

    private fun saveResult() {
        StatisticReporter.reportAbTest(
            StatisticParams(
                action = "2",
                key = "result_click",
                position = "3"
            )
        )
        viewModel.actionSave()
    }

    /**
     * Each flow gets its own coroutine because collect suspends for as long as its flow keeps
     * emitting. Collecting the flows one after another in a single launch would stall every later
     * collector.
     */
    override fun onViewScopeReady(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { result2 ->
                loadResultImage(result2.url)
            }
        }
        scope.launch {
            viewModel.effectsFlow.collect { list ->
                updateStyleList(list)
            }
        }
        scope.launch {
            viewModel.photoUri.collect { uri ->
                onUriSelected(uri)
            }
        }
        scope.launch {
            viewModel.challengeStatus.collect { status ->
                updateChallengeStatus(status)
            }
        }
        scope.launch {
            // faceStatus drives the save toasts, while challengeStatus drives the challenge
            // toasts.
            viewModel.faceStatus.collect { status ->
                updateSaveStatus(status)
            }
        }
        scope.launch {
            // saveStatus drives only the generate animation, not a toast.
            viewModel.saveStatus.collect { status ->
                updateLoadingAnimation(status)
            }
        }
    }

    private fun loadResultImage(url: String) {
        val imageView = binding.ivResult
        imageView.load(url) {
            // The corner radius is 20dp, turned into pixels by dpToPxInt.
            transformations(RoundedCorners(dpToPxInt(20f)))
        }
    }

    private fun updateStyleList(list: List<ConfigResultEffect>) {
        styleListAdapter.setStyleItems(list)
    }

    private fun onUriSelected(uri: Uri) {
    }

    /**
     * Other statuses, such as SUCCESS and ERROR, leave the animation in whatever state it already
     * has.
     */
    private fun updateLoadingAnimation(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                binding.pagGenerate.isVisible = true
                binding.pagGenerate.play()
            }

            LoadStatus.IDLE -> {
                binding.pagGenerate.isVisible = false
                binding.pagGenerate.pause()
            }

            else -> { }
        }
    }

    /**
     * This shares showLoading and dismissLoading with updateChallengeStatus, so a non-LOADING
     * status from either stream hides an indicator shown for the other. IDLE only dismisses, with
     * no toast.
     */
    private fun updateSaveStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> showLoading()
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
        }
    }

    private fun updateChallengeStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> showLoading()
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
        }
    }

    private fun showAdBanner() {
        BannerAd.show(
            requireActivity(),
            binding.adBanner.apply {
                tag = AdTag(BANNER_RESULT_TAG)
            },
            465,
            TFManager.getConfig(AdConfig::class.java).getValue("ad_config").asString()
        ) { }
    }

    override fun navigateBack() {
        super.navigateBack()
        // This reports result_back after the base navigation runs, the same event BackPressHandler
        // logs for a system back press.
        StatisticReporter.reportAbTest(
            StatisticParams(
                position = "3",
                key = "result_back"
            )
        )
    }

    companion object {
        const val BANNER_RESULT_TAG = "_resultout"
        const val ASSET_PATH = "assets://pic_score.pag"
    }
}
