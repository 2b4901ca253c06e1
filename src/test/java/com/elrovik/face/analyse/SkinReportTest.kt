package com.elrovik.face.analyse

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.analyse.AnalyseJobTest.Companion.analyse
import com.elrovik.face.analyse.AnalyseJobTest.Companion.controller
import com.elrovik.face.analyse.AnalyseJobTest.Companion.find
import com.elrovik.face.analyse.AnalyseJobTest.Companion.runUntil
import com.elrovik.face.analyse.AnalyseJobTest.Companion.skin
import com.elrovik.face.pet.PetTabTest.Companion.click
import com.elrovik.face.subiap.PaywallTest.Companion.installAlipay
import com.elrovik.face.ui.analyse.AnalyseResultFragmentDirections
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.elrovik.face.ui.analyse.SkinBasicsGuideFragment
import com.elrovik.face.ui.subiap.SubIapFragment
import com.elrovik.face.ui.subiap.SubIapFragmentViewModel
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking

/** Its own class, so its own JVM: the skin page runs endless animations, borne only with the frames paused (below). */
@RunWith(RobolectricTestRunner::class)
class SkinReportTest {

    @Test
    fun aProSkinReportWithQuotaOneConsumesItAndTheNextBuysOneOnceItIsPaid() {
        // Frames run only as the idling moves the clock: by default each frame request moves it and runs at once,
        // so the page's endless animations keep the idling from ever returning.
        SharedPrefsUtil.putInt2("PRO_SKIN_API_COUNT", 1)
        installAlipay()
        val (activity, photo, result) = analyse()
        ShadowChoreographer.setPaused(true)
        val proButton = { r: FaceAnalyseResultFragment ->
            r.binding.viewPager.setCurrentItem(2, false)
            runUntil(activity, 60) { find<SkinBasicsGuideFragment>(activity)?.view?.findViewById<View>(R.id.viewProAnalysis)?.takeIf { it.isShown } }
        }
        click(activity, proButton(result))
        assertNotNull(skin(photo)!!.baseJson) // the basic report, stored with the scores before the result showed
        click(activity, runUntil(activity) { StartRun.dialogButton(activity, R.id.tvUse) })
        runUntil(activity, 60) { skin(photo)?.proJson }
        runUntil(activity) { PrivilegeManager.getProSkinApiCount().takeIf { it == 0 } }
        val next = File(activity.cacheDir, "next.jpg").apply { photo.copyTo(this) } // a photo with no pro report yet
        result.findNavController().navigate(AnalyseResultFragmentDirections.toAnalyseStart(file = next))
        click(activity, proButton(runUntil(activity, 600) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed && it !== result } }))
        val page = runUntil(activity) { find<SubIapFragment>(activity)?.takeIf { ViewModelProvider(it)[SubIapFragmentViewModel::class.java].subscribeData.scene == "32" } }
        // Its first button sells the one-report good: a one-time order, stored while unpaid, granted on return from Alipay once paid.
        click(activity, runUntil(activity) { page.view?.findViewById<View>(R.id.view_ltd_pro_1)?.takeIf { it.tag != null } })
        val tranId = runUntil(activity) { runBlocking { QDatabase.instance.dao.getIapOrders() }.singleOrNull()?.tranId }
        assertEquals(0, PrivilegeManager.getProSkinApiCount())
        BackendServer.pay(tranId)
        controller.pause().resume()
        runUntil(activity) { PrivilegeManager.getProSkinApiCount().takeIf { it == 1 } }
    }
}
