/*
 * Shows the wallpaper categories as tabs over a ViewPager2 whose swipe input is turned off, so
 * pages change only through the tabs. The nested adapter creates one WallPaperFragment per entry
 * in tabTitles and passes it just the page index, while TabLayoutMediator labels the tabs from the
 * same list. The first tab is reported to analytics directly, and later selections are reported by
 * TabSelectionTracker.
 */
package com.elrovik.face.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elrovik.face.databinding.FragmentSelectWallBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.Check2ExitFragment
import com.elrovik.face.utils.AnalyticsHelper
import com.google.android.material.tabs.TabLayoutMediator

class SelectWallpaperFragment : Check2ExitFragment() {

    lateinit var binding: FragmentSelectWallBinding
    val tabTitles = listOf(
        "热门",
        "组合",
        "极简",
        "文艺",
        "风景"
    )

    val viewModel: SelectWallpaperViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    fun setupViews() {
        (requireActivity() as MainActivity).setWhiteBackground()
        val adapter = SelectWallAdapter(this)
        // Must run before the adapter is attached: without the list, getItemCount returns 0 and no
        // pages or tabs appear.
        adapter.setSelectBeans(tabTitles)
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter
        // With five titles, a limit of 4 keeps every page alive whichever page is shown.
        binding.pager.offscreenPageLimit = 4
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        binding.pager.currentItem = 0
        // The listener is added only after this call, so the starting tab is logged here as "1",
        // the same 1-based numbering the tracker uses.
        AnalyticsHelper.trackOperation(
            _operationCode = "wallpaper_tab_show",
            tab = "1"
        )
        binding.tabLayout.addOnTabSelectedListener(TabSelectionTracker(this))
    }

    fun getTabTitle(position: Int): String {
        // Guards mediator calls for positions outside the titles list.
        return if (position in 0 until tabTitles.size) {
            tabTitles[position]
        } else {
            "Unknown" // 默认值，或者处理错误情况
        }
    }

    class SelectWallAdapter(private val hostFragment: Fragment) :
        androidx.viewpager2.adapter.FragmentStateAdapter(hostFragment) {

        private var selectBeans: List<String>? = null

        fun setSelectBeans(selectBeans: List<String>) {
            this.selectBeans = selectBeans
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = WallPaperFragment()
            val bundle = Bundle()
            // The page receives only its index, not the title string.
            bundle.putInt("wall_select_bean", position)
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int = selectBeans?.size ?: 0
    }
}
