package com.elrovik.face.ui.analyse

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.databinding.FragmentAnalyseSkinGuideBasicsBinding
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.ProgressBarAnimator
import com.elrovik.face.utils.ViewStyles
import com.animalface.camera.R
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.StatisticParams
import analytics.StatisticReporter
import screen.ScreenMetrics

class SkinBasicsGuideFragment : Fragment() {
    private lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding
    private var dialog: PagLoadingDialog? = null

    private lateinit var skinBasicsMajorAdapter: SkinBasicsMajorAdapter

    private var adLoaded = false
    private var dataLoaded = false
    private var loaded = false
    private var clicked = false
    private var majorAnalysisStarted = false
    private var basicsAnalysisStarted = false

    private var isFirstLoad = true

    /**
     * This is read once on first use. It is empty when the argument is absent.
     */
    private val imagePath by lazy {
        arguments?.getString("imagePath") ?: ""
    }

    private var viewModel: FaceAnalyseResultViewModel? = null
    private var analyseResult: AnalyseResult? = null

    private var resultJob: Job? = null
    private var loadJob: Job? = null
    private var loadJob2: Job? = null
    private var animJob: Job? = null
    private var imageJob: Job? = null

    private var scoreView: View? = null
    private var scoreBinding: ViewstubSkinScoreBinding? = null

    // Major Score View相关
    private var majorScoreView: View? = null
    private var majorScoreBinding: ViewstubSkinMajorScoreBinding? = null

    private var animatorSet: AnimatorSet? = null

    // Animates the score of the first card once its text and progress bar are visible, then unregisters itself
    private val scoreLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val firstItemView = binding.recyclerView.layoutManager?.findViewByPosition(0)
            val tvSkinTotalScore = firstItemView?.findViewById<AppCompatTextView>(R.id.tvSkinTotalScore)
            val scoreProgressBar = firstItemView?.findViewById<ProgressBar>(R.id.scoreProgressBar)
            // getLocalVisibleRect is true only while part of the view is on screen. Before
            // position 0 is laid out both lookups give null, which fails the == true check below,
            // so later layout passes try again.
            val scoreVisible = tvSkinTotalScore?.getLocalVisibleRect(Rect())
            val progressVisible = scoreProgressBar?.getLocalVisibleRect(Rect())
            if (scoreVisible == true && progressVisible == true) {
                ViewStyles.animateNumber(
                    tvSkinTotalScore,
                    skinBasicsMajorAdapter.getItem(0)?.totalScore ?: 0,
                    500L
                )
                ProgressBarAnimator.animateProgress(
                    scoreProgressBar,
                    skinBasicsMajorAdapter.getItem(0)?.scoreProgress?.toInt() ?: 0,
                    500L
                )
                // The listener is removed only after both views were visible, so the count-up runs
                // once; until then every global layout retries it.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    private fun loadMajorData(imagePath: String) {
        // The list is hidden and the overlay shown before any branch, so every path starts from
        // the loading state.
        lifecycleScope.launch {
            binding.recyclerView.isVisible = false
            binding.loadingOverlay.isVisible = true
            when {
                // An empty path starts no analysis. The overlay and text stay up, and nothing in
                // this method hides them.
                TextUtils.isEmpty(imagePath) -> {
                    binding.loadingText.isVisible = true
                    binding.loadingOverlay.isVisible =
                        true
                    binding.loadingText.text =
                        getString(R.string.analyzing_skin)

                }

                // The pro analysis runs only when the pro API is on and the remaining count is
                // zero or less.
                PrivilegeManager.isProSkinApi() && PrivilegeManager.getProSkinApiCount() <= 0 -> {//pro专属分析
                    binding.loadingText.isVisible = true
                    binding.loadingOverlay.isVisible =
                        true
                    binding.loadingText.text =
                        getString(R.string.analyzing_skin)
                    viewModel?.analysisProSkin(imagePath)
                }

                else -> {//全面分析皮肤
                    // Logged-in users with active pro time skip the request here and are routed to
                    // the home analysis instead.
                    if (PrivilegeManager.isLoginUser() && PrivilegeManager.isProStateTime()) {
                        // This runs 1000 ms later on the main thread. The fragment must still be
                        // attached then, because requireActivity throws otherwise.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.loadingOverlay.isVisible = false
                            (requireActivity() as MainActivity).viewModel?.analyseResult?.postValue(
                                null
                            )
                            // The activity's shared analyseResult is cleared before routing.
                            // postValue delivers on the main thread.
                            AppRouter.openHomeAnalyse(this@SkinBasicsGuideFragment, imagePath)
                        }, 1000)
                    } else {
                        binding.loadingText.isVisible = true
                        binding.loadingOverlay.isVisible =
                            true
                        binding.loadingText.text =
                            getString(R.string.analyzing_skin)
                        viewModel?.analysisSkinMajor(imagePath)
                    }
                }
            }
        }
    }

    /**
     * The order is unlimited, then a positive remaining count, then purchase. With a count above
     * zero the dialog asks first and loads only on confirm. A count of zero or less opens the
     * purchase page.
     */
    private fun onProButtonClick(
        skinAnalysis: SkinAnalysis,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The click is logged on every path. The expend_show event is logged only when the dialog
        // appears.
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
     * This passes the fragment's imagePath argument, not the image path of the clicked item.
     */
    private fun openProPurchase() {
        (requireActivity() as MainActivity).navigate(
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
        (requireActivity() as MainActivity).navigate(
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

    private fun adjustHeaderHeight() {
        val layoutParams = binding.view.layoutParams
        // The header is half the screen height, truncated. For example, a height of 2401 gives
        // 1200.5, stored as 1200.
        layoutParams.height = (ScreenMetrics.getScreenHeight(requireContext()) * 0.5).toInt()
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
     * This tags the event with tab. The report-click handlers send entrance instead.
     */
    private fun reportAbTest(operationCode: String, tab: String?) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                tab = tab,
                operationCode = operationCode,
            )
        )
    }
}
