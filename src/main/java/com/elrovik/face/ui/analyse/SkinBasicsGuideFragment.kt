/*
 * Shows the skin analysis report for the photo whose path arrives in the "imgPath" argument. It
 * runs inside a parent FaceAnalyseResultFragment and uses that parent's view model. At view
 * creation it reads the stored AnalyseResult on the IO dispatcher. With a face score, it observes
 * the photo's SkinAnalysis row and rebuilds a one-item list through loadData; without one, it
 * shows an empty state whose button starts an analysis. The load methods show a tagged
 * SkinLoadDialogFragment, collect view model flows through collector classes and then send the
 * requests. Pro buttons branch on PrivilegeManager into a direct pro analysis, a confirm dialog or
 * the purchase scene.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import coil.size.Scale
import com.animalface.camera.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.databinding.FragmentAnalyseSkinGuideBasicsBinding
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.startProgressAnimation
import com.elrovik.face.utils.startNumberDanceAnimation
import com.google.gson.Gson
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tasks.AdConfig

/**
 * Its coroutines run in the fragment's lifecycleScope, which outlives the view, so onDestroyView
 * cancels the stored jobs and drops every reference tied to the inflated view stubs.
 */
class SkinBasicsGuideFragment : Fragment() {

    /**
     * Assigned in onCreateView and never cleared, so reading it before onCreateView throws, and
     * after onDestroyView it still points at the old view hierarchy.
     */
    internal lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding

    /**
     * Holds the coroutine that reads the AnalyseResult in onViewCreated; it is cancelled with the
     * view.
     */
    private var loadJob: Job? = null
    /**
     * Holds the database observation started by showSkinResult; each call cancels the previous
     * one, so only one observer updates the list at a time.
     */
    private var resultJob: Job? = null

    /**
     * Read once on first access; a missing argument gives an empty string, which loadMajorData
     * treats as nothing to request, while the other load methods still pass it to the view model.
     */
    internal val imagePath by lazy {
        arguments?.getString("imgPath") ?: ""
    }

    /**
     * Binding of the basic score stub; it stays null until showScoreView inflates the stub, and
     * bindScoreResult's ?.apply does nothing while it is null.
     */
    private var scoreBinding: ViewstubSkinScoreBinding? = null
    /**
     * Binding of the pro score stub, under the same null rule as scoreBinding; both are reset in
     * onDestroyView.
     */
    private var majorScoreBinding: ViewstubSkinMajorScoreBinding? = null

    var fromHistory = false
    var isAdLoaded = false
    var dataLoaded = false
    private var adLoaded = false

    /**
     * Taken from the parent fragment in onViewCreated, so every load method needs onViewCreated to
     * have run first.
     */
    internal lateinit var viewModel: FaceAnalyseResultViewModel

    /**
     * Root of the inflated basic score stub; a non-null value stops showScoreView from inflating
     * that stub again.
     */
    private var rootView: View? = null
    /**
     * Root of the inflated pro score stub, guarded the same way as rootView.
     */
    private var majorScoreView: View? = null


    /**
     * Collector of skinMajorF started by loadMajorData; each call replaces it so results are not
     * handled twice.
     */
    private var imageJob: Job? = null
    /**
     * Collector slot used by loadBasicsData for its combined face and basics flows.
     */
    private var animJob: Job? = null
    /**
     * Collector slot shared by loadBasicMajorData and loadOldUserData, so starting either cancels
     * a collector the other left running.
     */
    private var loadJob2: Job? = null
    var scoreShown = false

    var animationPlayed = false
    var reloaded = false
    var basicsUnlocked = false
    var majorUnlocked = false
    var basicsShown = false
    var majorShown = false
    var guideShown = false
    var tipShown = false

    private var animatorSet: AnimatorSet? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentAnalyseSkinGuideBasicsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Each cancel stops work that would otherwise keep writing into the destroyed binding until
     * the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        dialog?.dismiss()
        animJob?.cancel()
        resultJob?.cancel()
        loadJob2?.cancel()
        animatorSet?.cancel()
        // Removes the score animation listener in case it never saw the first row become visible;
        // removing an already removed listener is harmless.
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(scoreLayoutListener)
        // Clearing the stub roots and bindings lets a recreated view inflate its own stubs,
        // because the new binding brings fresh ViewStubs with parents.
        rootView = null
        scoreBinding = null
        majorScoreView = null
        majorScoreBinding = null
    }

    /**
     * Sets up the view model, starts the record read and then checks whether a purchase just
     * returned here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the parent to be a FaceAnalyseResultFragment; any other parent throws a
        // ClassCastException here.
        viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
        // The read runs on IO and the rest of the block resumes on the main thread, where it is
        // allowed to touch the views.
        loadJob = lifecycleScope.launch {
            analyseResult = withContext(Dispatchers.IO) {
                loadAnalyseResult(this@SkinBasicsGuideFragment)
            }
            // A face score means an analysis exists, so the stored report is shown; a null gender
            // falls back to 1.
            if (analyseResult?.faceScore != null) {
                showSkinResult(analyseResult?.gender ?: 1)
            } else {
                // Empty state: the start view becomes visible and the placeholder animation loops.
                binding.originalGroup.visibility = View.VISIBLE
                binding.pagOriginalImageView.path = "assets://quiz_beauty_empty.pag"
                binding.pagOriginalImageView.repeatCount = -1
                binding.pagOriginalImageView.play()
                // Posting delays the resize until the view is attached and laid out; on a 2400 px
                // tall screen the height becomes 1200.
                binding.pagOriginalImageView.post{
                    val params = binding.originalView.layoutParams
                    params.height = (AppUtil.getScreenHeight() * 0.5).toInt()
                    binding.originalView.layoutParams = params
                }
                // The start button and the parent's unlock callback both lead into a fresh
                // analysis of this photo.
                binding.tvStartAnalyse.setOnClickListener(SkinTipClickListener(this@SkinBasicsGuideFragment))
                (parentFragment as FaceAnalyseResultFragment).setUnlockCallback(createGenderRefreshAction(this@SkinBasicsGuideFragment))
            }

            // A VIP with a face score but no skin score gets the basics analysis one second later
            // through reloadContent; postDelayed runs it on the main thread.
            if (PrivilegeManager.isVipActive() && analyseResult?.skinScore == null && analyseResult?.faceScore != null) {
                binding.scrollView.postDelayed({
                    reloadContent()
                }, 1000)
            }
        }

        // Reads the purchase product id that MainActivity keeps for this navigation; a null value
        // means no purchase needs handling.
        val purchasedId = (activity as MainActivity).consumeNavArg<String>("PURCHASED_PRODUCTID_KEY")
        if (purchasedId != null) {
            // Any id containing the skinpro text loads basics and pro data; any other non-empty id
            // loads basics only. For example, a missing face score on the skinpro path calls
            // loadOldUserData with loadMajor true.
            if (purchasedId.contains("animalface.skinpro")) {
                if (analyseResult?.faceScore == null) {
                    loadOldUserData(analyseResult?.gender ?: 1, true)
                } else {
                    // With a face score already present, both the basics and the pro analyses are
                    // requested together.
                    loadBasicMajorData()
                }
            } else if (purchasedId.isNotEmpty()) {
                // A non-skinpro purchase without a face score starts the old-user path, which
                // requests basics only when the user is VIP.
                if (analyseResult?.faceScore == null) {
                    loadOldUserData(analyseResult?.gender ?: 1)
                } else {
                    loadBasicsData()
                }
            }
        }
    }

    /**
     * Shows an interstitial through InterstitialAds with the ad config string read from the
     * AdConfig task.
     */
    fun checkInterstitialAds() {
        // Sets the source tag that InterstitialAds uses for this show request.
        InterstitialAds.setAdSource("4")
        InterstitialAds.show(
            requireActivity(),
            474,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").getString(),
            (parentFragment as FaceAnalyseResultFragment).adContainer.apply {
                // Tags the parent's ad container with the result tag before handing it to the ad
                // call.
                tag = AdTag("_result")
            },
            false,
            object : AdManager.AdLoadDataListener() {
                // Every outcome that ends without a visible ad, and the close of a shown ad, asks
                // the parent to reload its data so the result screen continues.
                override fun onAdLoadFail(sdkParam: AdSdkParam?, code: Int, msg: String?) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdLoadFail")
                    (parentFragment as FaceAnalyseResultFragment).reloadData()
                }
            },
            object : AdData.LoggingAdEventListener() {
                // Skips and clicks are only logged and do not trigger a reload.
                override fun onAdSkip2(adData: AdData) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdSkip")
                }

                // Closing the ad is the normal path back to the result, so the parent reloads
                // here.
                override fun onAdClosed2(adData: AdData?) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdClosed")
                    (parentFragment as FaceAnalyseResultFragment).reloadData()
                }

                override fun onAdClicked2(adData: AdData) {
                }

                // A failed show is handled like a failed load, with a reload on the parent.
                override fun onAdShowFail2(adData: AdData?) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdShowFail")
                    (parentFragment as FaceAnalyseResultFragment).reloadData()
                }

                override fun onEarnedReward2(adData: AdData) {
                }

                override fun onAdShowed2(adData: AdData) {
                }
            },
        ) { state ->
            // 1001: ads are disabled
            if (state == 1001) {
                // The disabled state reaches the result through the same reload as the failure
                // callbacks.
                AppLog.logDebug("FaceAnimalFragment", "ad STATE_DISABLE")
                (parentFragment as FaceAnalyseResultFragment).reloadData()
            }
        }
    }

    private var dialog : PagLoadingDialog? = null

    /**
     * Opens SkinAnalyseDialogFragment for one detail section, passing the photo path, the parsed
     * pro report and the section position.
     */
    private fun showSkinAnalyseDialog(
        adapter: SkinBasicsMajorAdapter,
        position: Int
    ) {
        // Always reads the first adapter item, since the adapter holds a single analysis; the
        // position argument only selects the section shown in the dialog.
        val reportJson = adapter.getItem(0)?.proJson?.let {
            AesStringCodec.decryptToString(it)
        }?.let {
            // A JSON parse failure is printed and yields null, so no dialog opens for a broken
            // report.
            try {
                Gson().fromJson(it, FacePlusPlusProResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The dialog opens only when a pro report exists and parses, so taps on these sections do
        // nothing for basic-only results.
        reportJson?.let {
            SkinAnalyseDialogFragment.show(childFragmentManager, imagePath, reportJson, position)
        }
    }

    /**
     * Reports the click, inflates the score stub that matches the analysis once and then fills it.
     */
    private fun showScoreView(analysis: SkinAnalysis) {
        StatisticReporter.reportAbTest(
            StatisticParams(entrance = "2", operation = "skin_report_click")
        )
        val proResultJson = analysis.proJson
        // Only a non-null, non-empty proJson selects the pro view, so an empty string still gets
        // the basic score view.
        val isProScore = proResultJson != null && proResultJson.isNotEmpty()
        if (isProScore) {
            // A ViewStub loses its parent after inflate and would throw if inflated twice, so both
            // the parent check and the null root guard against a second inflation.
            if (binding.viewStubSkinMajorScore.parent != null && majorScoreView == null) {
                majorScoreView = binding.viewStubSkinMajorScore.inflate()
                majorScoreView?.let {
                    majorScoreBinding = ViewstubSkinMajorScoreBinding.bind(it)
                }
            }
        } else {
            if (binding.viewStubSkinScore.parent != null && rootView == null) {
                rootView = binding.viewStubSkinScore.inflate()
                rootView?.let {
                    scoreBinding = ViewstubSkinScoreBinding.bind(it)
                }
            }
        }
        // Runs on every click, so an already inflated view is rebound with the current analysis
        // rather than inflated again.
        bindScoreResult(analysis)
    }


    /**
     * Set by loadData; scoreLayoutListener and the section dialogs read it, and both are only
     * reachable after loadData has assigned it.
     */
    private lateinit var skinBasicsMajorAdapter: SkinBasicsMajorAdapter

    private var loaded = false
    private var clicked = false
    private var majorAnalysisStarted = false
    private var basicsAnalysisStarted = false

    /**
     * Chooses in onScrolled whether the last or the first visible position is recorded.
     */
    private var isFirstLoad = true


    /**
     * Set by the initial read in onViewCreated and again by onLoadComplete; its faceScore,
     * skinScore and gender drive which state and which loads are chosen.
     */
    internal var analyseResult: AnalyseResult? = null


    private var scoreView: View? = null

    // Major Score View相关


    // Animates the score of the first card once its text and progress bar are visible, then unregisters itself
    private val scoreLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass until both views of the first row are on screen; until the
        // first row is laid out, findViewByPosition returns null and the check fails.
        override fun onGlobalLayout() {
            val firstItemView = binding.recyclerView.layoutManager?.findViewByPosition(0)
            val tvSkinTotalScore = firstItemView?.findViewById<AppCompatTextView>(R.id.tvSkinTotalScore)
            val scoreProgressBar = firstItemView?.findViewById<ProgressBar>(R.id.scoreProgressBar)
            // getLocalVisibleRect is true when any part of the view is visible, so a partly shown
            // score already starts the animation.
            val scoreVisible = tvSkinTotalScore?.getLocalVisibleRect(Rect())
            val progressVisible = scoreProgressBar?.getLocalVisibleRect(Rect())
            if (scoreVisible == true && progressVisible == true) {
                // Counts up to the first item's skin score over 500 ms, starting from 0 when the
                // score is null.
                tvSkinTotalScore.startNumberDanceAnimation(
                    skinBasicsMajorAdapter.getItem(0)?.skinScore ?: 0,
                    500L
                )
                // The bar animates to the lead value converted with toInt, so any fraction is
                // dropped; a null lead gives 0.
                scoreProgressBar.startProgressAnimation(
                    skinBasicsMajorAdapter.getItem(0)?.lead?.toInt() ?: 0,
                    500L
                )
                // Unregistering makes the animation play once per registration even though layouts
                // keep happening.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * Requests the pro analysis for the given path, which shadows the imagePath field.
     */
    private fun loadMajorData(imagePath: String) {
        // The list is hidden and the overlay shown before any branch, so every path starts from
        // the loading state.
        // The pro response hides the loading state and consumes one pro count (MajorDataCollector).
        imageJob?.cancel()
        imageJob = lifecycleScope.launch {
            viewModel.skinMajorF.collect(MajorDataCollector(this@SkinBasicsGuideFragment))
        }
        // A separate coroutine so the UI switch and request do not wait on the collector, which
        // never completes while the flow stays open.
        lifecycleScope.launch {
            binding.recyclerView.isVisible = false
            binding.group.isVisible = true
            when {
                // With an empty path the loading message is shown but no request is sent, so the
                // overlay stays until another load replaces it.
                TextUtils.isEmpty(imagePath) -> {
                    binding.tvMessage.isVisible = true
                    binding.group.isVisible =
                        true
                    binding.tvMessage.text =
                        getString(R.string.analyzing_skin)

                }

                PrivilegeManager.isProSkinApiUnlimited() && PrivilegeManager.getProSkinApiCount() <= 0 -> {//pro专属分析
                    binding.tvMessage.isVisible = true
                    binding.group.isVisible =
                        true
                    binding.tvMessage.text =
                        getString(R.string.analyzing_skin)
                    // The response reaches the screen only through the skinMajorF collector
                    // started above.
                    viewModel.getSkinMajorAnalyse(imagePath)
                }

                else -> {//全面分析皮肤
                    binding.tvMessage.isVisible = true
                    binding.group.isVisible =
                        true
                    binding.tvMessage.text =
                        getString(R.string.analyzing_skin)
                    // Same request as the branch above; the result handling lives in
                    // MajorDataCollector.
                    viewModel.getSkinMajorAnalyse(imagePath)
                }
            }
        }
    }

    /**
     * Wired to tvSensitivitySuggest in loadData. Unlimited pro users start the analysis at once,
     * users with remaining counts confirm in MajorDialogFragment first, and everyone else goes to
     * the purchase scene.
     */
    private fun onProButtonClick(
        skinAnalysis: SkinAnalysis,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        reportAbTest(operationCode = "skin_pro_button_click", tab = "2")
        // Unlimited is checked before the count, so an unlimited user with a positive count never
        // sees the confirm dialog.
        if (PrivilegeManager.isProSkinApiUnlimited()) loadMajorData(skinAnalysis.imgPath)
        else if (PrivilegeManager.getProSkinApiCount() > 0) {
            reportAbTest(operationCode = "skin_pro_expend_show", tab = "2")
            // The lambda passed here starts loadMajorData for the item's own image path, not the
            // fragment's imagePath.
            MajorDialogFragment.show(
                childFragmentManager,
                "2"
            ) { loadMajorData(skinAnalysis.imgPath) }
        } else openProPurchase()
    }

    /**
     * Wired to tvPigmentationSuggest; same three-way choice and reports as onProButtonClick, with
     * tab "2".
     */
    private fun onProButtonClickAgain(
        skinAnalysis: SkinAnalysis,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        reportAbTest(operationCode = "skin_pro_button_click", tab = "2")
        if (PrivilegeManager.isProSkinApiUnlimited()) loadMajorData(skinAnalysis.imgPath)
        else if (PrivilegeManager.getProSkinApiCount() > 0) {
            reportAbTest(operationCode = "skin_pro_expend_show", tab = "2")
            MajorDialogFragment.show(
                childFragmentManager,
                "2"
            ) { loadMajorData(skinAnalysis.imgPath) }
        } else openProPurchase()
    }

    /**
     * Wired to tvWrinkleSuggest; same behaviour as onProButtonClick, with tab "2".
     */
    private fun onProButtonClickThird(
        skinAnalysis: SkinAnalysis,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        reportAbTest(operationCode = "skin_pro_button_click", tab = "2")
        if (PrivilegeManager.isProSkinApiUnlimited()) loadMajorData(skinAnalysis.imgPath)
        else if (PrivilegeManager.getProSkinApiCount() > 0) {
            reportAbTest(operationCode = "skin_pro_expend_show", tab = "2")
            MajorDialogFragment.show(
                childFragmentManager,
                "2"
            ) { loadMajorData(skinAnalysis.imgPath) }
        } else openProPurchase()
    }

    /**
     * Opens the purchase scene with the photo path and tab "2"; the three handlers above end here
     * when no pro count is left.
     */
    private fun openProPurchase() {
        (requireActivity() as MainActivity).navigateSubScene(
            "32",
            lifecycleScope,
            lifecycle,
            Bundle().apply {
                putString("style", "32")
                putString("img_head_path", imagePath)
                putString("tab", "2")
            }
        )
    }

    private fun openSkinReport() {
        (requireActivity() as MainActivity).navigateSubScene(
            "33",
            lifecycleScope,
            lifecycle,
            Bundle().apply {
                putString("style", "13")
                putString("img_head_path", imagePath)
            }
        )
    }

    private fun openSkinStyleGuide(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        openSkinReport()
    }

    /**
     * Sets the header placeholder to half the screen height, such as 1200 px on a 2400 px screen;
     * loadData calls it from a post so the view is laid out first.
     */
    private fun adjustHeaderHeight() {
        val layoutParams = binding.view.layoutParams
        layoutParams.height = (AppUtil.getScreenHeight() * 0.5).toInt()
        binding.view.layoutParams = layoutParams
    }

    private fun reportSkinClickAndOpen(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int,
    ) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                operationCode = "skin_report_click",
                entrance = "2"
            )
        )
        openSkinReport()
    }

    private fun openSkinStyleGuideThird(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        openSkinReport()
    }

    private fun reportSkinClickAndOpenAgain(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int,
    ) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                operationCode = "skin_report_click",
                entrance = "2"
            )
        )
        openSkinReport()
    }

    private fun openSkinStyleGuideFourth(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        openSkinReport()
    }

    private fun openSkinStyleGuideFifth(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        openSkinReport()
    }

    private fun openSkinStyleGuideAgain(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        openSkinReport()
    }

    /**
     * Reports an A/B event with a tab and no entrance, unlike the skin_report_click reports, which
     * set an entrance.
     */
    private fun reportAbTest(operationCode: String, tab: String) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                tab = tab,
                operationCode = operationCode,
            )
        )
    }
    private var job: Job? = null
    private var enabled = true


    // Always opens the analyse dialog for the fixed entry at position 5.
    private fun onSkinAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showSkinAnalyseDialog(skinBasicsMajorAdapter, 5)
    }

    /**
     * Wired to viewDownload in loadData; it only shows the score view for the given analysis.
     */
    private fun onSkinItemClick(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    /**
     * Wired to viewDownload2, with the same effect as onSkinItemClick.
     */
    private fun onSkinItemClick1A(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    /**
     * Wired to viewDownloadMajor; showScoreView picks the pro or basic stub from the analysis
     * itself.
     */
    private fun onSkinItemClick1B(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    /**
     * Wired to viewDownloadMajor2, with the same effect as the other download handlers.
     */
    private fun onSkinItemClick1C(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    /**
     * Wired to tvEyeSuggest. It has the same three-way choice as onProButtonClick, with the
     * purchase navigation written inline and tab "2" in both reports and the bundle.
     */
    private fun onProButtonClick2(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            // The when picks the first true branch, so unlimited access wins over a remaining
            // count.
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                // No pro quota left: send the user to the purchase style page.
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to viewProAnalysis; the only pro handler using tab "3", which appears in both reports,
     * the dialog and the purchase bundle.
     */
    private fun onProButtonClick3(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "3"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "3"))
                MajorDialogFragment.show(childFragmentManager, "3") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "3")
                })
            }
        }
    }

    /**
     * Wired to tvPoreSuggest; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2A(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to tvSpotSuggest; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2B(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to tvSkinTypeAgeBtn; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2C(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to tvSkinTypeBtn; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2D(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to tvAnalysisChart; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2E(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }

    /**
     * Wired to tvPercentageBtn; same flow as onProButtonClick2 with tab "2".
     */
    private fun onProButtonClick2F(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.navigateSubScene("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", imagePath)
                    putString("tab", "2")
                })
            }
        }
    }





    // Binds a skin analysis result to the major score view when a pro result exists,
    // otherwise to the basic score view.
    private fun bindScoreResult(skinAnalysis: SkinAnalysis) {
        // showScoreView inflates the stub of the same kind before calling here, so the matching
        // binding is set; if it is null, the whole branch does nothing.
        if (skinAnalysis.proJson?.isNotEmpty() == true) {
            majorScoreBinding?.apply {
                // Null when baseJson is null or fails to parse; every base check then takes its
                // "has" branch and adds 0 points.
                val baseResult =
                    skinAnalysis.baseJson?.let { AesStringCodec.decryptToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusBaseResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                // The pro report parsed from the same proJson that chose this branch; a parse
                // failure makes every pro check score 0.
                val proResult =
                    skinAnalysis.proJson?.let { AesStringCodec.decryptToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusProResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                ivHead.load(File(skinAnalysis.imgPath)) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                context?.let {
                    // Skipped when the fragment is detached, since context is then null.
                    Glide.with(it).load(File(skinAnalysis.imgPath)).circleCrop()
                        .into(SkinMajorScoreTarget(this, this@SkinBasicsGuideFragment, ivHead))
                }
                // The lead is written as "<lead>%" into skin_score_desc; a null lead prints as
                // null.
                tvLeadDetail.text = getString(R.string.skin_score_desc, "${skinAnalysis.lead}%")
                tvTotalScoreTip.text = "${skinAnalysis.skinScore}"
                // The progress bar takes the lead converted with toInt, or 0 when missing.
                faceProgressDetail.progress = skinAnalysis.lead?.toInt() ?: 0

                // Values outside 0 to 2, or a missing report, fall back to the eyelids_0 text; the
                // right eye below uses the same mapping.
                tvParallel.text = when(baseResult?.left_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }


                tvFanShaped.text = when(baseResult?.right_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }




                // The eye section gives 11 points for each of two absent traits, so it ranges over
                // 0, 11 and 22; a pouch value of 0 with a dark circle value of 1 gives 11.
                var eyeScore = 0
                // A value of exactly 0 counts as absent; any other value or null shows the "has"
                // text, "+0" and the grey colour.
                val eyeBagStatus = if (proResult?.eye_pouch?.value == 0) {
                    eyeScore += 11
                    tvEyeBagStatus.text = getString(R.string.no_eyes_pouch)
                    tvEyeBagScore.text = "+11"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvEyeBagStatus.text = getString(R.string.has_eyes_pouch)
                    tvEyeBagScore.text = "+0"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                // Same 11-point rule for dark circles, read from the pro report in this branch.
                val darkRingStatus = if (proResult?.dark_circle?.value == 0) {
                    eyeScore += 11
                    tvBlackEyeStatus.text = getString(R.string.no_eyes_circle)
                    tvBlackEyeScore.text = "+11"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvBlackEyeStatus.text = getString(R.string.has_eyes_circle)
                    tvBlackEyeScore.text = "+0"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // The pouch severity rows are hidden when there is no pouch and shown otherwise,
                // so their text below only matters in the second case.
                if(proResult?.eye_pouch?.value == 0){
                    tvPouchDegree.isGone = true
                    tvPouchDegreeStatus.isGone = true
                }else{
                    tvPouchDegree.isVisible = true
                    tvPouchDegreeStatus.isVisible = true
                }

                // Severity 0 to 2 maps to its own text; anything else shows the severity 0 text.
                tvPouchDegreeStatus.text = when(proResult?.eye_pouch_severity?.value){
                    0 -> AppUtil.getStringResource(R.string.eye_pouch_severity_0)
                    1 -> AppUtil.getStringResource(R.string.eye_pouch_severity_1)
                    2 -> AppUtil.getStringResource(R.string.eye_pouch_severity_2)
                    else -> {
                        AppUtil.getStringResource(R.string.eye_pouch_severity_0)
                    }
                }


                // The dark circle type rows are hidden under the same rule as the pouch rows.
                if(proResult?.dark_circle?.value == 0){
                    tvDarkType.isGone = true
                    tvDarkTypeStatus.isGone = true
                }else{
                    tvDarkType.isVisible = true
                    tvDarkTypeStatus.isVisible = true
                }

                // Types 0 to 3 map to their own texts and anything else shows type 0, though a
                // value of 0 is hidden by the rows above.
                tvDarkTypeStatus.text = when(proResult?.dark_circle?.value){
                    0 -> AppUtil.getStringResource(R.string.dark_circle_0)
                    1 -> AppUtil.getStringResource(R.string.dark_circle_1)
                    2 -> AppUtil.getStringResource(R.string.dark_circle_2)
                    3 -> AppUtil.getStringResource(R.string.dark_circle_3)
                    else -> {
                        AppUtil.getStringResource(R.string.dark_circle_0)
                    }
                }

                // Shows the eye subtotal computed above, 0 to 22.
                tvEyeScore.text = "$eyeScore"

                // Five wrinkle traits give 6 points each when absent, so this total ranges from 0
                // to 30; the pro layout uses different view ids from the basic layout for the same
                // traits.
                var wrinkleScore = 0
                val wrinkleHeaderStatus = if (proResult?.forehead_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus10.text = getString(R.string.no_wrinkle_forehead)
                    tvWrinkleScore2.text = "+6"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus10.text = getString(R.string.has_wrinkle_forehead)
                    tvWrinkleScore2.text = "+0"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val fishtailStatus = if (proResult?.crows_feet?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus3.text = getString(R.string.no_crows_feet)
                    tvWrinkleScore5.text = "+6"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus3.text = getString(R.string.has_crows_feet)
                    tvWrinkleScore5.text = "+0"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                           ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val thinTextStatus = if (proResult?.eye_finelines?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus4.text = getString(R.string.no_eye_finelines)
                    tvWrinkleScore6.text = "+6"
                    context?.let {
                        tvWrinkleScore6.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus4.text = getString(R.string.has_eye_finelines)
                    tvWrinkleScore6.text = "+0"
                    context?.let {
                        tvWrinkleScore6.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val marrowlineStatus = if (proResult?.glabella_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus5.text = getString(R.string.no_glabella)
                    tvWrinkleScore7.text = "+6"
                    context?.let {
                        tvWrinkleScore7.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus5.text = getString(R.string.has_glabella)
                    tvWrinkleScore7.text = "+0"
                    context?.let {
                        tvWrinkleScore7.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val nasolabialStatus = if (proResult?.nasolabial_fold?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus6.text = getString(R.string.no_nasolabial)
                    tvWrinkleScore8.text = "+6"
                    context?.let {
                        tvWrinkleScore8.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus6.text = getString(R.string.has_nasolabial)
                    tvWrinkleScore8.text = "+0"
                    context?.let {
                        tvWrinkleScore8.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // The fine line and wrinkle counts per region are passed to the item format string
                // as they come from the pro report.
                tvWrinkleStatus7.text =
                    context?.getString(R.string.item, proResult?.fine_line?.forehead_count)
                tvWrinkleStatus8.text =
                    context?.getString(R.string.item, proResult?.fine_line?.left_undereye_count)
                tvWrinkleStatus9.text =
                    context?.getString(R.string.item, proResult?.fine_line?.right_undereye_count)
                tvWrinkleSuggest2.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.forehead_count)
                tvWrinkleStatus11.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.left_undereye_count)
                tvWrinkleStatus2.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.right_undereye_count)

                // In the pro layout the wrinkle subtotal goes into tvSpotTotalScore; the basic
                // layout uses tvWrinkleTotalScore.
                tvSpotTotalScore.text = "$wrinkleScore"

                // Four pore regions give 6 points each when clean, for 0 to 24; forehead clean and
                // both cheeks enlarged gives 6.
                var poreScore = 0
                val poreStatus1 = if (proResult?.pores_forehead?.value == 0) {
                    poreScore += 6
                    tvPoreStatus1.text = getString(R.string.no_pores)
                    tvPoreScore1.text = "+6"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus1.text = getString(R.string.has_pores)
                    tvPoreScore1.text = "+0"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus2 = if (proResult?.pores_left_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus2.text = getString(R.string.no_pores)
                    tvPoreScore2.text = "+6"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus2.text = getString(R.string.has_pores)
                    tvPoreScore2.text = "+0"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val poreStatus3 = if (proResult?.pores_right_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus3.text = getString(R.string.no_pores)
                    tvPoreScore3.text = "+6"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus3.text = getString(R.string.has_pores)
                    tvPoreScore3.text = "+0"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus4 = if (proResult?.pores_jaw?.value == 0) {
                    poreScore += 6
                    tvPoreStatus4.text = getString(R.string.no_pores)
                    tvPoreScore4.text = "+6"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus4.text = getString(R.string.has_pores)
                    tvPoreScore4.text = "+0"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // Enlarged pore counts for forehead, both cheeks and chin fill the detail rows.
                tvPoreStatus5.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.forehead_count)
                tvPoreStatus6.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.left_cheek_count)
                tvPoreStatus7.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.right_cheek_count)
                tvPoreStatus8.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.chin_count)
                tvPoreTotalScore.text = "$poreScore"


                // Even in the pro branch the four spot checks read the base report, so a missing
                // baseJson scores 0 here whatever the pro report says; the range is 0 to 24.
                var spotScore = 0
                val pointedPoreStatus1 = if (baseResult?.blackhead?.value == 0) {
                    spotScore += 6
                    tvSpotStatus1.text = getString(R.string.no_blackhead)
                    tvSpotScore1.text = "+6"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus1.text = getString(R.string.has_blackhead)
                    tvSpotScore1.text = "+0"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val pointedPoreStatus2 = if (baseResult?.acne?.value == 0) {
                    spotScore += 6
                    tvSpotStatus2.text = getString(R.string.no_acne)
                    tvSpotScore2.text = "+6"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus2.text = getString(R.string.has_acne)
                    tvSpotScore2.text = "+0"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val pointedPoreStatus3 = if (baseResult?.mole?.value == 0) {
                    spotScore += 6
                    tvSpotStatus3.text = getString(R.string.no_mole)
                    tvSpotScore3.text = "+6"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus3.text = getString(R.string.has_mole)
                    tvSpotScore3.text = "+0"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus4 = if (baseResult?.skin_spot?.value == 0) {
                    spotScore += 6
                    tvSpotStatus4.text = getString(R.string.no_brown_spot)
                    tvSpotScore4.text = "+6"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus4.text = getString(R.string.has_brown_spot)
                    tvSpotScore4.text = "+0"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // The blackhead count and the sizes of the rectangle lists give the counts; a
                // missing list passes null to the format string.
                tvSpotStatus5.text =
                    context?.getString(R.string.item, proResult?.blackhead_count)
                tvSpotStatus6.text =
                    context?.getString(R.string.item, proResult?.brown_spot?.rectangle?.size)
                tvSpotStatus7.text =
                    context?.getString(R.string.item, proResult?.mole?.rectangle?.size)
                tvSpotStatus8.text =
                    context?.getString(R.string.item, proResult?.acne?.rectangle?.size)
                tvSpotStatus9.text =
                    context?.getString(R.string.item, proResult?.closed_comedones?.rectangle?.size)
                // tvTitle carries the spot sum held in spotScore.
                tvTitle.text = "$spotScore"



                tvSkinTypeAgeBtnMajor.text = ""
                // Skin types 0 to 3 map to their texts and anything else shows type 0.
                tvSkinTypeBtnMajor.text = when (proResult?.skin_type?.skin_type) {
                    0 -> AppUtil.getStringResource(R.string.skin_type_0)
                    1 -> AppUtil.getStringResource(R.string.skin_type_1)
                    2 -> AppUtil.getStringResource(R.string.skin_type_2)
                    3 -> AppUtil.getStringResource(R.string.skin_type_3)
                    else -> AppUtil.getStringResource(R.string.skin_type_0)

                }
                // Each oily area value is multiplied by 100 before the percent sign is appended; a
                // missing value prints as null followed by the sign.
                tvPercentage1Area.text = "${proResult?.oily_intensity?.t_zone?.area?.times(100)}%"
                tvPercentage2Area.text = "${proResult?.oily_intensity?.left_cheek?.area?.times(100)}%"
                tvPercentage3Area.text = "${proResult?.oily_intensity?.right_cheek?.area?.times(100)}%"
                // The sensitivity intensity is shown unscaled, while the sensitivity area below is
                // multiplied by 100.
                tvSensitivityLevel.text = "${proResult?.sensitivity?.sensitivity_intensity}%"
                tvSensitivityArea.text = "${proResult?.sensitivity?.sensitivity_area?.times(100)}%"

                // Skintone values 0 to 4 map to their texts and anything else shows skintone 0.
                tvPigmentationType.text = when (proResult?.skintone?.value) {
                    0 -> AppUtil.getStringResource(R.string.skintone_0)
                    1 -> AppUtil.getStringResource(R.string.skintone_1)
                    2 -> AppUtil.getStringResource(R.string.skintone_2)
                    3 -> AppUtil.getStringResource(R.string.skintone_3)
                    4 -> AppUtil.getStringResource(R.string.skintone_4)
                    else -> AppUtil.getStringResource(R.string.skintone_0)
                }
                // Replaces the text cleared above with the formatted skin age, using 0 when the
                // report has none.
                tvSkinTypeAgeBtnMajor.text = context?.getString(
                    R.string.skin_age,
                    proResult?.skin_age?.value ?: 0
                )
                // The melanin concentration is shown over 100 and the brown area as a scaled
                // percentage.
                tvPigmentationLevel.text = "${proResult?.melanin?.melanin_concentration}/100"
                tvPigmentationArea.text = "${proResult?.melanin?.brown_area?.times(100)}%"

                // Each section summary repeats its subtotal, coloured f09767 when positive and
                // DADEE8 at 0; requireContext throws if the fragment is detached, unlike the
                // context?.let guards above.
                tvEyeMessage.text = "$eyeScore"
                if (eyeScore > 0) {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                // In the pro layout the wrinkle summary lives in tvWrinkleScore1, while in the
                // basic layout that id holds the forehead line.
                tvWrinkleScore1.text = "$wrinkleScore"
                if (wrinkleScore > 0) {
                    tvWrinkleScore1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvWrinkleScore1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvPoreMessage.text = "$poreScore"
                if (poreScore > 0) {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvSpotMessage.text = "$spotScore"
                if (spotScore > 0) {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
            }

        } else {
            // The basic branch reads every check from the base report only and has no detail
            // counts, oil, sensitivity or pigmentation rows.
            scoreBinding?.apply {
                val baseResult =
                    skinAnalysis.baseJson?.let { AesStringCodec.decryptToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusBaseResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                // The photo is loaded once through Glide into SkinScoreTarget when the fragment is
                // attached.
                context?.let {
                    Glide.with(it).load(File(skinAnalysis.imgPath)).circleCrop()
                        .into(SkinScoreTarget(this, this@SkinBasicsGuideFragment, ivHead))
                }
                tvLeadDetail.text = getString(R.string.skin_score_desc, "${skinAnalysis.lead}%")
                // Total score text for the basic layout; the pro layout writes the same value to
                // tvTotalScoreTip.
                tvTotalScoreDetail.text = "${skinAnalysis.skinScore}"
                faceProgressDetail.progress = skinAnalysis.lead?.toInt() ?: 0
                tvParallel.text = when(baseResult?.left_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }
                tvFanShaped.text = when(baseResult?.right_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }

                // Same 11-point eye rule as the pro branch, but read from the base report, so the
                // range stays 0 to 22.
                var eyeScore = 0
                val eyeBagStatus = if (baseResult?.eye_pouch?.value == 0) {
                    eyeScore += 11
                    tvEyeBagStatus.text = getString(R.string.no_eyes_pouch)
                    tvEyeBagScore.text = "+11"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvEyeBagStatus.text = getString(R.string.has_eyes_pouch)
                    tvEyeBagScore.text = "+0"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val darkRingStatus = if (baseResult?.dark_circle?.value == 0) {
                    eyeScore += 11
                    tvBlackEyeStatus.text = getString(R.string.no_eyes_circle)
                    tvBlackEyeScore.text = "+11"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvBlackEyeStatus.text = getString(R.string.has_eyes_circle)
                    tvBlackEyeScore.text = "+0"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                tvEyeScore.text = "$eyeScore"

                // Five base wrinkle traits at 6 points each, for 0 to 30, written to
                // tvWrinkleStatus1 to 5 and tvWrinkleScore1 to 5.
                var wrinkleScore = 0
                val wrinkleHeaderStatus = if (baseResult?.forehead_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus1.text = getString(R.string.no_wrinkle_forehead)
                    tvWrinkleScore1.text = "+6"
                    context?.let {
                        tvWrinkleScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus1.text = getString(R.string.has_wrinkle_forehead)
                    tvWrinkleScore1.text = "+0"
                    context?.let {
                        tvWrinkleScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val fishtailStatus = if (baseResult?.crows_feet?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus2.text = getString(R.string.no_crows_feet)
                    tvWrinkleScore2.text = "+6"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus2.text = getString(R.string.has_crows_feet)
                    tvWrinkleScore2.text = "+0"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val thinTextStatus = if (baseResult?.eye_finelines?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus3.text = getString(R.string.no_eye_finelines)
                    tvWrinkleScore3.text = "+6"
                    context?.let {
                        tvWrinkleScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus3.text = getString(R.string.has_eye_finelines)
                    tvWrinkleScore3.text = "+0"
                    context?.let {
                        tvWrinkleScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val marrowlineStatus = if (baseResult?.glabella_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus4.text = getString(R.string.no_glabella)
                    tvWrinkleScore4.text = "+6"
                    context?.let {
                        tvWrinkleScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus4.text = getString(R.string.has_glabella)
                    tvWrinkleScore4.text = "+0"
                    context?.let {
                        tvWrinkleScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val nasolabialStatus = if (baseResult?.nasolabial_fold?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus5.text = getString(R.string.no_nasolabial)
                    tvWrinkleScore5.text = "+6"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus5.text = getString(R.string.has_nasolabial)
                    tvWrinkleScore5.text = "+0"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                // The basic layout keeps the wrinkle subtotal in tvWrinkleTotalScore.
                tvWrinkleTotalScore.text = "$wrinkleScore"

                // Four pore regions at 6 points each, for 0 to 24, with the same value-0 rule.
                var poreScore = 0
                val poreStatus1 = if (baseResult?.pores_forehead?.value == 0) {
                    poreScore += 6
                    tvPoreStatus1.text = getString(R.string.no_pores)
                    tvPoreScore1.text = "+6"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus1.text = getString(R.string.has_pores)
                    tvPoreScore1.text = "+0"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus2 = if (baseResult?.pores_left_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus2.text = getString(R.string.no_pores)
                    tvPoreScore2.text = "+6"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus2.text = getString(R.string.has_pores)
                    tvPoreScore2.text = "+0"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus3 = if (baseResult?.pores_right_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus3.text = getString(R.string.no_pores)
                    tvPoreScore3.text = "+6"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus3.text = getString(R.string.has_pores)
                    tvPoreScore3.text = "+0"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus4 = if (baseResult?.pores_jaw?.value == 0) {
                    poreScore += 6
                    tvPoreStatus4.text = getString(R.string.no_pores)
                    tvPoreScore4.text = "+6"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus4.text = getString(R.string.has_pores)
                    tvPoreScore4.text = "+0"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                tvPoreTotalScore.text = "$poreScore"

                // Four spot traits at 6 points each, for 0 to 24; with no blackhead and acne
                // present the total is 6 plus whatever the last two add.
                var spotScore = 0
                val pointedPoreStatus1 = if (baseResult?.blackhead?.value == 0) {
                    spotScore += 6
                    tvSpotStatus1.text = getString(R.string.no_blackhead)
                    tvSpotScore1.text = "+6"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus1.text = getString(R.string.has_blackhead)
                    tvSpotScore1.text = "+0"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus2 = if (baseResult?.acne?.value == 0) {
                    spotScore += 6
                    tvSpotStatus2.text = getString(R.string.no_acne)
                    tvSpotScore2.text = "+6"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus2.text = getString(R.string.has_acne)
                    tvSpotScore2.text = "+0"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus3 = if (baseResult?.mole?.value == 0) {
                    spotScore += 6
                    tvSpotStatus3.text = getString(R.string.no_mole)
                    tvSpotScore3.text = "+6"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus3.text = getString(R.string.has_mole)
                    tvSpotScore3.text = "+0"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus4 = if (baseResult?.skin_spot?.value == 0) {

                    spotScore += 6
                    tvSpotStatus4.text = getString(R.string.no_brown_spot)
                    tvSpotScore4.text = "+6"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus4.text = getString(R.string.has_brown_spot)
                    tvSpotScore4.text = "+0"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                // Here tvSpotTotalScore holds the spot subtotal, unlike the pro layout where the
                // same id shows wrinkles.
                tvSpotTotalScore.text = "$spotScore"
                // The summaries follow the same colour rule as the pro branch and also call
                // requireContext.
                tvEyeMessage.text = "$eyeScore"
                if (eyeScore > 0) {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                // The basic layout shows the wrinkle summary in tvWrinkleMessage.
                tvWrinkleMessage.text = "$wrinkleScore"
                if (wrinkleScore > 0) {
                    tvWrinkleMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvWrinkleMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvPoreMessage.text = "$poreScore"
                if (poreScore > 0) {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvSpotMessage.text = "$spotScore"
                if (spotScore > 0) {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }

            }
        }
    }


    /** 皮肤基础数据的加载任务 */

    /** 皮肤基础与专业数据的加载任务 */


    var basicsLoaded = false
    var majorLoaded = false
    var basicsLoading = false
    var majorLoading = false


    /**
     * Loads face score, basics and pro analysis together behind one loading dialog; the combined
     * collector receives the dialog so it can close it.
     */
    fun loadBasicMajorData() {
        // Checks the child fragment manager for a dialog under the shared tag, so a call while any
        // of the three load dialogs is showing does nothing.
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") != null) return
        val loadDialog = SkinLoadDialogFragment().apply {
            arguments = Bundle().apply {
                putString("imgPath", imagePath)
            }
        }

        loadDialog.show(childFragmentManager, "SkinLoadDialogFragment")

        // Uses the loadJob2 slot that loadOldUserData also uses, so the newer load's collector
        // replaces the older one.
        loadJob2?.cancel()
        loadJob2 = lifecycleScope.launch {
            // combine waits until each of the three flows has emitted once, then emits again on
            // every change with the latest values; BasicMajorDataLambda merges them for
            // BasicMajorDataCollector.
            combine(
                viewModel.faceF,
                viewModel.skinBasicsF,
                viewModel.skinMajorF,
                BasicMajorDataLambda()
            ).collect(BasicMajorDataCollector(this@SkinBasicsGuideFragment, loadDialog))
        }

        // 依次请求性别评分、皮肤基础分析与皮肤专业分析
        lifecycleScope.launch {
            // Launched after the collector, which lifecycleScope's immediate main dispatcher has
            // already started when this runs on the main thread.
            viewModel.getMaleAndFemaleScore(imagePath, "beauty,gender")
            viewModel.getSkinBasicsAnalyse(imagePath)
            viewModel.getSkinMajorAnalyse(imagePath)
        }
    }

    /** 加载皮肤基础结果 */
    fun loadBasicsData() {
        // Same duplicate-dialog guard as loadBasicMajorData, using the same tag.
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") != null) return
        val loadDialog = SkinLoadDialogFragment().apply {
            arguments = Bundle().apply {
                putString("imgPath", imagePath)
            }
        }
        loadDialog.show(childFragmentManager, "SkinLoadDialogFragment")

        // The basics collector lives in animJob, apart from loadJob2, so this load does not cancel
        // a running old-user or full load.
        animJob?.cancel()
        animJob = lifecycleScope.launch {
            // Only the face and basics flows are combined here, so emission starts once both have
            // produced a value.
            combine(
                viewModel.faceF,
                viewModel.skinBasicsF,
                BasicsDataLambda()
            ).collect(BasicsDataCollector(this@SkinBasicsGuideFragment, loadDialog))
        }

        // 依次请求性别评分与皮肤基础分析
        lifecycleScope.launch {
            // The pro analysis is not requested here; reloadContent and a non-skinpro purchase
            // rely on this basics-only path.
            viewModel.getMaleAndFemaleScore(imagePath, "beauty,gender")
            viewModel.getSkinBasicsAnalyse(imagePath)
        }
    }

    private var resultShown = false
    private var hidden = false
    private var dialogShown = false
    private var refreshJob: Job? = null
    private var contentView: View? = null
    private var firstShow = true


    /**
     * Turns a SkinAnalysis into the result list and wires every button of its row; showSkinResult
     * calls it on each database emission with a null dialog.
     */
    fun loadData(
        skinAnalysis: SkinAnalysis,
        loadDialog: SkinLoadDialogFragment?
    ) {

        // dismissAllowingStateLoss does not throw when called after the state was saved.
        loadDialog?.dismissAllowingStateLoss()
        // Hides the empty state, since a result now exists.
        binding.originalGroup.visibility = View.GONE

        binding.pagImageView.setPath("assets://quiz_pro_loading.pag")
        binding.pagImageView.setRepeatCount(-1)
        // The header height is set after layout through a post, the same way as the empty state's
        // view.
        binding.pagImageView.post {
            adjustHeaderHeight()
        }

        // Retry requests the pro analysis again for this analysis's image; the throttled listener
        // keeps rapid taps from starting several requests.
        binding.tvRetry.setOnClickListener(object :
            ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                loadMajorData(skinAnalysis.imgPath)
            }
        })

        // A non-null proJson marks the parent as having a pro result, even when it is empty,
        // whereas showScoreView also requires it to be non-empty.
        if (skinAnalysis.proJson != null) {
            (parentFragment as FaceAnalyseResultFragment).majorResult = true
        }

        // Each call builds a fresh layout manager and adapter around a one-item list, so item 0 is
        // always this analysis.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        skinBasicsMajorAdapter = SkinBasicsMajorAdapter(this, listOf(skinAnalysis))
        binding.recyclerView.adapter = skinBasicsMajorAdapter
        // Starts the one-time score animation for the first row.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(scoreLayoutListener)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Remember the scroll position in the parent's view model
                val viewModel =
                    (parentFragment as FaceAnalyseResultFragment).viewModel
                // Stores the first visible position and, through getChildAt with that same value,
                // a child's top offset on the parent's view model.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                viewModel.setAttributeIndex(firstVisible)
                layoutManager.getChildAt(firstVisible)?.let {
                    viewModel.shareIndex = it.top
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A scroll event without vertical movement changes nothing.
                if (dy == 0) return

                // True while the content scrolls down, false while it scrolls back up.
                enabled = dy > 0
                val insPosition =
                    if (isFirstLoad) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                // Records the visible position plus one in dressIds only once; position 0 is
                // stored as 1 and NO_POSITION is skipped.
                if (insPosition != RecyclerView.NO_POSITION
                    && !viewModel.dressIds.contains(insPosition + 1)
                ) {
                    viewModel.dressIds.add(insPosition + 1)
                }
            }
        })
        // Each pro button id gets its own handler; all use tab "2" except viewProAnalysis with "3"
        // and btnClickListener with "1".
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvEyeSuggest) { adapter, view, position ->
            onProButtonClick2(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvWrinkleSuggest) { adapter, view, position ->
            onProButtonClickThird(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPoreSuggest) { adapter, view, position ->
            onProButtonClick2A(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSpotSuggest) { adapter, view, position ->
            onProButtonClick2B(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSkinTypeAgeBtn) { adapter, view, position ->
            onProButtonClick2C(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSkinTypeBtn) { adapter, view, position ->
            onProButtonClick2D(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvAnalysisChart) { adapter, view, position ->
            onProButtonClick2E(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPercentageBtn) { adapter, view, position ->
            onProButtonClick2F(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSensitivitySuggest) { adapter, view, position ->
            onProButtonClick(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPigmentationSuggest) { adapter, view, position ->
            onProButtonClickAgain(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewProAnalysis) { adapter, view, position ->
            onProButtonClick3(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownload) { adapter, view, position ->
            onSkinItemClick(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownload2) { adapter, view, position ->
            onSkinItemClick1A(skinAnalysis, adapter, view, position)
        }
        // The adapter's own button runs the same unlimited, counted or purchase choice inline with
        // tab "1" in every report and in the bundle.
        skinBasicsMajorAdapter.btnClickListener = {
            StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "1"))
            if (PrivilegeManager.isProSkinApiUnlimited()) {
                loadMajorData(skinAnalysis.imgPath)
            } else if (PrivilegeManager.getProSkinApiCount() > 0) {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "1"))
                MajorDialogFragment.show(
                    childFragmentManager,
                    "1"
                ) {
                    loadMajorData(skinAnalysis.imgPath)
                }
            } else {
                (requireActivity() as MainActivity).navigateSubScene(
                    "32",
                    lifecycleScope,
                    lifecycle,
                    Bundle().apply {
                        putString("style", "32")
                        putString("img_head_path", imagePath)
                        putString("tab", "1")
                    }
                )
            }
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownloadMajor) { adapter, view, position ->
            onSkinItemClick1B(skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownloadMajor2) { adapter, view, position ->
            onSkinItemClick1C(skinAnalysis, adapter, view, position)
        }
        // All wrinkle detail ids csWrinkle6 to csWrinkle11 open the dialog at section position 5.
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle6) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle7) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle8) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle9) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle10) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle11) { adapter, view, position ->
            onSkinAdapterItemClick(adapter, view, position)
        }
        // All four pore detail ids open the dialog at section position 1.
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore5) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 1)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore6) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 1)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore7) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 1)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore8) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 1)
        }
        // The spot detail ids map to section positions 2, 9, 10, 3 and 4 in order, and the next
        // three ids map to 6, 7 and 8.
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot5) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 2)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot6) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 9)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot7) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 10)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot8) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 3)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot9) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 4)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csOilyAreas) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 6)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSensitivity) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 7)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPigmentation) { adapter, view, position ->
            showSkinAnalyseDialog(skinBasicsMajorAdapter, 8)
        }
    }

    /**
     * Stores the scroll direction flag received from outside this fragment.
     */
    fun setScrollDown(down: Boolean) {
        hidden = down
    }
    /**
     * Stores whether a pending load dialog was shown, as reported by the caller.
     */
    fun setPendingLoad(done: Boolean) {
        this.dialogShown = done
    }

    // ---- written from the callers (SkinTipClickListener, UnlockCallback, LoadOldUserData, the
    // visibility reporters): members no copy of this class held
    var leftReport1Shown = false
    var leftReport2Shown = false
    var proButton1Shown = false
    var proButton2Shown = false
    var proButton3Shown = false
    var proButton4Shown = false
    var proButton5Shown = false
    var proButton6Shown = false
    var proButton7Shown = false
    var proButton8Shown = false
    var proButton9Shown = false
    var proButton10Shown = false
    var proButton11Shown = false
    var firstReportShown = false
    var secondReportShown = false
    var uploadReportShown = false
    var downloadReportShown = false
    var isProButtonShowReported = false

    /** Shows the stored skin report of this image, again on every change of its row. */
    fun showSkinResult(gender: Int) {
        // Cancelling first means a second call never leaves two observers rebuilding the list.
        resultJob?.cancel()
        resultJob = lifecycleScope.launch {
            // Null emissions are skipped, so the list appears only once the photo's row exists;
            // every later change to the row rebuilds it through loadData.
            QDatabase.instance.dao.observeSkinAnalysis(imagePath).collect { skinAnalysis ->
                if (skinAnalysis != null) {
                    finishLoading()
                    loadData(skinAnalysis, null)
                }
            }
        }
    }

    /** The empty state's "start analysis": analyses the photo as for an old user. */
    fun showGuide(gender: Int) {
        loadOldUserData(gender)
    }

    /**
     * Re-runs the basics-only load, as used by the delayed VIP check in onViewCreated.
     */
    fun reloadContent() {
        loadBasicsData()
    }

    /**
     * Starts an analysis for a photo without a stored face score. The loadMajor flag decides
     * whether the pro analysis is also requested.
     */
    fun loadOldUserData(gender: Int, loadMajor: Boolean = false) {
        // Uses the same dialog tag guard as the other loads, so only one load dialog can be open.
        if (childFragmentManager.findFragmentByTag("SkinLoadDialogFragment") != null) return
        val dialog = SkinLoadDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("imgPath", imagePath)
        }
        dialog.show(childFragmentManager, "SkinLoadDialogFragment")
        // Shares loadJob2 with loadBasicMajorData, so the latest of the two owns the collector.
        loadJob2?.cancel()
        loadJob2 = lifecycleScope.launch {
            // The call with the fragment, flag, gender and dialog resolves to another
            // loadOldUserData function, not back to this member.
            loadOldUserData(this@SkinBasicsGuideFragment, loadMajor, gender, dialog)
        }
        lifecycleScope.launch {
            viewModel.getMaleAndFemaleScore(imagePath, "beauty,gender")
            // The beauty and gender score is always requested, basics only for VIP users or a pro
            // load, and pro only when loadMajor is set; a non-VIP without loadMajor sends just the
            // score request.
            if (PrivilegeManager.isVipActive() || loadMajor) {
                viewModel.getSkinBasicsAnalyse(imagePath)
            }
            if (loadMajor) {
                viewModel.getSkinMajorAnalyse(imagePath)
            }
        }
    }

    /**
     * Swaps the empty state for the result list; showSkinResult calls it before each loadData.
     */
    fun finishLoading() {
        binding.originalGroup.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Must be called from a coroutine; it re-reads the record on IO so analyseResult sees the new
     * scores before the dialog closes and the stored report is observed.
     */
    suspend fun onLoadComplete(gender: Int, dialog: SkinLoadDialogFragment) {
        analyseResult = withContext(Dispatchers.IO) { loadAnalyseResult(this@SkinBasicsGuideFragment) }
        dialog.dismissAllowingStateLoss()
        showSkinResult(gender)
    }
}
