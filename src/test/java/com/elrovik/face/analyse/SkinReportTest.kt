package com.elrovik.face.analyse

import com.elrovik.face.analyse.AnalyseJobTest.Companion.analyse
import com.elrovik.face.analyse.AnalyseJobTest.Companion.find
import com.elrovik.face.analyse.AnalyseJobTest.Companion.runUntil
import com.elrovik.face.analyse.AnalyseJobTest.Companion.skin
import com.elrovik.face.ui.analyse.SkinBasicsGuideFragment
import com.elrovik.face.utils.SharedPrefsUtil
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class, so its own JVM: the skin page's endless animations slow every later step. */
@RunWith(RobolectricTestRunner::class)
class SkinReportTest {

    @Test
    fun withOneProSkinUseTheBasicSkinReportIsStoredAndTheSkinTabOpens() {
        SharedPrefsUtil.putInt2("PRO_SKIN_API_COUNT", 1)
        val (activity, photo, result) = analyse()
        result.binding.viewPager.setCurrentItem(2, false)
        runUntil(activity) { find<SkinBasicsGuideFragment>(activity) }
        assertNotNull(skin(photo)!!.baseJson) // stored with the scores, before the result showed
    }
}
