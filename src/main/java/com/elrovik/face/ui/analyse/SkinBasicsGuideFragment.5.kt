package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.databinding.FragmentAnalyseSkinGuideBasicsBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R
import kotlinx.coroutines.Job

class SkinBasicsGuideFragment : Fragment() {

    private lateinit var skinBasicsMajorAdapter: SkinBasicsMajorAdapter
    private var resultShown = false
    private var hidden = false
    private var dialogShown = false
    private var dataLoaded = false
    private lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var analyseResult: AnalyseResult? = null
    private var contentView: View? = null
    private var firstShow = true
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    companion object

    /**
     * Requires binding to be set and the fragment to be attached under a
     * FaceAnalyseResultFragment, since requireContext and the parentFragment casts throw
     * otherwise. Each call adds another global layout and scroll listener to the list, so repeated
     * calls stack them.
     */
    fun loadData(
        skinAnalysis: SkinAnalysis,
        loadDialog: SkinLoadDialogFragment?
    ) {

        // Allowing state loss keeps the dismiss from throwing when it runs after the host has
        // saved its state.
        loadDialog?.dismissAllowingStateLoss()
        binding.layoutPlaceholder.visibility = View.GONE

        binding.pagProLoading.setPath("assets://quiz_pro_loading.pag")
        // A negative repeat count loops the loading animation until it is stopped.
        binding.pagProLoading.setRepeatCount(-1)
        // Posting defers adjustHeaderHeight until the view has been laid out, so measured sizes
        // are available.
        binding.pagProLoading.post {
            adjustHeaderHeight(this)
        }

        binding.viewProEntry.setOnClickListener(object :
            ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                showMessage(skinAnalysis.imgPath)
            }
        })

        // Only a non-null proJson marks the parent's majorResult; it is never reset to false here.
        if (skinAnalysis.proJson != null) {
            (parentFragment as FaceAnalyseResultFragment).majorResult = true
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvSkinBasics.layoutManager = layoutManager
        // The adapter holds exactly one item, the given analysis.
        skinBasicsMajorAdapter = SkinBasicsMajorAdapter(this, listOf(skinAnalysis))
        binding.rvSkinBasics.adapter = skinBasicsMajorAdapter
        binding.rvSkinBasics.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.rvSkinBasics.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // This fires on every state change (dragging, settling, idle), so the stored values
            // follow the latest one.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Remember the scroll position in the parent's view model
                val viewModel =
                    (parentFragment as FaceAnalyseResultFragment).viewModel
                viewModel.attributeIndex = layoutManager.findFirstVisibleItemPosition()
                // shareIndex stores the child's top in pixels, not an index. It is left unchanged
                // when no child exists at that index.
                layoutManager.getChildAt(viewModel.attributeIndex)?.let {
                    viewModel.shareIndex = it.top
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also reports a scroll of (0, 0) after layout changes, so those
                // calls are ignored.
                if (dy == 0) return

                // Passes true while the list moves toward later items and false while it moves
                // back.
                setEnabled(dy > 0)
                // On first load the last visible position is taken, otherwise the first.
                val insPosition =
                    if (isFirstLoad) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
                // Positions are stored one-based and only once each: position 0 is recorded as 1.
                // NO_POSITION means nothing is laid out, so nothing is added.
                if (insPosition != RecyclerView.NO_POSITION
                    && !viewModel.dressIds.contains(insPosition + 1)
                ) {
                    viewModel.dressIds.add(insPosition + 1)
                }
            }
        })
        // Each registration maps one child view id to its handler, which receives the adapter
        // position of the clicked item.
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvEyeSuggest) { adapter, view, position ->
            onEyeSuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvWrinkleSuggest) { adapter, view, position ->
            onWrinkleSuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPoreSuggest) { adapter, view, position ->
            onPoreSuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSpotSuggest) { adapter, view, position ->
            onSpotSuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSkinTypeAgeBtn) { adapter, view, position ->
            onSkinTypeAgeClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSkinTypeBtn) { adapter, view, position ->
            onSkinTypeClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvAnalysisChart) { adapter, view, position ->
            onAnalysisChartClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPercentageBtn) { adapter, view, position ->
            onPercentageClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvSensitivitySuggest) { adapter, view, position ->
            onSensitivitySuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.tvPigmentationSuggest) { adapter, view, position ->
            onPigmentationSuggestClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewProAnalysis) { adapter, view, position ->
            onProAnalysisClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownload) { adapter, view, position ->
            onDownloadClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownload2) { adapter, view, position ->
            onDownload2Click(this, skinAnalysis, adapter, view, position)
        }
        // Three branches. With unlimited access the result opens at once. With a remaining count a
        // dialog is shown first, and the result opens only from its callback. With neither, the
        // purchase page opens instead.
        skinBasicsMajorAdapter.btnClickListener = {
            StatisticReporter.report(StatisticParams(eventName = "skin_pro_button_click", tab = "1"))
            if (PrivilegeManager.isProSkinApiUnlimited) {
                showMessage(skinAnalysis.imgPath)
            } else if (PrivilegeManager.proSkinApiCount > 0) {
                StatisticReporter.report(StatisticParams(eventName = "skin_pro_expend_show", tab = "1"))
                MajorDialogFragment.show3(
                    childFragmentManager,
                    "1"
                ) {
                    showMessage(skinAnalysis.imgPath)
                }
            } else {
                (requireActivity() as MainActivity).showPurchase(
                    "32",
                    lifecycleScope,
                    lifecycle,
                    Bundle().apply {
                        // Matches the "32" passed as the first argument to showPurchase.
                        putString("style", "32")
                        putString("img_head_path", imgHeadPath)
                        putString("tab", "1")
                    }
                )
            }
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownloadMajor) { adapter, view, position ->
            onDownloadMajorClick(this, skinAnalysis, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.viewDownloadMajor2) { adapter, view, position ->
            onDownloadMajor2Click(this, skinAnalysis, adapter, view, position)
        }
        // Unlike the handlers above, these handlers do not receive the analysis.
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle6) { adapter, view, position ->
            onWrinkle6Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle7) { adapter, view, position ->
            onWrinkle7Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle8) { adapter, view, position ->
            onWrinkle8Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle9) { adapter, view, position ->
            onWrinkle9Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle10) { adapter, view, position ->
            onWrinkle10Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csWrinkle11) { adapter, view, position ->
            onWrinkle11Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore5) { adapter, view, position ->
            onPore5Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore6) { adapter, view, position ->
            onPore6Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore7) { adapter, view, position ->
            onPore7Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPore8) { adapter, view, position ->
            onPore8Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot5) { adapter, view, position ->
            onSpot5Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot6) { adapter, view, position ->
            onSpot6Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot7) { adapter, view, position ->
            onSpot7Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot8) { adapter, view, position ->
            onSpot8Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSpot9) { adapter, view, position ->
            onSpot9Click(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csOilyAreas) { adapter, view, position ->
            onOilyAreasClick(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csSensitivity) { adapter, view, position ->
            onSensitivityClick(this, adapter, view, position)
        }
        skinBasicsMajorAdapter.addOnItemChildClickListener(R.id.csPigmentation) { adapter, view, position ->
            onPigmentationClick(this, adapter, view, position)
        }
    }

    fun setScrollDown(down: Boolean) {
        hidden = down
    }
    fun setPendingLoad(done: Boolean) {
        this.dialogShown = done
    }
}
