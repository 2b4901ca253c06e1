package com.elrovik.face.subiap

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.animalface.camera.R
import com.google.android.material.tabs.TabLayout
import com.elrovik.face.StartRun
import com.elrovik.face.ui.selected.SelectedFragment
import com.elrovik.face.ui.subiap.SubIapFragment
import com.elrovik.face.ui.subiap.SubIapFragmentViewModel
import com.elrovik.face.utils.PrivilegeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /** Runs the main looper (and real time for the app's threads) until [until] holds or 20 s pass. */
    private fun run(seconds: Int = 20, until: () -> Boolean = { false }): Boolean {
        repeat(seconds * 10) {
            if (until()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return until()
    }

    private fun subIap(activity: FragmentActivity): SubIapFragment? = fragments(activity.supportFragmentManager.fragments)
        .filterIsInstance<SubIapFragment>().firstOrNull { it.isResumed }

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    @Test
    fun homeVipSceneSellsTheConfiguredProductAndGrantsVipOnlyOncePaid() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.eg.android.AlipayGphone"
            applicationInfo = ApplicationInfo().apply { packageName = "com.eg.android.AlipayGphone" }
        })
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        val feedVip = { fragments(activity.supportFragmentManager.fragments).filterIsInstance<SelectedFragment>().firstOrNull()?.view?.findViewById<View>(R.id.img_vip) }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view.performClick() // the feed tab
        assertTrue(run { feedVip()?.isShown == true })
        val vip = feedVip()!!
        Thread.sleep(350) // the click throttle runs on the wall clock
        vip.performClick()

        // Scene 13 of the A/B config: style 2 selling product "7".
        assertTrue(run { subIap(activity)?.view?.findViewById<View>(R.id.tv_btn)?.isShown == true })
        val page = subIap(activity)!!
        val model = ViewModelProvider(page)[SubIapFragmentViewModel::class.java]
        assertEquals("2", model.styleData.styleName)
        Thread.sleep(350)
        page.requireView().findViewById<View>(R.id.tv_btn).performClick()
        assertTrue(run { model.preSubRsp != null })
        val tranId = model.preSubRsp!!.tran_id
        assertEquals("7", model.pendingSubProduct?.product_id)

        // Alipay returns without paying: the order stays open and nothing is granted.
        run(8)
        assertFalse(PrivilegeManager.isVipActive())
        assertTrue(subIap(activity) != null)

        BackendServer.pay(tranId)
        assertTrue(run { PrivilegeManager.isVipActive() })
        assertTrue(run { subIap(activity) == null })
        assertFalse(feedVip()!!.isShown)
    }
}
