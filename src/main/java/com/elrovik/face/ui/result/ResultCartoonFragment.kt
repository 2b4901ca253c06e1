/*
 * Shows a cartoon result screen with a result image loaded from a URL, a vertical list of styles,
 * a generation animation and a banner ad. onAttach hands the navigation arguments to the view
 * model. onViewScopeReady then collects six view-model flows, and each flow feeds one render
 * method. User actions (picking a style, saving, going back, opening the ranking) first send an
 * analytics event and then call into the view model or navigation. The back-press callback is
 * registered in onAttach and removed in onDetach.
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.databinding.FragmentResultCartoonBinding
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.ConfigResultEffect
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultCartoonViewModel
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import imagetransform.RoundedCornerTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remoteconfig.AdConfig

class ResultCartoonFragment : BaseFragment() {
    private val navArgs by navArgs<ResultCartoonFragmentArgs>()
    /**
     * Delegates straight to the navArgs delegate, so each read returns the same parsed arguments.
     */
    private val args: ResultCartoonFragmentArgs get() = navArgs
    private val viewModel by viewModels<ResultCartoonViewModel>()
    /**
     * Lazy, so the object is first created when onAttach registers it and the same instance is
     * later removed in onDetach. Passing true makes it intercept back presses, send the event and
     * then navigate up.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        scenario = "result_back",
                        result_type = "4",
                    )
                )
                findNavController().navigateUp()
            }
        }
    }
    private lateinit var binding: FragmentResultCartoonBinding
    private lateinit var styleListAdapter: StyleListAdapter

    /**
     * Each flow gets its own launch because collect suspends for as long as the flow keeps
     * emitting, so collecting two flows in one coroutine would block the second.
     */
    override fun onViewScopeReady(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect {
                showResultMessage(it.url)
            }
        }
        scope.launch {
            viewModel.effectsFlow.collect {
                submitStyles(it)
            }
        }
        scope.launch {
            viewModel.photoUri.collect {
                onImageUri(it)
            }
        }
        scope.launch {
            viewModel.challengeStatus.collect {
                showLoadStatus(it)
            }
        }
        scope.launch {
            // faceStatus drives the save loading and toasts, while saveStatus below drives the
            // generation animation.
            viewModel.faceStatus.collect {
                showSaveStatus(it)
            }
        }
        scope.launch {
            viewModel.saveStatus.collect {
                updateAnimation(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // binding is lateinit, so initViews and every render method must run only after this
        // assignment.
        binding = FragmentResultCartoonBinding.inflate(inflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view exists, so the view model already has its arguments when the flows
        // are collected.
        viewModel.initArgs(args)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun initViews() = with(binding) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                scenario = "result_show",
                result_type = "4",
            )
        )
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // Returns true for every menu item, so any click counts as handled even though only save
        // does anything.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.save) {
                saveResult()
            }
            true
        }
        // submitStyles writes into this adapter, so initViews must run before effectsFlow values
        // are collected.
        styleListAdapter = StyleListAdapter(
            StrokeDrawable(resources.getColor(R.color.cartoon)),
            onStyleSelected = { styleSelectedEffect ->
                selectStyle(styleSelectedEffect.effect.type)
            }
        )
        rvStyle.layoutManager = LinearLayoutManager(rvStyle.context, RecyclerView.VERTICAL, false)

        rvStyle.adapter = styleListAdapter
        // No item animator, so rebinding a row after a selection change is not animated.
        rvStyle.itemAnimator = null
        tvRankMore.setOnClickListener {
            openRanking()
        }
        btnChallenge.setOnClickListener {
            share()
        }
        rlPet.setOnClickListener {
            download()
        }
        // The animation is only set up here; it plays only when updateAnimation receives LOADING.
        pagGenerate.setPath("assets://pic_score.pag")
        pagGenerate.setRepeatCount(-1)
        showAdBanner()
    }

    fun openRanking() {
        // 排行榜按钮上报
        val type = args.rankType
        StatisticReporter.reportAbTest(
            StatisticParams(
                event_type = "2",
                scenario = "ranking_more",
                zoom = "1",
                result_type = type,
            )
        )
    }

    fun share() {
    }

    private fun download() {
    }

    private fun saveResult() {
        // 结果页下载头像上报
        StatisticReporter.reportAbTest(
            StatisticParams(
                big_event = "2",
                scenario = "result_click",
                result_type = "4",
            )
        )
        // The save runs in the view model, and its progress comes back through faceStatus to
        // showSaveStatus.
        viewModel.actionSave()
    }

    private fun selectStyle(type: String) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                big_event = "1",
                scenario = "result_click",
                result_type = "4",
            )
        )
        // The view model applies the style; this fragment only sees the outcome through the flows
        // it collects.
        viewModel.applyStyle(type)
    }

    override fun navigateBack() {
        // Navigation runs before the event is sent, the reverse of the order in the back-press
        // callback.
        super.navigateBack()
        StatisticReporter.reportAbTest(
            StatisticParams(
                scenario = "result_back",
                result_type = "4",
            )
        )
    }

    private fun showAdBanner() {
        BannerAd.show(
            requireActivity(),
            binding.adBanner.apply { tag = AdTag("_resultout") },
            465,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value,
            onStatus = {})
    }

    private fun onImageUri(uri: Uri) {
    }

    private fun showLoadStatus(status: LoadStatus) {
        // LOADING shows the loader, SUCCESS and ERROR dismiss it and show a toast, IDLE only
        // dismisses it, and any other value does nothing.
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

            LoadStatus.IDLE -> dismissLoading()
            else -> {

            }
        }
    }

    private fun updateAnimation(status: LoadStatus) {
        // Only LOADING and IDLE change the view. Any other status leaves the animation in its
        // current visibility and play state.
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

    private fun showResultMessage(url: String) {
        // Each new uiState emission starts a new Coil request. The corner radius is 20 dp
        // converted to pixels.
        binding.ivResult.load(url) {
            transformations(RoundedCornerTransformation(AppUtil.dpToPx(20F)))
        }
    }

    private fun showSaveStatus(status: LoadStatus) {
        // Same mapping as showLoadStatus, but with the save success and failure messages.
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

            LoadStatus.IDLE -> dismissLoading()
            else -> {

            }
        }
    }

    private fun submitStyles(list: List<ConfigResultEffect>) {
        // Replaces the adapter's items with the full list from each effectsFlow emission.
        styleListAdapter.setStyleItems(list)
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the same instance that onAttach registered, so it stops intercepting back
        // presses.
        backPressedCallback.remove()
    }
}
