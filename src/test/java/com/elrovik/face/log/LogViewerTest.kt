package com.elrovik.face.log

import android.os.Looper
import android.view.View
import com.animalface.camera.R
import com.elrovik.face.App
import com.elrovik.face.StartRun
import logging.Logger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    @Test
    fun debugBuildsLogButtonOpensTheLogScreenListingALoggedLine() {
        App.isDebug = true // a debuggable build
        val activity = StartRun.launch()
        StartRun.runSplash(activity)
        Logger.tag("Feed").debug("feed opened")
        Thread.sleep(350) // the click throttle runs on the wall clock
        activity.findViewById<View>(R.id.bt_log).performClick()
        repeat(5) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val texts = StartRun.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("feed opened") && texts.contains("Feed"))
    }
}
