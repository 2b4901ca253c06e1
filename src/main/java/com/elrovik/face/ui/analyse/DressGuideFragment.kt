/*
 * Shows a list of dress suggestions taken from the parent FaceAnalyseResultFragment's view model,
 * and turns taps on them into album navigation, a cross-dress generation request or the unlock
 * flow. Two coroutines run from loadData: one pulls the dress flow on the IO dispatcher, drops
 * emissions whose item fields did not change and passes each list to emitDressGuideData; the other
 * collects dressGuideDataListF into the adapter. A third coroutine turns image-generation status
 * into toasts and clears an item's loading flag. The scroll listener reports first-time item
 * impressions through the view model's shared dressIds set, and it saves the scroll position so
 * the list can be restored later.
 */
package com.elrovik.face.ui.analyse

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.databinding.FragmentAnalyseResultGuideBinding
import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.SaveToAlbumData
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DressGuideFragment : Fragment() {
    companion object {}

    private lateinit var binding: FragmentAnalyseResultGuideBinding
    private lateinit var viewModel: FaceAnalyseResultViewModel
    private lateinit var adapter: DressGuideAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Handles to the three collectors started in onViewCreated. They run in the fragment's
     * lifecycleScope, which outlives the view, so onDestroyView must cancel them before a
     * recreated view starts new ones.
     */
    private var dataJob: Job? = null
    private var listJob: Job? = null
    /**
     * Set from the sign of the last non-zero vertical scroll delta. It picks which edge item is
     * checked for an impression report.
     */
    private var scrollDown = true
    private var statusJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyseResultGuideBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Without these cancels, collectors from an old view would keep updating the old adapter, and
     * a recreated view would add duplicate collectors.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataJob?.cancel()
        listJob?.cancel()
        statusJob?.cancel()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment has to be a child of FaceAnalyseResultFragment. If parentFragment is null
        // or of another type, this cast throws.
        viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
        adapter = DressGuideAdapter(requireContext())
        adapter.setOnItemClickListener { dressData ->
            handleOptionClick(dressData)
        }
        linearLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        loadData()
        statusJob = lifecycleScope.launch {
            (parentFragment as FaceAnalyseResultFragment).viewModel.imgGenerateStatusF.collect {
                // Status 0 means generation is still in progress. Status 1 shows the error toast
                // and then stops that item's spinner. Any other status is ignored.
                when (it.generateStatus) {
                    0 -> {
                        Toast.makeText(
                            requireContext(),
                            R.string.img_generate_status_ing,
                            Toast.LENGTH_LONG
                        ).show()

                    }

                    1 -> run {
                        Toast.makeText(
                            requireContext(),
                            R.string.img_generate_status_error,
                            Toast.LENGTH_LONG
                        ).show()
                        val imgGenerateData = it.imgGenerateData
                        if (imgGenerateData == null) {
                            return@run
                        }
                        // Only generateType 0 belongs to this list: items are matched on imgPath
                        // and dressId, and every matching item has isLoading cleared and is
                        // redrawn.
                        if (imgGenerateData.generateType != 0) {
                            return@run
                        }
                        adapter.getData()?.forEachIndexed { index, dressGuideData ->
                            if (imgGenerateData.imgPath == dressGuideData.imgPath &&
                                imgGenerateData.generateId == dressGuideData.dressId
                            ) {
                                dressGuideData.isLoading = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Zero vertical deltas, such as layout passes or horizontal moves, leave the
                // direction and the reports unchanged.
                if (dy == 0) {
                    return
                }
                scrollDown = dy > 0
                // When scrolling down, the item just entering at the bottom counts as shown; when
                // scrolling up, the one at the top does. For example, dy 12 with last visible
                // position 7 reports position 8 once.
                val index = if (scrollDown) {
                    linearLayoutManager.findLastVisibleItemPosition()
                } else {
                    linearLayoutManager.findFirstVisibleItemPosition()
                }
                if (index == RecyclerView.NO_POSITION) {
                    return
                }
                viewModel.dressIds.let {
                    // Positions are reported 1-based. dressIds lives in the view model, so
                    // each position is reported at most once, even across view recreation.
                    val position = index + 1
                    if (it.contains(position)) {
                        return
                    }
                    it.add(position)
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            act = "recommend_options_show",
                            opt3 = position.toString(),
                            opt8 = (viewModel.shareStatus+1).toString(),
                            opt2 = "2"
                        )
                    )
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val fragment = parentFragment as FaceAnalyseResultFragment
                // Saves the first visible position and its top offset on every scroll-state
                // change. loadData uses these with scrollToPositionWithOffset to restore the
                // scroll on each new list. When the view for that position is not found, the
                // previous offset is kept.
                fragment.viewModel.hairstyleIndex = linearLayoutManager.findFirstVisibleItemPosition()
                val firstView =
                    linearLayoutManager.findViewByPosition(fragment.viewModel.hairstyleIndex)
                if (firstView != null) {
                    fragment.viewModel.dressIndex = firstView.top
                }
            }
        })
    }

    /**
     * Branches are checked in order: a pending generateTask (opt1 3), then a free item that
     * already has a result (opt1 1), then a free item without one (opt1 5), and otherwise the
     * unlock flow (opt1 2). Each branch reports recommend_options_click with the same opt3
     * position and opt8 share value.
     */
    private fun handleOptionClick(
        dressData: DressGuideData
    ) {
        // 1-based position of the clicked item, 1 when it is not in the list
        val index =
            adapter.getData()?.indexOfFirst { it.dressId == dressData.dressId }?.takeIf { it >= 0 }?.plus(1) ?: 1
        val fragment = parentFragment as FaceAnalyseResultFragment
        when {
            // While a generation task exists, any tap only shows the in-progress toast, so a
            // second generation cannot be started from here.
            fragment.viewModel.generateTask != null -> {
                Toast.makeText(
                    requireContext(),
                    R.string.img_generate_status_ing,
                    Toast.LENGTH_LONG
                ).show()
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        act = "recommend_options_click",
                        opt2 = "2",
                        opt3 = index.toString(),
                        opt8 = (viewModel.shareStatus+1).toString(),
                        opt1 = "3"
                    )
                )
            }

            dressData.isFree -> {
                if (dressData.resultImgPath.isNotEmpty()) {
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            act = "recommend_options_click",
                            opt2 = "2",
                            opt3 = index.toString(),
                            opt8 = (viewModel.shareStatus+1).toString(),
                            opt1 = "1"
                        )
                    )
                    // A finished free item goes straight to the album screen. The description is
                    // the fit_ string followed by the fit value and a percent sign, for example
                    // fit 87 gives that text plus 87%.
                    fragment.navigateToAlbum(
                        SaveToAlbumData(
                            imgGenerateType = 0,
                            imgResultPath = dressData.resultImgPath,
                            title = dressData.dressName,
                            des = "${getString(R.string.fit_)}${dressData.fit}%",
                            tab = index.toString(),
                            associatedObj = (viewModel.shareStatus+1).toString(),
                        )
                    )
                } else {
                    if (fragment.viewModel.generateTask == null) {
                        adapter.selectDress(dressData.dressId)
                    }
                    // Requests generation of type 0 for this dress. dressId is converted with
                    // toInt, so it must hold a number or toInt throws.
                    fragment.viewModel.handleCrossDress(0, dressData.dressId.toInt(), dressData.taskId)
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            act = "recommend_options_click",
                            opt2 = "2",
                            opt3 = index.toString(),
                            opt8 = (viewModel.shareStatus+1).toString(),
                            opt1 = "5"
                        )
                    )
                }
            }

            else -> {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        act = "recommend_options_click",
                        opt2 = "2",
                        opt3 = index.toString(),
                        opt8 = (viewModel.shareStatus+1).toString(),
                        opt1 = "2"
                    )
                )
                // Items that are not free open the parent's unlock flow instead of generating.
                fragment.openUnlockFlow()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // The list collects first: a list the database has ready is emitted at once.
        listJob = lifecycleScope.launch {
            (parentFragment as FaceAnalyseResultFragment).viewModel.dressGuideDataListF.collect {
                adapter.setData(it)
                adapter.notifyDataSetChanged()
                // The first item counts as shown as soon as data arrives, because the scroll
                // listener reports only items that scroll into view. The shared dressIds set keeps
                // it from being reported again on later emissions.
                if (!viewModel.dressIds.contains(1)) {
                    viewModel.dressIds.add(1)
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            act = "recommend_options_show",
                            opt3 = 1.toString(),
                            opt8 = (viewModel.shareStatus+1).toString(),
                            opt2 = "2"
                        )
                    )
                }
                val fragment = parentFragment as FaceAnalyseResultFragment
                // Runs after every list emission, so each data update jumps back to the position
                // and offset saved by onScrollStateChanged.
                linearLayoutManager.scrollToPositionWithOffset(fragment.viewModel.hairstyleIndex, fragment.viewModel.dressIndex)
            }
        }
        // Only the upstream getDressGuideFlow runs on the IO dispatcher. The distinct check and
        // collect run in lifecycleScope on its own dispatcher.
        dataJob = lifecycleScope.launch {
            (parentFragment as FaceAnalyseResultFragment).viewModel.getDressGuideFlow().flowOn(Dispatchers.IO)
                .distinctUntilChangedBy {
                    // The key is a set of per-item strings, so only list content counts. Two lists
                    // with the same items in another order give equal sets and the second is
                    // dropped, and items with identical fields collapse into one entry.
                    val set: MutableSet<String> = mutableSetOf()
                    it.forEach { data ->
                        val builder = StringBuilder()
                        builder.append(data.dressId)
                            .append("_")
                            .append(data.imgPath)
                            .append("_")
                            .append(data.resultImgPath)
                            .append("_")
                            .append(data.order)
                            .append("_")
                            .append(data.fit)
                        // Each entry joins dressId, imgPath, resultImgPath, order and fit with
                        // underscores. A change to any other field, such as isLoading, does not
                        // pass the filter.
                        set.add(builder.toString())
                    }
                    set
                }.collect {
                    (parentFragment as FaceAnalyseResultFragment).viewModel.emitDressGuideData(it, 1)
                }
        }
    }

    fun scrollToTop() {
        // Returns early when the fragment is not attached, so calls from the parent before attach
        // or after detach do nothing.
        if (!isAdded) {
            return
        }
        binding.recyclerView.scrollToPosition(0)
    }
}
