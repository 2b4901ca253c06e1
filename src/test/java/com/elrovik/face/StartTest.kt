/*
 * Checks how the app starts under Robolectric: each test has the back end started and launches the
 * manifest's launcher activity through StartRun. One test lets runSplash agree and run until the
 * home pager shows, and the other taps the agreement's disagree button until the activity
 * finishes.
 */
package com.elrovik.face

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun backEnd() {
        BackendServer.start()
    }

    @Test
    fun launcherAgreedRunsTheSplashToTheHomePagerWithFiveTabs() {
        val activity = StartRun.launch()
        // A null from runSplash leaves the pager null, so the count assertion fails instead of
        // throwing.
        val pager = StartRun.runSplash(activity) as ViewPager2?
        assertEquals(5, pager?.adapter?.itemCount)
    }

    @Test
    fun disagreeingTwiceFinishesTheActivity() {
        val activity = StartRun.launch()
        var clicks = 0
        // Each round advances the main looper 1 s, and only rounds that find a showing disagree
        // button count a tap.
        repeat(20) {
            if (clicks < 2 && !activity.isFinishing) {
                Thread.sleep(350) // the app-wide click throttle runs on the wall clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
                StartRun.dialogButton(activity, R.id.btn_disagree)?.let { it.performClick(); clicks++ }
            }
        }
        // The loop stops tapping once the activity finishes, so a finish after one tap leaves
        // clicks at 1 and fails here.
        assertEquals(2, clicks)
        assertTrue(activity.isFinishing)
    }
}
