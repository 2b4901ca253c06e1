/*
 * Checks what launchShareIntent on the main activity leads to after the splash. A share through
 * the system chooser offers the file through the app's content provider authority. Once the
 * activity returns to the foreground, that share grants the hour privilege and a success toast. A
 * TikTok share on a device without TikTok shows a failure toast and grants nothing. JUnit builds a
 * new instance per test, so each test gets its own activity and three-byte file in filesDir.
 */
package com.elrovik.face.setting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.elrovik.face.StartRun
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.PrivilegeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareIntentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    private val activity = controller.get()
    private val file = Uri.fromFile(File(app.filesDir, "result.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })

    @Test
    fun sharingThroughTheSystemSheetAndComingBackGrantsTheHourPrivilege() {
        StartRun.runSplash(activity)
        activity.launchShareIntent(file, false)
        // peek leaves the intent queued. The chooser wraps the real send intent in EXTRA_INTENT,
        // and that intent's EXTRA_STREAM is the shared URI.
        val chooser = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.animalface.camera.an.file.path", stream.authority)

        controller.pause().stop().restart().start() // the share sheet covers the app, then the user returns
        // The chooser reports RESULT_CANCELED, and the privilege is still expected, so the grant
        // cannot hinge on an OK result code.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_CANCELED, null)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(PrivilegeManager.isHourPrivilegeActive())
        assertEquals(activity.getString(com.animalface.camera.R.string.share_succeed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tikTokShareWithoutTikTokFailsWithoutThePrivilege() {
        StartRun.runSplash(activity)
        activity.launchShareIntent(file, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(PrivilegeManager.isHourPrivilegeActive())
        assertEquals(activity.getString(com.animalface.camera.R.string.share_failed), ShadowToast.getTextOfLatestToast())
    }
}
