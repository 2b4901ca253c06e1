/*
 * Shows the basic skin-analysis result screen for the one image path passed in the "imgPath"
 * argument. A PAG loading animation plays over the image until its end or repeat callbacks swap
 * the loading group for the result list. Results arrive from the activity-scoped
 * FaceAnalyseResultViewModel and from a database observer keyed by the image path, and new major
 * results are serialized and written back to that record. Loading the major analysis is gated
 * behind a rewarded ad when one is available. onCreateView must run before any other method here,
 * because binding and viewModel are lateinit and are assigned only there.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.databinding.FragmentAnalyseSkinGuideBasicsBinding
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.ads.FullScreenContentCallback
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener

class SkinBasicsGuideFragment : Fragment() {
    var isAdLoaded: Boolean = false
    private lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding
    private lateinit var viewModel: FaceAnalyseResultViewModel
    /**
     * Read from the arguments once, on first access, and then cached for the fragment's lifetime;
     * a missing argument falls back to an empty string.
     */
    private val imagePath: String by lazy { arguments?.getString("imgPath") ?: "" }
    private var loadJob: Job? = null
    /**
     * Holds the collector of the major-result flow so that loadMajorData can cancel it before
     * starting another.
     */
    private var imageJob: Job? = null
    private var animJob: Job? = null
    private var resultJob: Job? = null
    /**
     * Holds the database observer started by loadOldUserData, so that a repeat call cancels it and
     * a finished load can cancel itself.
     */
    private var loadJob2: Job? = null
    /**
     * The cached inflated view; keeping it across view recreation is what lets the binding,
     * adapter and PAGView be reused.
     */
    private var rootView: View? = null
    /**
     * Because the same PAGView is reused with the cached root, this guard keeps the animation
     * listener from being added a second time on each onViewCreated.
     */
    private var pagListenerAdded = false
    private var enabled = true
    var eyeUnlocked = false
    var basicsLoading = false
    var majorAnalysisStarted = false
    var basicsAnalysisStarted = false
    var hidden = false
    /**
     * Read in onViewCreated before the other flags are reset, so a recreated view reopens the
     * old-user load dialog.
     */
    var dialogShown = false
    var adShowing = false
    var dataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is cached and handed back when the view is recreated, so the binding
        // and list state survive; on that path the back handler is registered again for the new view.
        if (rootView != null) {
            // Scoped to the activity, so this returns the same instance that sibling fragments and
            // earlier views of this fragment used.
            viewModel =
                ViewModelProvider(requireActivity()).get(FaceAnalyseResultViewModel::class.java)
            setupBackHandler()
            return rootView
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = FragmentAnalyseSkinGuideBasicsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(FaceAnalyseResultViewModel::class.java)
        setupBackHandler()
        return binding.root.also { rootView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialogShown) {
            showOldUserLoadDialog()
        }
        if (!pagListenerAdded) binding.pagImageView.addPAGListener(object : PAGViewListener {
            override fun onAnimationStart(p0: PAGView?) {}

            // A finished animation always reveals the list and hides the loading group.
            override fun onAnimationEnd(p0: PAGView?) {
                hidden = false
                binding.group.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(p0: PAGView?) {}

            override fun onAnimationRepeat(p0: PAGView?) {
                // Counts repeats on the fragment instance. The equality check means the reveal
                // fires only on the repeat that takes the count from 1 to 2: with the first repeat
                // nothing happens, with the second it swaps if currentUnlockOpen is set, and with
                // a third or later it never matches again.
                finishCount++
                if (finishCount == 2 && currentUnlockOpen) {
                    hidden = false
                    binding.group.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationUpdate(p0: PAGView?) {
            }

        })
        pagListenerAdded = true
        // Glide.with(this) binds the request to this fragment's lifecycle; dontAnimate skips the
        // crossfade when the image lands.
        Glide.with(this).load(imagePath).dontAnimate().into(binding.image);
        // The flags are reset on every view creation, after the dialogShown check above has
        // already used its value.
        eyeUnlocked = false
        basicsAnalysisStarted = false
        basicsLoading = false
        majorAnalysisStarted = false
        hidden = false
        // Playing starts the loading state; the listener above is what later hides it.
        binding.pagImageView.play()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            // Uses the second entry of the result page list as the title, falling back to the
            // fixed text when the list has fewer than two entries, for example a list of size 1.
            it.title =
                ResultPagerManager.getResultPageDataList().getOrElse(1) { "Skin Basics" }
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The same page name is used in onStart and onStop, so the analytics start and end calls
        // pair up.
        MobclickAgent.onPageStart("基础分析")
        mEventAction = analyse_f
    }

    override fun onStop() {
        super.onStop()
        MobclickAgent.onPageEnd("基础分析")
    }

    override fun onDestroyView() {
        enabled = false
        super.onDestroyView()
    }

    private fun setupBackHandler() {
        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // With more than one entry on the parent manager's back stack it pops one entry;
                // otherwise it finishes the whole activity with the hold and fade-out animations.
                // requireParentFragment throws when this fragment is not nested in another
                // fragment.
                override fun handleOnBackPressed() {
                    if (parentFragmentManager.backStackEntryCount > 1) {
                        parentFragmentManager.popBackStack()
                    } else {
                        requireParentFragment().requireActivity()
                            .overridePendingTransition(R.anim.anim_hold, R.anim.anim_exit_alpha)
                        requireActivity().finish()
                    }
                }
            })
    }

    private fun openReportDialog(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The clicked row is refreshed first; the dialog is then shown on the parent fragment's
        // manager, so it belongs to the parent and not to this fragment's child manager.
        adapter.notifyItemChanged(position)
        requireParentFragment().parentFragmentManager.let {
            SkinReportDialog().show(it, "SkinReportDialog")
        }
    }

    /**
     * Bound to the tvSpotSeeVideo click in setupMajorAdapter.
     */
    fun openSkinStyleGuide(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        basicsAnalysisStarted = true
        adapter.notifyItemChanged(position)
        // When an ad is returned, the major load waits until the ad is dismissed and runs only if
        // the reward was earned, so closing the ad early loads nothing. When no ad is returned,
        // the load starts at once.
        val rewardedAd = maturaAdController.showAd()
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    if (maturaAdController.earnedReward) {
                        lifecycleScope.launch {
                            // loadMajorData only launches coroutines and returns, so the event
                            // below is logged before any result arrives.
                            loadMajorData(imagePath)
                            AnimalFaceApp.instance!!.categorylogEvent(
                                "c1024",
                                "分析筛选",
                                "核心指标完成"
                            )
                        }
                    }
                    super.onAdDismissedFullScreenContent()
                }
            })
        } else {
            lifecycleScope.launch {
                loadMajorData(imagePath)
                AnimalFaceApp.instance!!.categorylogEvent("c1024", "分析筛选", "核心指标完成")
            }
        }
    }

    private fun loadMajorData(imgPath: String) {
        // Puts the screen back into its loading state: message shown, list and retry hidden,
        // animation replayed and the scroll position reset to the top.
        binding.tvMessage.text = getString(R.string.pro_loading_text)
        binding.group.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.tvRetry.visibility = View.GONE
        binding.pagImageView.play()
        binding.scrollView.scrollTo(0, 0)
        // Cancels any earlier collector, so repeated unlocks do not leave several collectors each
        // updating the adapter and the database.
        imageJob?.cancel()
        imageJob = lifecycleScope.launch {
            // Null emissions are ignored. Each non-null result hides the loading group, is saved
            // as JSON under imagePath, and refreshes the adapter, but only when the adapter is a
            // SkinBasicsMajorAdapter.
            viewModel.getSkinMajorFlow().collect { skin ->
                skin?.let { scoring ->
                    binding.group.visibility = View.GONE
                    val skinAnalysis = SkinAnalysis(imagePath,
                        JsonUtils.encodeToString(SkinResultInfo.serializer(), scoring.generateSkinResultInfo(imagePath)))
                    // The database write runs in its own IO coroutine, so the main-thread
                    // collector is not blocked by it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        QDatabase.getInstance().getDao().updateSkinAnalysis(skinAnalysis)
                    }
                    binding.recyclerView.adapter?.let { adapter ->
                        if (adapter is SkinBasicsMajorAdapter) {
                            adapter.notifyLevel3Changed(skin)
                            adapter.notifyCurrentLevelChanged()
                        }
                    }
                }
            }
        }
        // lifecycleScope dispatches on Main.immediate, so the collector launched above reaches its
        // collect call before this request is issued.
        lifecycleScope.launch {
            viewModel.getSkinMajorAnalyse(imgPath)
        }
    }

    private fun loadOldUserData(position: Int, loadMajor: Boolean) {
        // The tag check keeps a second call from stacking another dialog and observer while one is
        // already showing.
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") == null) {
            val dialog = SkinLoadDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("imgPath", imagePath)
            }
            dialog.show(childFragmentManager, "SkinLoadDialogFragment")
            loadJob2?.cancel()
            loadJob2 = lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // withContext only wraps fetching the flow; flowOn moves the upstream query to
                    // IO while collect runs on the main thread.
                    QDatabase.getInstance().getDao().observeSkinAnalysis(imagePath)
                }.flowOn(Dispatchers.IO)
                    .collect { skinAnalysis: SkinAnalysis? ->
                        if (skinAnalysis != null) {
                            // A null record is skipped. With basics missing it goes to
                            // getSkinAnalysis; with basics present and major missing it goes to
                            // setupMajorAdapter; with both present it finishes the load.
                            if (skinAnalysis.basicsResult == null || skinAnalysis.majorResult == null) {
                                if (skinAnalysis.basicsResult == null) {
                                    getSkinAnalysis(position, dialog)
                                } else {
                                    setupMajorAdapter(position, dialog)
                                }
                            } else {
                                dialog.dismissAllowingStateLoss()
                                binding.originalGroup.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                setDynamicLayout(position, skinAnalysis)
                                MobclickAgent.onEvent(requireContext(), "result_page", hashMapOf("Skin_old_user_load_cache" to "true"))
                                delay(jobFinishDelayTime)
                                AnimalFaceApp.instance!!.categorylogEvent(
                                    "c1007",
                                    "allresult",
                                    "user_$version allresult finish"
                                )
                                AnimalFaceApp.instance!!.finishCount++
                                dismissLoadingIfReady(position)
                                // Cancels its own collection, so later database updates to the
                                // record do not run this finish path again.
                                loadJob2?.cancel()
                            }
                        }
                    }
            }
            // Runs in this order in one coroutine. A non-VIP call with loadMajor false sends only
            // the score request; a VIP call with loadMajor false adds the basics request;
            // loadMajor true sends all three.
            lifecycleScope.launch {
                val value = imagePath
                viewModel.getMaleAndFemaleScore(value, "beauty,gender")
                if (PrivilegeManager.isVipActive() || loadMajor) {
                    val value = imagePath
                    viewModel.getSkinBasicsAnalyse(value)
                }
                if (loadMajor) {
                    val value = imagePath
                    viewModel.getSkinMajorAnalyse(value)
                }
            }
        }
    }

    /**
     * The parameter named gender receives the position from loadOldUserData. This observer is not
     * stored in a job, so it is stopped only when lifecycleScope ends.
     */
    private fun getSkinAnalysis(gender: Int, dialog: SkinLoadDialogFragment) {
        lifecycleScope.launch {
            QDatabase.getInstance().getDao()
                .observeSkinAnalysis(imagePath).flowOn(Dispatchers.IO)
                .collect {
                    // A null record also takes the second branch, because it?.basicsResult is then
                    // null, so it requests the basics analysis.
                    if (it?.majorResult != null && it.basicsResult != null) {
                        startCollectResult(gender, it, dialog)
                    } else if (it?.basicsResult == null) {
                        val value = imagePath
                        viewModel.getSkinBasicsAnalyse(value)
                    } else {
                        val value = imagePath
                        viewModel.getMaleAndFemaleScore(value, "beauty,gender")
                    }
                }
        }
    }

    private fun setupMajorAdapter(position: Int, dialog: SkinLoadDialogFragment?) {
        dialog?.dismissAllowingStateLoss()
        binding.originalGroup.visibility = View.GONE
        // The adapter is given a single SkinAnalysis row for the current image, with every other
        // constructor field left empty.
        val skinAnalysis = SkinAnalysis(imagePath, "null", null, null, null, null, null)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        val adapter = SkinBasicsMajorAdapter(this, listOf(skinAnalysis), position)
        // Each call replaces the previous adapter and layout manager, and the click listeners
        // registered on the old adapter go with it.
        binding.recyclerView.adapter = adapter
        // Click handlers are routed by child view id; tvSpotSeeVideo leads to the ad-gated major
        // load and tvPoreSeeVideo to the report dialog.
        adapter.addOnItemChildClickListener(R.id.tvUnlock) { a, v, i -> openSkinStyleGuideThird(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.viewUpload) { a, v, i -> reportSkinClickAndOpenAgain(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.tvEyeSeeVideo) { a, v, i -> openSkinStyleGuideFourth(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.tvWrinkleSeeVideo) { a, v, i -> openSkinStyleGuideFifth(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.tvPoreSeeVideo) { a, v, i -> openReportDialog(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.tvSpotSeeVideo) { a, v, i -> openSkinStyleGuide(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.tvSkinSeeVideo) { a, v, i -> openSkinStyleGuideAgain(a, v, i) }
        adapter.addOnItemChildClickListener(R.id.viewDownload2) { a, v, i -> reportSkinClickAndOpen(a, v, i) }
    }

    /**
     * Incremented only by the PAG repeat callback and compared with 2 there; nothing here sets it
     * back to zero.
     */
    var finishCount = 0

    /**
     * Writes the UI flags to the saved-state bundle under the string keys below, so a recreated
     * fragment can read them back by the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("eyeUnlocked", eyeUnlocked)
        outState.putBoolean("basicsLoading", basicsAnalysisStarted)
        outState.putBoolean("majorAnalysisLoaded", majorAnalysisStarted)
        outState.putBoolean("basicsAnalysisStarted", basicsAnalysisStarted)
        outState.putBoolean("HIDEEN", hidden)
        outState.putBoolean("dialogShown", dialogShown)
        outState.putBoolean("adShowing", adShowing)
        outState.putBoolean("dataLoaded", dataLoaded)
    }

    private companion object
}
