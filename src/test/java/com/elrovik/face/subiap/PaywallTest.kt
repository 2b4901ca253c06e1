package com.elrovik.face.subiap

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.animalface.camera.R
import com.google.android.material.tabs.TabLayout
import api.service.RetrofitFactory
import com.elrovik.face.StartRun
import com.elrovik.face.data.db.InAppPurchaseOrder
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.remote.iap.AdvanceOrderBody
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.selected.SelectedFragment
import org.json.JSONArray
import org.json.JSONObject
import tasks.SubscribeConfig
import com.elrovik.face.ui.subiap.SubIapFragment
import com.elrovik.face.ui.subiap.SubIapFragmentViewModel
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @Before
    fun firstInstall() {
        runBlocking(Dispatchers.IO) { QDatabase.instance.clearAllTables() } // the database outlives a test
    }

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
        installAlipay()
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
        // Its configured texts, and the product's price in its description.
        assertEquals("VIP month", page.requireView().findViewById<TextView>(R.id.tv_title1).text.toString())
        assertEquals("Subscribe", page.requireView().findViewById<TextView>(R.id.tv_btn).text.toString())
        assertTrue(run { page.requireView().findViewById<TextView>(R.id.tv_des_1).text.contains("19.9") })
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

        // The pet goods: the selected pet (the rabbit the pet tab adopts) holds the 15 subscribe props.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(run {
            val pet = SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1)
            pet != -1L && runBlocking(Dispatchers.IO) { PetApi.getPropsByPetId(pet) }.count { it.get_way == "SUBSCRIBE" } == 15
        })
    }

    @Test
    fun pendingOneTimeOrdersAreVerifiedAtStartAndOnlyThePaidOneGrants() {
        val dao = QDatabase.instance.dao
        runBlocking(Dispatchers.IO) {
            for (paid in listOf(true, false)) { // rows are verified in the order they were stored
                val order = RetrofitFactory.iapApi.advanceOrder(body = AdvanceOrderBody(amount = 990, product_code = "animalface.skinpro.time5"))
                dao.insertIapOrder(InAppPurchaseOrder(order.tran_id, "animalface.skinpro.time5", 990, "32", "32", "1", "0"))
                if (paid) BackendServer.pay(order.tran_id)
            }
        }
        StartRun.runSplash(StartRun.launch())!!
        // The unpaid row is settled after the paid one was granted.
        assertTrue(run { runBlocking(Dispatchers.IO) { dao.getIapOrders() }.isEmpty() })
        assertEquals(5, PrivilegeManager.getProSkinApiCount())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_succeed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachSceneTheAppOpensShowsItsConfiguredStyleWithItsProduct() {
        val activity = StartRun.launch() as MainActivity
        StartRun.runSplash(activity)!!
        assertTrue(run { TFManager.active })
        // Scene 12 is not configured: nothing opens and the caller's fallback runs.
        var fallback = false
        activity.navigateSubScene("12", activity.lifecycleScope, activity.lifecycle) { fallback = true }
        assertTrue(fallback)
        // The A/B config as the SDK hands it over: each scene the app opens, with a page style selling product "7".
        val styles = listOf("0", "1", "2", "5", "6", "7", "9")
        val scenes = listOf("1", "2", "3", "6", "7", "8", "11", "12", "13", "14", "16", "17", "18", "19", "32", "33")
        val cfgs = JSONArray()
        scenes.forEachIndexed { i, scene ->
            cfgs.put(JSONObject().put("scene", scene).put("style", "s$scene").put("subscribepage_style", styles[i % styles.size]).put("sku_id", "7").put("user_type", "1").put("campaign", "").put("next_style", ""))
        }
        val config = TFManager.findTask(SubscribeConfig::class.java)
        val seeded = config.config.toString()
        config.updateConfig(JSONObject().put("cfgs", cfgs).toString())
        try {
            scenes.forEachIndexed { i, scene ->
                activity.navigateSubScene(scene, activity.lifecycleScope, activity.lifecycle)
                assertTrue(scene, run { subIap(activity)?.let { ViewModelProvider(it)[SubIapFragmentViewModel::class.java].subscribeData.scene == scene } == true })
                val page = subIap(activity)!!
                assertEquals(styles[i % styles.size], ViewModelProvider(page)[SubIapFragmentViewModel::class.java].styleData.styleName)
                assertTrue(scene, run { page.view?.findViewById<View>(R.id.img_close)?.isShown == true })
                // Its product: with the agreement ticked, buy reaches the payment (no Alipay on this device).
                ShadowToast.reset()
                page.requireView().findViewById<View>(R.id.view_checkbox)?.let { Thread.sleep(350); it.performClick() }
                val buy = listOf(R.id.tv_btn, R.id.btn_continue, R.id.tv_but_vipPopNext).mapNotNull { page.requireView().findViewById<View>(it) }.first { it.isShown }
                assertTrue(scene, run { Thread.sleep(350); buy.performClick(); ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pls_install_alipay) })
                activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(scene, run { subIap(activity) == null })
            }
        } finally {
            config.updateConfig(seeded) // the class's other tests start from the seeded config
        }
    }

    companion object {
        /** Alipay on the device: a buy starts its payment (which returns unpaid until BackendServer.pay). */
        fun installAlipay() {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = "com.eg.android.AlipayGphone"
                applicationInfo = ApplicationInfo().apply { packageName = "com.eg.android.AlipayGphone" }
            })
        }
    }
}
