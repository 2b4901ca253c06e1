/*
 * Reports each tab selection to analytics with a 1-based tab number, then asks the home fragment
 * found through MainActivity, if there is one, to disable swiping.
 */
package com.elrovik.face.ui.wallpaper

import androidx.fragment.app.Fragment
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.AnalyticsHelper
import com.google.android.material.tabs.TabLayout

class TabSelectionTracker(private val host: Fragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Index 0 becomes "1", matching the initial report SelectWallpaperFragment makes before
        // attaching this listener.
        val position = tab.position + 1
        AnalyticsHelper.trackOperation(
            _operationCode = "wallpaper_tab_show",
            tab = position.toString()
        )
        (host.requireActivity() as MainActivity).findHomeFragment()?.setSwipeEnabled(false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Do nothing
    }
}
