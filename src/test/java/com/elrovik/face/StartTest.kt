package com.elrovik.face

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Ignore("MainActivity, the splash and the home pager wait on utils (PrivilegeManager, CommonUtil, ViewStyles), data/remote, lib/tf and the ad use cases")
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launchAgreeAndReachHomeWithFiveTabs() {
        val activity = StartRun.launch()
        assertNotNull(StartRun.runSplash(activity))
        val tabs = activity.findViewById<TabLayout>(activity.resources.getIdentifier("tabLayout", "id", activity.packageName))
        assertEquals(5, tabs.tabCount)
    }

    @Test
    fun disagreeTwiceFinishesTheActivity() {
        val activity = StartRun.launch()
        StartRun.runSplash(activity, agree = false, seconds = 1)
        val disagree = activity.resources.getIdentifier("btn_disagree", "id", activity.packageName)
        StartRun.dialogButton(activity, disagree)!!.performClick()
        StartRun.runSplash(activity, agree = false, seconds = 1)
        StartRun.dialogButton(activity, disagree)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
