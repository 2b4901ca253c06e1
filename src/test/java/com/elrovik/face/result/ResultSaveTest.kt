/*
 * Drives two result screens to their save buttons. Tapping each must leave a finished, non-empty
 * file in the MediaStore album: an image whose name starts with "imgsticker_" from the sticker
 * result, and any video from the animal result. CameraRun and StartRun walk the app from launch to
 * the camera and the result fragment. albumFile queries the resolver for the DATA path and is
 * polled until the write is complete.
 */
package com.elrovik.face.result

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.camera.CameraRun
import com.elrovik.face.ui.result.ResultAnimalFragment
import com.elrovik.face.ui.result.ResultInsStickerFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultSaveTest {
    /** The finished (not pending) album item of [mime] whose name starts with [prefix], as a file with bytes. */
    private fun albumFile(collection: Uri, mime: String, prefix: String): File? =
        RuntimeEnvironment.getApplication().contentResolver.query(collection, arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.MIME_TYPE} LIKE ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ? AND " +
                "${MediaStore.MediaColumns.IS_PENDING} = 0", arrayOf("$mime%", "$prefix%"), null)
            ?.use { c -> if (c.moveToFirst()) File(c.getString(0)) else null }?.takeIf { it.length() > 0 }

    @Test
    fun stickerResultSaveWritesThePhotoIntoTheAlbum() {
        val activity = CameraRun.faceInMode { it.binding.tvIns }
        // Waits up to 30 s, and the fragment only counts once resumed, so the save button is
        // looked up on a screen that is in the foreground.
        val result = CameraRun.waitFor(activity, 30) { CameraRun.find<ResultInsStickerFragment>(activity)?.takeIf { it.isResumed } }
        val save = CameraRun.waitFor(activity, 10) { result.view?.findViewById<View>(R.id.tv_right) }
        Thread.sleep(350) // the click throttle runs on the wall clock
        save.performClick()
        // waitFor keeps polling until albumFile returns a file, so the test fails only if no
        // finished, non-empty image appears within 10 s.
        CameraRun.waitFor(activity, 10) { albumFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/", "imgsticker_") }
    }

    @Test
    fun animalResultDownloadWritesTheVideoIntoTheAlbum() {
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        val camera = CameraRun.openCameraTab(activity)
        CameraRun.pickFromAlbum(activity, camera, CameraRun.portrait("face.jpg", face = true))
        val result = CameraRun.waitFor(activity, 30) { CameraRun.find<ResultAnimalFragment>(activity)?.takeIf { it.isResumed } }
        val download = CameraRun.waitFor(activity, 10) { result.view?.findViewById<View>(R.id.view_download) }
        // Waits past the same wall-clock click throttle as the sticker test before tapping
        // download.
        Thread.sleep(350)
        download.performClick()
        // With an empty prefix, the name pattern is just "%", so any finished, non-empty video in
        // the collection satisfies the check.
        CameraRun.waitFor(activity, 10) { albumFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/", "") }
    }
}
