package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.SkinAnalysis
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
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.google.gson.Gson
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import display.ScreenMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.AdConfig

class SkinBasicsGuideFragment : Fragment() {

    private lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding

    private var loadJob: Job? = null
    private var resultJob: Job? = null

    private lateinit var imagePath: Lazy<String>

    private var scoreBinding: ViewstubSkinScoreBinding? = null
    private var majorScoreBinding: ViewstubSkinMajorScoreBinding? = null

    var fromHistory = false
    var isAdLoaded = false
    var dataLoaded = false
    var adLoaded = false

    private var viewModel: FaceAnalyseResultViewModel? = null

    private var rootView: View? = null
    private var majorScoreView: View? = null

    private var analyseRecord: AnalyseResult? = null

    private var imageJob: Job? = null
    private var animJob: Job? = null
    private var loadJob2: Job? = null
    var scoreShown = false

    private lateinit var globalLayoutListener: GlobalLayoutListener
    var animationPlayed = false
    var reloaded = false
    var basicsUnlocked = false
    var majorUnlocked = false
    var basicsShown = false
    var majorShown = false
    var guideShown = false
    var tipShown = false

    private var animatorSet: AnimatorSet? = null

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyseSkinGuideBasicsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        // Dismissed here so the loading dialog does not outlive the view it was shown over.
        dialog?.dismiss()
        animJob?.cancel()
        resultJob?.cancel()
        loadJob2?.cancel()
        animatorSet?.cancel()
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast assumes the parent is always FaceAnalyseResultFragment, and it throws
        // ClassCastException for any other parent.
        viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
        loadJob = lifecycleScope.launch {
            // The record is read on the IO dispatcher, and the UI updates below run back on the
            // main thread once it returns.
            analyseRecord = withContext(Dispatchers.IO) {
                queryAnalyseResult(this@SkinBasicsGuideFragment)
            }
            if (analyseRecord?.faceScore != null) {
                // Gender falls back to 1 when the record has none.
                showSkinResult(analyseRecord?.gender ?: 1)
            } else {
                binding.originalGroup.visibility = View.VISIBLE
                binding.pagOriginalImageView.path = "assets://quiz_beauty_empty.pag"
                binding.pagOriginalImageView.repeatCount = -1
                binding.pagOriginalImageView.play()
                // Posted so the height is applied once the view is attached. The height is half
                // the screen, so a 2400 px tall screen gives 1200 px.
                binding.pagOriginalImageView.post{
                    val params = binding.originalView.layoutParams
                    params.height = (ScreenMetrics.getScreenHeight(requireContext()) * 0.5).toInt()
                    binding.originalView.layoutParams = params
                }
                binding.tvStartAnalyse.setOnClickListener(SkinTipClickListener(this@SkinBasicsGuideFragment))
                (parentFragment as FaceAnalyseResultFragment).setUnlockCallback(UnlockCallback(this@SkinBasicsGuideFragment))
            }

            // A VIP user whose face has been scored but whose skin has not gets the content
            // reloaded after a 1000 ms delay.
            if (PrivilegeManager.isVipActive() && analyseRecord?.skinScore == null && analyseRecord?.faceScore != null) {
                binding.scrollView.postDelayed({
                    reloadContent()
                }, 1000)
            }
        }

        val purchasedId = (activity as MainActivity).consumeNavArg("PURCHASED_PRODUCTID_KEY")
        if (purchasedId != null) {
            // The skin pro product is matched before the generic non-empty check, so pro purchases
            // load the major data as well as the basics.
            if (purchasedId.contains("animalface.skinpro")) {
                if (analyseRecord?.faceScore == null) {
                    loadOldUserData(analyseRecord?.gender ?: 1, true)
                } else {
                    loadBasicMajorData()
                }
            } else if (purchasedId.isNotEmpty()) {
                if (analyseRecord?.faceScore == null) {
                    loadOldUserData(analyseRecord?.gender ?: 1)
                } else {
                    loadBasicsData()
                }
            }
        }
    }

    fun checkInterstitialAds() {
        InterstitialAds.setAdSource("4")
        InterstitialAds.show(
            requireActivity(),
            474,
            TFManager.findTask(AdConfig::class.java).getConfigItem("ad_config").value,
            (parentFragment as FaceAnalyseResultFragment).adContainer.apply {
                tag = AdTag("_result")
            },
            false,
            object : AdManager.AdLoadDataListener {
                // Load failure, close, show failure and the disabled state all call reloadData, so
                // the result loads whatever the ad outcome. A skip only logs.
                override fun onAdLoadFail(sdkParam: AdSdkParam?, code: Int, msg: String?) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdLoadFail")
                    (parentFragment as FaceAnalyseResultFragment).reloadData()
                }
            },
            object : AdData.LoggingAdEventListener {
                override fun onAdSkip2(adData: AdData) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdSkip")
                }

                override fun onAdClosed2(adData: AdData) {
                    AppLog.logDebug("FaceAnimalFragment", "onAdClosed")
                    (parentFragment as FaceAnalyseResultFragment).reloadData()
                }

                override fun onAdClicked2(adData: AdData) {
                }

                override fun onAdShowFail2(adData: AdData) {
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
                AppLog.logDebug("FaceAnimalFragment", "ad STATE_DISABLE")
                (parentFragment as FaceAnalyseResultFragment).reloadData()
            }
        }
    }

    private var dialog : PagLoadingDialog? = null

    private fun showSkinAnalyseDialog(
        adapter: SkinBasicsMajorAdapter,
        position: Int
    ) {
        // Only the first item's proJson is decrypted and parsed, whatever position was tapped. The
        // position only goes to the dialog.
        val reportJson = adapter.getItem(0)?.proJson?.let {
            AesStringCodec.decryptToString(it)
        }?.let {
            // If the JSON is malformed, the result is null, so no dialog opens. The same happens
            // when proJson is absent.
            try {
                Gson().fromJson(it, FacePlusPlusProResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        reportJson?.let {
            SkinAnalyseDialogFragment.show(childFragmentManager, imagePath.value, reportJson, position)
        }
    }

    private fun showScoreView(analysis: SkinAnalysis) {
        StatisticReporter.reportAbTest(
            StatisticParams(entrance = "2", operation = "skin_report_click")
        )
        val proResultJson = analysis.proJson
        // An empty proJson counts as a basic score, just like a null one.
        val isProScore = proResultJson != null && proResultJson.isNotEmpty()
        if (isProScore) {
            // A ViewStub has no parent once it is inflated, and inflating it again throws
            // IllegalStateException. Both checks keep each stub inflated at most once, and later
            // calls reuse the stored binding.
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
        // This runs on every call, including when the stub was already inflated, so repeated
        // clicks rebind into the existing views.
        bindScoreResult(analysis)
    }

}
