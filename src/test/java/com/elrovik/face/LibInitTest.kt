/*
 * Builds LibInit from a deep link and checks how it splits the link's query: backurl becomes the
 * channel, btn_name the sub channel and campaignName the tracker's campaign. It then waits for the
 * tracker's launch report to reach the back end.
 */
package com.elrovik.face

import analytics.TestBackEnd.waitFor
import android.net.Uri
import android.provider.Settings
import com.elrovik.face.lib.LibInit
import com.selmeno.v2.TrackerSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import server.SdkRoutes

@RunWith(RobolectricTestRunner::class)
class LibInitTest {

    @Test
    fun deepLinkReachesTheTrackerWhichReportsToTheBackEnd() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-2")
        // The query values are URL-encoded, and the asserts below expect them decoded.
        val uri = Uri.parse("animalface://open?btn_name=Back%20to%20feed&backurl=feed%3A%2F%2Fhome&campaignName=c_deep")
        LibInit(app, CoroutineScope(Dispatchers.Default), uri)

        // Read right after construction, so these values must be set synchronously; only the
        // back-end report below is awaited.
        assertEquals("feed://home", LibInit.getChannel())
        assertEquals("Back to feed", LibInit.getSubChannel())
        assertEquals("c_deep", TrackerSdk.campaign)
        // The tracker reports the deep-link launch to the back end named by RetrofitFactory's setting.
        waitFor { SdkRoutes.tracked.any { it["path"].asString == "/ISO1818015" } }
    }
}
