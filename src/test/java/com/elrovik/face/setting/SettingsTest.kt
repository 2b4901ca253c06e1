package com.elrovik.face.setting

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.remote.account.AccountApiManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun idle(ms: Long = 500) {
        Thread.sleep(350) // the click throttle runs on the wall clock; background calls run meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun openSettings(): FragmentActivity {
        val activity = StartRun.launch()
        val pager = StartRun.runSplash(activity) as ViewPager2
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        idle()
        val feed = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        feed.findViewById<View>(R.id.img_settings).performClick()
        idle()
        return activity
    }

    @Test
    fun settingsFromTheFeedHeaderListRowsAndAboutShowsTheVersion() {
        val activity = openSettings()
        val rows = StartRun.visibleTexts(activity.findViewById(R.id.rcy_settings))
        assertEquals(5, rows.size)
        activity.findViewById<RecyclerView>(R.id.rcy_settings).getChildAt(0).performClick()
        idle()
        assertEquals("V1.7.0", activity.findViewById<android.widget.TextView>(R.id.tv_version).text.toString())
    }

    private fun signedInSettings(): FragmentActivity {
        assertTrue(runBlocking { AccountApiManager.login("union-1", "Mia") })
        SharedPrefsUtil.putString2("WX_USER_INFO", """{"openid":"o-1","nickname":"Mia","sex":0,"language":"",""" +
            """"city":"","province":"","country":"","headimgurl":"","unionid":"union-1"}""")
        return openSettings()
    }

    @Test
    fun loggedInAccountLogsOutThroughTheSettingsHeader() {
        val activity = signedInSettings()
        assertTrue(StartRun.visibleTexts(activity.window.decorView).contains("Mia"))

        activity.findViewById<View>(R.id.view_login).performClick()
        idle()
        StartRun.dialogButton(activity, R.id.tv_logout)!!.performClick()
        repeat(5) { idle() }
        assertEquals("", SharedPrefsUtil.getString2("ACCOUNT_ID"))
        assertEquals(activity.getString(R.string.click_login),
            activity.findViewById<android.widget.TextView>(R.id.tv_login).text.toString())
    }

    @Test
    fun accountDeletionConfirmsOnlyAfterTheCountdownAndTheServerDeletesTheAccount() {
        val activity = signedInSettings()
        activity.findViewById<View>(R.id.view_login).performClick()
        idle()
        StartRun.dialogButton(activity, R.id.tv_logoff)!!.performClick()
        idle()
        val confirm = StartRun.dialogButton(activity, R.id.view_confirm)!!
        assertFalse(confirm.isEnabled)
        repeat(30) { if (!confirm.isEnabled) idle() } // ten one-second ticks on the wall clock
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        val deleted = { SharedPrefsUtil.getString2("ACCOUNT_ID") == "" && ShadowToast.getTextOfLatestToast() == activity.getString(R.string.logoff_succeed) }
        repeat(20) { if (!deleted()) idle() }
        assertTrue(deleted())
    }
}
