/*
 * A fragment that shows a blurred analysis result and offers three ways to open the full result: a
 * subscription, a rewarded ad or sharing. onViewCreated collects the view model's result flow,
 * fills the views and calls loadHistory. loadHistory picks one stored history entry and hands it
 * to the view model, whose reply drives the dress and hairstyle guide collectors in
 * saveLooksResult. Unlocking by subscription or ad finishes in onResume, which navigates to the
 * result screen when VIP is active or a reward was earned. Back press deletes this image path's
 * stored records and pops to the camera or analyse destination.
 */
package com.elrovik.face.ui.analyse

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.image.BlurTransformation
import coil.load
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.databinding.FragmentAnalyseLimitBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.ui.FaceAnalyseData
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.setGradientColor
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FaceAnalyseLimitFragment : BackPressFragment() {

    private val navArgs: FaceAnalyseLimitFragmentArgs by navArgs()
    private val viewModelDelegate: FaceAnalyseResultViewModel by viewModels()

    /**
     * Set only by the ad's reward callback and read in onResume. It is cleared when a new ad is
     * requested and in onDestroyView, so a rebuilt view does not navigate on its own.
     */
    private var rewardEarned = false

    private lateinit var binding: FragmentAnalyseLimitBinding

    /**
     * The jobs below are kept so onDestroyView can cancel them. saveLooksResult also cancels the
     * three save jobs before it launches new ones.
     */
    private var resultObserveJob: Job? = null
    private var historyObserveJob: Job? = null
    /**
     * Built in onViewCreated but not started there: onResume starts it, onPause pauses it and
     * onDestroyView cancels it.
     */
    private var petAnimatorSet: AnimatorSet? = null

    /**
     * Stays null until firstLooksTypeResultF emits, and until then the share button does nothing.
     */
    private var looksResult: LooksTypeResult? = null

    private var dressSaveJob: Job? = null
    private var pairSaveJob: Job? = null
    private var hairSaveJob: Job? = null
    private var loadHistoryJob: Job? = null

    private var loadingDialog: PagLoadingDialog? = null
    /**
     * Blocks a second ad request while one is pending. It is set in showRewardAd and cleared only
     * in dismissAdDialog.
     */
    private var adRequested = false


    /* =============================================================================
     * 初始化
     * =============================================================================
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultObserveJob = lifecycleScope.launch {
            // Each emission refreshes every bound view and then calls loadHistory again.
            viewModelDelegate.looksTypeResultF.collect { data ->
                binding.ivImg1.load(data.looksTypeImgResId) {
                    // The host context must be MainActivity, or this cast throws
                    // ClassCastException.
                    val ms = this@FaceAnalyseLimitFragment.context as MainActivity
                    transformations(BlurTransformation(ms, radius = 5f, sampling = 10f))
                }
                binding.ivImg2.load(File(data.imgPath))
                binding.tvAffinity.text = data.attribute1
                binding.tvCharm.text = data.attribute2
                binding.tvCute.text = data.attribute3

                binding.progressBar1.progress = data.attributeValue1
                binding.progressBar2.progress = data.attributeValue2
                binding.progressBar3.progress = data.attributeValue3

                binding.tvOutfitGuide.setGradientColor(arrayOf("#FF7663", "#FFC46E"))
                // A gender of 1 selects the women strip, and any other value selects the men
                // strip. Both images get the same drawable.
                if(data.gender == 1){
                    binding.img1.setImageResource(R.drawable.ic_face_asian_women_list)
                    binding.img2.setImageResource(R.drawable.ic_face_asian_women_list)
                }else{
                    binding.img1.setImageResource(R.drawable.ic_face_asian_man_list)
                    binding.img2.setImageResource(R.drawable.ic_face_asian_man_list)
                }
                loadHistory()
            }
        }

        // The collector above is already launched when this request is made.
        viewModelDelegate.getAnalyseResult(navArgs.imgPath)

        // Both strips slide left by 760 dp over 7600 ms, which is 100 dp per second. With INFINITE
        // repeats and the default restart mode, each loop jumps back to 0.
        val multiply = -AppUtil.dpToPx(760)
        val catAnimator = ObjectAnimator.ofFloat(binding.img1, "translationX", 0f, multiply).apply {
            duration = 7600L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val dogAnimator = ObjectAnimator.ofFloat(binding.img2, "translationX", 0f, multiply).apply {
            duration = 7600L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        petAnimatorSet = AnimatorSet().apply {
            // with() makes both animators start and pause together as one set.
            play(catAnimator).with(dogAnimator)
        }

        // Closing takes the same path as the system back, including the record deletion.
        binding.imgClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                onBackPressed()
            }
        })

        // The VIP button opens the subscription page (scene "16", as for locked history rows);
        // onResume opens the result once VIP is active.
        binding.csUnlockByVip.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                (requireActivity() as MainActivity).navigateSubScene("16", lifecycleScope, lifecycle)
            }
        })

        binding.csUnlockByWatch.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                showRewardAd()
            }
        })
        // The tag lookup keeps a second share dialog from opening while one is showing.
        binding.csUnlockByShare.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                val tag = "ShareDialogFragment"
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    looksResult?.let {
                        val dialog = ShareDialogFragment.newInstance(it)
                        // The resume listener ignores its item and, 500 ms later, opens the result
                        // with an empty source string, the same as the VIP path.
                        dialog.setResumeListener { item ->
                            binding.rootLayout.postDelayed({
                                findNavController().navigate(
                                    AnalyseLimitFragmentDirections.toAnalyseResult(navArgs.imgPath, "")
                                )
                            }, 500L)
                        }
                        dialog.setViewModel(viewModelDelegate)
                        dialog.show(childFragmentManager, tag)
                    }
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before onViewCreated, so binding is set before any listener or collector touches
        // it.
        binding = FragmentAnalyseLimitBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardEarned = false
        // Stops the view model's render work along with every job and animator this fragment
        // started.
        viewModelDelegate.cancelRenderJob()
        resultObserveJob?.cancel()
        historyObserveJob?.cancel()
        petAnimatorSet?.cancel()
        loadingDialog?.dismiss()

        dressSaveJob?.cancel()
        pairSaveJob?.cancel()
        hairSaveJob?.cancel()
        loadHistoryJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        petAnimatorSet?.pause()
    }


    override fun onResume() {
        super.onResume()
        petAnimatorSet?.start()
        // VIP is checked first, so an active subscription wins over an earned reward. Neither
        // branch clears rewardEarned.
        when {
            PrivilegeManager.isVipActive() -> {
                val action = AnalyseLimitFragmentDirections.toAnalyseResult(navArgs.imgPath, "")
                findNavController().navigate(action)
            }
            rewardEarned -> {
                showUnlockSuccess()
                navigateToVideoUnlock()
            }
        }
    }

    /**
     * The "video_unlock" source sets this path apart from the empty source used by the VIP and
     * share paths.
     */
    private fun navigateToVideoUnlock() {
        val action =
            AnalyseLimitFragmentDirections.toAnalyseResult(navArgs.imgPath, "video_unlock")
        findNavController().navigate(action)
    }

    private fun loadHistory() {
        loadHistoryJob = lifecycleScope.launch {
            // Observes every stored analysis result on the IO dispatcher, so any change to the
            // table runs this selection again.
            QDatabase.instanceLazy.dao.observeAnalyseResults().flowOn(Dispatchers.IO).collect { items ->
                    if (items.isNotEmpty()) {
                        val historyList = FaceUiHelper.buildHistoryItems(items)
                        if(historyList.isNotEmpty()){
                            // 不超过两项时取第一项，否则取第二项
                            if(historyList.size <= 2){
                                val data = historyList[0]
                                // An entry with an empty imgPath is skipped, which leaves the
                                // previously selected result in place.
                                if (data.imgPath.isNotEmpty()) {
                                    viewModelDelegate.getFirstAnalyseResult(data.imgPath)
                                }
                            }else{
                                val data = historyList[1]
                                if (data.imgPath.isNotEmpty()) {
                                    viewModelDelegate.getFirstAnalyseResult(data.imgPath)
                                }
                            }

                        }
                    }
                }
        }
        // Each result from the view model becomes looksResult and starts the guide collectors for
        // it.
        historyObserveJob = lifecycleScope.launch {
            viewModelDelegate.firstLooksTypeResultF.collect { result ->
                handleHistoryObserved(result)
            }
        }
    }

    private fun handleHistoryObserved(result: LooksTypeResult) {
        looksResult = result
        saveLooksResult(result)
    }

    /**
     * Cancelling first keeps a single set of guide collectors, all tied to the latest result.
     */
    private fun saveLooksResult(result: LooksTypeResult) {
        hairSaveJob?.cancel()
        dressSaveJob?.cancel()
        pairSaveJob?.cancel()
        // The video collects first: a list the database has ready is emitted at once.
        hairSaveJob = lifecycleScope.launch {
            // combine emits only after both lists have emitted at least once, and again whenever
            // either list changes. Every emission calls saveVideo with the current pair.
            combine(
                viewModelDelegate.dressGuideDataListLimitF,
                viewModelDelegate.hairstyleGuideDataListLimitF
            ) { d, h ->
                FaceAnalyseData(d, h)
            }.collect { data ->
                viewModelDelegate.saveVideo(
                    data.dressGuideData,
                    data.hairstyleGuideData, result
                )
            }
        }

        dressSaveJob = lifecycleScope.launch {
            viewModelDelegate.getDressGuideFlow(result.imgPath).flowOn(
                    Dispatchers.IO
                )
                .distinctUntilChangedBy { dressGuideList ->
                    dressGuideList.map {
                        "${it.dressId}_${it.imgPath}_${it.resultImgPath}_${it.order}_${it.fit}"
                    }.toSet()
                }
                .collect { list ->
                    viewModelDelegate.emitDressGuideData(list, 4)
                }
        }

        pairSaveJob = lifecycleScope.launch {
            viewModelDelegate.getHairstyleGuideFlow(result.imgPath).flowOn(
                    Dispatchers.IO
                )
                .distinctUntilChangedBy { dressGuideList ->
                    dressGuideList.map {
                        "${it.hairstyleId}_${it.imgPath}_${it.resultImgPath}_${it.order}_${it.fit}"
                    }.toSet()
                }
                .collect { list ->
                    viewModelDelegate.emitHairstyleGuideData(list, 4)
                }
        }
    }

    override fun onBackPressed() {
        // The three deletes run concurrently on IO. The navigation below does not wait for them.
        lifecycleScope.launch {
            val d1 = async(Dispatchers.IO) {
                QDatabase.instanceLazy.dao.deleteAnalyseResult(navArgs.imgPath)
            }
            val d2 = async(Dispatchers.IO) {
                QDatabase.instanceLazy.dao.deleteDressGuides(navArgs.imgPath)
            }
            val d3 = async(Dispatchers.IO) {
                QDatabase.instanceLazy.dao.deleteHairstyleGuides(navArgs.imgPath)
            }
            d1.await()
            d2.await()
            d3.await()
        }
        val navController = findNavController()
        // A single snapshot of the back stack is used for both searches below.
        val backQueue = navController.currentBackStack.value

        // 先在 backQueue 中找到 CameraFragment 的位置
        var analyseIndex = -1
        // Finds the first camera entry from the bottom of the stack.
        for ((i, entry) in backQueue.withIndex()) {
            if (entry.destination.id == R.id.cameraFragment) {
                analyseIndex = i
                break
            }
        }
        if (analyseIndex >= 0) {
            val entry = backQueue[analyseIndex]
            // Reads the destination's declared default for "level", not the entry's actual
            // argument. Only a default equal to Int 1 pops back to the camera, keeping the camera
            // on the stack.
            val argument = entry.destination.arguments["level"]
            val defaultValue = argument?.defaultValue
            if(defaultValue == 1){
                navController.popBackStack(entry.destination.id, false)
                return
            }
        }

        CameraFragment.launchType = 3

        var fragmentIndex = -1
        for ((i, entry) in backQueue.withIndex()) {
            if (entry.destination.id == R.id.analyseFragment) {
                fragmentIndex = i
                break
            }
        }
        // The home fragment may be missing, in which case no tab change happens.
        val rhomeFragment = (requireActivity() as MainActivity).findHomeFragment()
        rhomeFragment?.setTabPosition(2,false)
        // With no analyse entry on the stack, nothing is popped and this fragment stays. Otherwise
        // the pop waits 100 ms before running.
        if (fragmentIndex >= 0) {
            lifecycleScope.launch {
                delay(100L)
                navController.popBackStack(backQueue[fragmentIndex].destination.id, false)
                AppLog.logDebug("debug","delay 200 popBackStack")
            }
        }
    }

    /**
     * Consumes a click without doing anything.
     */
    class EmptyClickListener : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
        }
    }
    companion object {}

    private fun showRewardAd() {
        // Repeated taps are ignored until one of the callbacks clears the guard through
        // dismissAdDialog.
        if (adRequested) {
            return
        }
        adRequested = true
        rewardEarned = false
        loadingDialog?.dismiss()
        // Any earlier loading dialog is dismissed before the new one replaces it.
        loadingDialog = PagLoadingDialog.PagLoadingDialogBuilder(requireContext()).create()
        loadingDialog?.show()

        RewardAd.show(
            requireActivity(),
            binding.rootLayout.apply {
                // The root layout gets a fresh AdTag on each request and is passed to
                // RewardAd.show as the ad container.
                tag = AdTag()
            },
            530,
            "1",
            object : AdManager.AdLoadDataListener() {

                override fun onAdLoadFail(data: AdSdkParam?, statusCode: Int, error: String?) {
                    super.onAdLoadFail(data, statusCode, error)
                    AppLog.logDebug("FaceAnalyseLimitFragment", "onAdLoadFail; statusCode = $statusCode")
                    // Clearing the guard here lets the user retry after a failed load.
                    dismissAdDialog()
                    // 该状态码下直接进入解锁结果页
                    if (statusCode == -666) {
                        navigateToVideoUnlock()
                        return
                    }
                    // Any status code other than -666 ends with the failure toast.
                    showAdLoadFailed()
                }

                override fun onAdShowFail(data: AdData?) {
                    super.onAdShowFail(data)
                    AppLog.logDebug("FaceAnalyseLimitFragment", "onAdShowFail")
                    dismissAdDialog()
                    showAdLoadFailed()
                }

                // Only the loading dialog is closed here. Navigation waits for onResume to see
                // rewardEarned.
                override fun onAdShowed(adData: AdData) {
                    super.onAdShowed(adData)
                    AppLog.logDebug("FaceAnalyseLimitFragment", "onAdShowed")
                    dismissAdDialog()
                }

                // Only sets the flag, without navigating or dismissing anything. The next onResume
                // acts on it.
                override fun onEarnedReward(data: AdData?) {
                    AppLog.logDebug("FaceAnalyseLimitFragment", "onEarnedReward")
                    rewardEarned = true
                }
            }
        )
    }

    /**
     * Clearing adRequested lets showRewardAd make a new request.
     */
    private fun dismissAdDialog() {
        adRequested = false
        loadingDialog?.dismiss()
    }

    private fun showAdLoadFailed() {
        Toast.makeText(requireContext(), R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
    }

    private fun showUnlockSuccess() {
        Toast.makeText(requireContext(), getString(R.string.successfully_unlocked), Toast.LENGTH_SHORT).show()
    }
}
