/*
 * Shows a ranking of materials either as a vertical list or as a horizontally paged carousel,
 * chosen by pageMode when setupContent runs. Both layouts share one rankAdapter, which initData
 * feeds with each emission of the view model's rankList after asking it to load the ranking for
 * source. A like tapped in either adapter updates the view model and logs a ranking_like event
 * tagged with source. setupContent must assign rankAdapter before the first list is collected,
 * because the lateinit field throws if it is read while unassigned.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import databinding.ResultRankBinding
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.ResultRankViewModel
import com.elrovik.face.utils.DpUtils
import analytics.TrackEvent
import analytics.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ResultRankFragment : BaseFragment() {

    /**
     * Passed unchanged to loadRank and to every like event, so it needs to be set before initData
     * runs.
     */
    var source: String? = null

    private var pageMode = false

    private val viewModel: ResultRankViewModel by viewModels()

    private lateinit var binding: ResultRankBinding

    /**
     * Holds the adapter that the current layout built, and is replaced each time setupContent
     * runs.
     */
    private lateinit var rankAdapter: RankAdapter<*>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultRankBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(scope: CoroutineScope) {
        // The collector is launched before loadRank is called, so the first loaded list reaches
        // the adapter.
        scope.launch {
            viewModel.rankList.collect {
                rankAdapter.update(it)
            }
        }
        viewModel.loadRank(source)
    }

    override fun setupContent() {
        if (pageMode) {
            showPageView()
        } else {
            showListView()
        }
    }

    private fun showListView() {
        val listView = RecyclerView(requireContext())
        //设置LayoutManager
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rankAdapter = ListRankAdapter { material, like ->
            viewModel.updateLike(material, like)
            Tracker.track(TrackEvent(eventId = "2", eventName = "ranking_like", pageId = "1", source = source))
        }
        //设置Adapter
        listView.adapter = rankAdapter
        // Clearing the container first keeps only one ranking view in it if the layout is rebuilt.
        binding.rankContainer.removeAllViews()
        binding.rankContainer.addView(listView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun showPageView() {
        val pageAdapter = PageRankAdapter { material, like ->
            viewModel.updateLike(material, like)
            Tracker.track(TrackEvent(eventId = "2", eventName = "ranking_like", pageId = "1", source = source))
        }
        rankAdapter = pageAdapter
        val pageView = ViewPager2(requireContext())
        // Lets the scaled neighbouring pages draw beyond the pager's own bounds.
        pageView.clipChildren = false
        //两侧各预加载 3 页
        pageView.offscreenPageLimit = 3
        pageView.adapter = rankAdapter
        val transformer = CompositePageTransformer()
        transformer.addTransformer(ScalePageTransformer())
        transformer.addTransformer(MarginPageTransformer(DpUtils.dpToPx(10f)))
        pageView.setPageTransformer(transformer)
        // The pager is a fixed 300 by 420 dp box centred in the container, with 10 dp margins
        // between its pages.
        val params = FrameLayout.LayoutParams(DpUtils.dpToPx(300f), DpUtils.dpToPx(420f))
        params.gravity = Gravity.CENTER
        binding.rankContainer.removeAllViews()
        binding.rankContainer.addView(pageView, params)
    }

}
