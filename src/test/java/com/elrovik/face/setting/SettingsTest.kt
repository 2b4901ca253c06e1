/*
 * Opens settings from the feed's header icon and checks the rows, the about page, logout and
 * account deletion. openSettings goes through the splash, selects the first tab, waits for the
 * feed's first item, taps its settings icon and returns once the settings list has children.
 * signedInSettings first logs in on the server and stores a user info JSON under WX_USER_INFO, so
 * the header shows the nickname. Logout and deletion are both judged done when the ACCOUNT_ID
 * preference reads as an empty string.
 */
package com.elrovik.face.setting

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.remote.account.AccountApiManager
import com.elrovik.face.pet.PetTabTest.Companion.click
import com.elrovik.face.pet.PetTabTest.Companion.until
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun openSettings(): FragmentActivity {
        val activity = StartRun.launch()
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so adapter position 0
        // there is the first page's view.
        val pager = StartRun.runSplash(activity) as ViewPager2
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val feed = until(activity) { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView
        click(activity, feed.findViewById(R.id.img_settings))
        until(activity) { activity.findViewById<RecyclerView>(R.id.rcy_settings)?.takeIf { it.childCount > 0 } }
        return activity
    }

    @Test
    fun settingsFromTheFeedHeaderListRowsAndAboutShowsTheVersion() {
        val activity = openSettings()
        val rows = StartRun.visibleTexts(activity.findViewById(R.id.rcy_settings))
        assertEquals(5, rows.size)
        click(activity, activity.findViewById<RecyclerView>(R.id.rcy_settings).getChildAt(0))
        assertEquals("V1.7.0", until(activity) { activity.findViewById<android.widget.TextView>(R.id.tv_version) }.text.toString())
    }

    private fun signedInSettings(): FragmentActivity {
        // The server login must return true before the preferences are seeded; runBlocking waits
        // for the suspend call on the test thread.
        assertTrue(runBlocking { AccountApiManager.login("union-1", "Mia") })
        SharedPrefsUtil.putString2("WX_USER_INFO", """{"openid":"o-1","nickname":"Mia","sex":0,"language":"",""" +
            """"city":"","province":"","country":"","headimgurl":"","unionid":"union-1"}""")
        return openSettings()
    }

    @Test
    fun loggedInAccountLogsOutThroughTheSettingsHeader() {
        val activity = signedInSettings()
        assertTrue(StartRun.visibleTexts(activity.window.decorView).contains("Mia"))

        click(activity, activity.findViewById(R.id.view_login))
        click(activity, until(activity) { StartRun.dialogButton(activity, R.id.tv_logout) })
        // The empty ACCOUNT_ID marks the sign-out first; then the header's text must return to the
        // click_login string.
        until(activity) { SharedPrefsUtil.getString2("ACCOUNT_ID").takeIf { it == "" } }
        until(activity) { activity.findViewById<android.widget.TextView>(R.id.tv_login).takeIf { it.text.toString() == activity.getString(R.string.click_login) } }
    }

    @Test
    fun accountDeletionConfirmsOnlyAfterTheCountdownAndTheServerDeletesTheAccount() {
        val activity = signedInSettings()
        click(activity, activity.findViewById(R.id.view_login))
        click(activity, until(activity) { StartRun.dialogButton(activity, R.id.tv_logoff) })
        val confirm = until(activity) { StartRun.dialogButton(activity, R.id.view_confirm) }
        // Right after the deletion dialog opens, its confirm button must still be disabled; the
        // wait below allows up to 100 s for it to enable.
        assertFalse(confirm.isEnabled)
        until(activity, seconds = 100) { confirm.takeIf { it.isEnabled } } // ten one-second ticks on the wall clock

        click(activity, confirm)
        until(activity) { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.logoff_succeed) } }
        until(activity) { SharedPrefsUtil.getString2("ACCOUNT_ID").takeIf { it == "" } }
    }
}
