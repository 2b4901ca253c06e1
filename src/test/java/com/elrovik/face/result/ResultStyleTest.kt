/*
 * Runs the age view model's style flow against the local backend. A 32 by 32 single-colour JPEG is
 * written to the cache and set as the photo URI. Every generateStatus value is recorded, and
 * applying a style must pass through loading and success back to idle. Afterwards the ui state
 * must hold the chosen effect and an image URL under the backend URL property.
 */
package com.elrovik.face.result

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultAgeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultStyleTest {
    @Test
    fun pickingAnAgeStyleUploadsThePortraitAndShowsTheServersNewImage() {
        BackendServer.start()
        val portrait = File(RuntimeEnvironment.getApplication().cacheDir, "portrait.jpg")
        portrait.outputStream().use {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val vm = ResultAgeViewModel()
        vm.photoUri.value = Uri.fromFile(portrait)
        val statuses = mutableListOf<LoadStatus>()
        // Unconfined with UNDISPATCHED starts collecting at once on this thread, so the first IDLE
        // is recorded before applyStyle runs and no emission waits for a dispatch.
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            vm.generateStatus.collect { statuses.add(it) }
        }

        vm.applyStyle(FaceEffect.Effect60.name)
        val deadline = System.currentTimeMillis() + 10_000
        // The size check keeps the loop going while the list holds only the initial IDLE; it ends
        // once three or more statuses arrived and the last is IDLE again. Each pass fails the test
        // after 10 s.
        while (LoadStatus.IDLE != statuses.last() || statuses.size < 3) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        assertEquals(listOf(LoadStatus.IDLE, LoadStatus.LOADING, LoadStatus.SUCCESS, LoadStatus.IDLE), statuses)
        assertEquals(FaceEffect.Effect60, vm.uiState.value.effect)
        assertTrue(vm.uiState.value.url.startsWith(System.getProperty("animalface.backend.url")!!))
    }
}
