package com.elrovik.face.analyse

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.ui.analyse.AnalyseFragmentDirections
import com.elrovik.face.ui.analyse.DressGuideFragment
import com.elrovik.face.ui.analyse.FaceAnalyseFragment
import com.elrovik.face.ui.analyse.FaceAnalyseLimitFragment
import com.elrovik.face.ui.analyse.HistoryDialogFragment
import com.elrovik.face.ui.analyse.SkinBasicsGuideFragment
import com.elrovik.face.utils.SharedPrefsUtil
import kotlinx.coroutines.flow.first
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyseJobTest {

    @Test
    fun aPickedPhotoIsScoredByTheBackEndAndReachesTheResultWithAHistoryRow() {
        val (activity, photo, result) = analyse()
        val row = runBlocking { QDatabase.instance.dao.getAnalyseResultByImgPath(photo.absolutePath) }!!
        runUntil(activity) { result.resultLayout.tvFaceScore.text.toString().takeIf { it == "${row.faceScore}" } }
    }

    @Test
    fun aDressTryOnIsQueuedPolledAndStoredOnTheGuideRow() {
        val (activity, photo, result) = analyse()
        val first = runUntil(activity) { find<DressGuideFragment>(activity)?.let { rows(photo).firstOrNull() } }
        result.viewModel.handleCrossDress(0, first.dressId.toInt(), first.taskId)
        val done = runUntil(activity, 60) { rows(photo).firstOrNull { it.dressId == first.dressId && it.resultImgPath.isNotEmpty() } }
        assertTrue(File(done.resultImgPath).length() > 0)
    }

    @Test
    fun withOneProSkinUseTheBasicSkinReportIsStoredAndTheSkinTabOpens() {
        SharedPrefsUtil.putInt2("PRO_SKIN_API_COUNT", 1)
        val (activity, photo, result) = analyse()
        result.binding.viewPager.setCurrentItem(2, false)
        runUntil(activity) { find<SkinBasicsGuideFragment>(activity)?.takeIf { it.isResumed } }
        assertNotNull(skin(photo)!!.baseJson)
    }

    private fun analyse(): Triple<FragmentActivity, File, FaceAnalyseResultFragment> {
        val activity = StartRun.launch()
        assertNotNull(StartRun.runSplash(activity))
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val tab = runUntil(activity) { find<FaceAnalyseFragment>(activity) }
        val photo = File(activity.cacheDir, "picked.jpg")
        activity.assets.open("model_2.jpeg").use { i -> photo.outputStream().use { i.copyTo(it) } }
        tab.findNavController().navigate(AnalyseFragmentDirections.toAnalyseStart(file = photo))
        val result = runUntil(activity, 600) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed } }
        return Triple(activity, photo, result)
    }

    private fun rows(photo: File) = runBlocking { QDatabase.instance.dao.observeDressGuides(photo.absolutePath).first() }

    private fun skin(photo: File) = runBlocking { QDatabase.instance.dao.observeSkinAnalysis(photo.absolutePath).first() }

    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun <T> runUntil(activity: FragmentActivity, seconds: Int = 30, found: () -> T?): T {
        repeat(seconds * 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
        }
        throw AssertionError("not reached; screen: " + StartRun.visibleTexts(activity.window.decorView))
    }
}
