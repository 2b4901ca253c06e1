/*
 * Checks that in a debug build the log button opens a screen listing a line logged through Logger,
 * with its tag shown too.
 */
package com.elrovik.face.log

import com.animalface.camera.R
import com.elrovik.face.App
import com.elrovik.face.StartRun
import com.elrovik.face.pet.PetTabTest.Companion.click
import com.elrovik.face.pet.PetTabTest.Companion.until
import logging.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    @Test
    fun debugBuildsLogButtonOpensTheLogScreenListingALoggedLine() {
        App.isDebug = true // a debuggable build
        val activity = StartRun.launch()
        StartRun.runSplash(activity)
        // Logged after the splash and before the tap, so the line already exists when the log
        // screen opens.
        Logger.tag("Feed").debug("feed opened")
        click(activity, activity.findViewById(R.id.bt_log))
        until(activity) { StartRun.visibleTexts(activity.window.decorView).takeIf { it.contains("feed opened") && it.contains("Feed") } }
    }
}
