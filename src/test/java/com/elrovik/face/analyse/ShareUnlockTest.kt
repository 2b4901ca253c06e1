/*
 * Drives an analysed photo's locked result into the share dialog and fires the system share. It
 * then mimics leaving the app and coming back with a cancelled result, and checks that the hour
 * privilege is active. The companion helpers of AnalyseJobTest supply the analysed activity, the
 * lock screen and the looper-driving waits.
 */
package com.elrovik.face.analyse

import android.app.Activity
import android.view.View
import com.animalface.camera.R
import com.elrovik.face.analyse.AnalyseJobTest.Companion.analyse
import com.elrovik.face.analyse.AnalyseJobTest.Companion.controller
import com.elrovik.face.analyse.AnalyseJobTest.Companion.find
import com.elrovik.face.analyse.AnalyseJobTest.Companion.lock
import com.elrovik.face.analyse.AnalyseJobTest.Companion.runUntil
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.elrovik.face.ui.analyse.ShareDialogFragment
import com.elrovik.face.utils.PrivilegeManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Its own class, so its own JVM: the share preview's endless animation slows every later step. */
@RunWith(RobolectricTestRunner::class)
class ShareUnlockTest {

    @Test
    fun aShareFromTheLockedResultUnlocksItForAnHour() {
        val (activity, photo, result) = analyse()
        val limit = lock(activity, photo, result)
        // A wall-clock pause before the tap, the same 350 ms the other UI tests wait for the click
        // throttle.
        Thread.sleep(350)
        limit.requireView().findViewById<View>(R.id.cs_unlock_by_share).performClick()
        val share = runUntil(activity, 60) { find<ShareDialogFragment>(activity)?.takeIf { it.binding.cardView.isShown } }
        Thread.sleep(350)
        share.binding.ivShareSystem.performClick()
        // peek leaves the started request in the shadow's queue; its intent is what receiveResult
        // below answers.
        val chooser = shadowOf(activity).peekNextStartedActivityForResult().intent
        controller.pause().stop().restart().start() // the share sheet covers the app, then the user returns
        // The share comes back cancelled, yet the final assertion requires the hour to be granted
        // anyway.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        controller.resume()
        // Waits for a resumed result fragment other than the first one, so a fresh result page is
        // up before the privilege is checked.
        runUntil(activity) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed && it !== result } }
        assertTrue(PrivilegeManager.isHourPrivilegeActive())
    }
}
