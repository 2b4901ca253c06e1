/*
 * Reports an A/B test click event each time a tab is selected; unselecting or reselecting a tab
 * reports nothing.
 */
package com.elrovik.face.ui.analyse

import com.google.android.material.tabs.TabLayout

import analytics.StatisticParams
import analytics.StatisticReporter

class OrientationTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab position 1 maps to group "2"; any other position, or a null tab, maps to "3".
        val group = if (tab?.position == 1) "2" else "3"
        StatisticReporter.reportAbTest(
            StatisticParams(group, "", "recommend_orientation_click")
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
