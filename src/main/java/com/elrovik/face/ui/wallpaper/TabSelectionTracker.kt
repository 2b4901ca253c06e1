package com.elrovik.face.ui.wallpaper

import com.elrovik.face.utils.AnalyticsHelper
import com.google.android.material.tabs.TabLayout

class TabSelectionTracker : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Reported positions are 1-based: the first tab sends "1", which matches the value sent
        // when the screen opens.
        val position = tab.position + 1
        AnalyticsHelper.instance.trackOperation(
            operateName = "wallpaper_tab_show",
            operateValue = position.toString()
        )
        WallPaperFragment.setHomeVisible(false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Do nothing
    }
}
