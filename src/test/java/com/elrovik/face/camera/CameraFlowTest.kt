/*
 * Runs the camera flows end to end: launch, pass the splash, pick a generated photo from the
 * album, then wait for the result fragment. CameraRun holds these steps. Each of its waits moves
 * the main looper by hand and sleeps in real time so background work can finish, and fragments are
 * found by walking every nested child fragment manager. Where a test reaches a result, it checks
 * the result's arguments: a result path under the backend URL from the system property, or the
 * face function and graphics style that the chosen mode sets.
 */
package com.elrovik.face.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.result.ResultAnimalFragment
import com.elrovik.face.ui.result.ResultInsStickerFragment
import com.elrovik.face.ui.camera.ImitateCameraFragment
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.camera.ImageProcessingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraFlowTest {
    @Test
    fun albumPhotoInAnimalModeRunsFaceCheckAndProcessingToTheAnimalResult() {
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        val camera = CameraRun.openCameraTab(activity)
        CameraRun.pickFromAlbum(activity, camera, CameraRun.portrait("face.jpg", face = true))
        val result = CameraRun.waitFor(activity, 30) { CameraRun.find<ResultAnimalFragment>(activity)?.takeIf { it.isResumed } }
        // The result path must lie under the backend URL given by the animalface.backend.url
        // system property, so the result points at the server rather than a local file.
        assertTrue(result.requireArguments().getString("resultPath")!!.startsWith(System.getProperty("animalface.backend.url")!!))
    }

    @Test
    fun splashGuideRunsTheDemoCameraOnAModelPhotoToTheAnimalResult() {
        config.DeviceInfo.group = "5" // the A/B group the splash sends to the demo camera
        val activity = StartRun.launch()
        StartRun.runSplash(activity, seconds = 3)
        val result = CameraRun.waitFor(activity, 40) { CameraRun.find<ResultAnimalFragment>(activity)?.takeIf { it.isResumed } }
        assertTrue(result.requireArguments().getString("resultPath")!!.startsWith(System.getProperty("animalface.backend.url")!!))
    }

    @Test
    fun splashGuideRunsTheStickerDemoOnAPickedStickerToTheStickerResult() {
        config.DeviceInfo.group = "6" // the A/B group the splash sends to the sticker demo camera
        val activity = StartRun.launch()
        StartRun.runSplash(activity, seconds = 3)
        val demo = CameraRun.waitFor(activity, 20) { CameraRun.find<ImitateCameraFragment>(activity)?.takeIf { it.isResumed } }
        // Taps one of the demo's sticker styles; the wait below expects a sticker result, not an
        // animal one.
        demo.requireView().findViewById<View>(R.id.fg_ins_style_2).performClick()
        CameraRun.waitFor(activity, 40) { CameraRun.find<ResultInsStickerFragment>(activity)?.takeIf { it.isResumed } }
    }

    @Test
    fun photoWithoutAFaceStaysOnTheCameraWithTheNoFaceToast() {
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        val camera = CameraRun.openCameraTab(activity)
        CameraRun.pickFromAlbum(activity, camera, CameraRun.portrait("wall.jpg", face = false))
        // waitFor returns as soon as any toast exists, so the next line checks that the latest one
        // is the no-face message.
        val toast = CameraRun.waitFor(activity, 10) { ShadowToast.getTextOfLatestToast() }
        assertEquals(activity.getString(R.string.face_detect_failed), toast)
        // No processing fragment anywhere in the tree means the flow stopped at the face check.
        assertNull(CameraRun.find<ImageProcessingFragment>(activity))
    }

    @Test
    fun genderModeProcessesThroughTheGenderEditToTheResult() {
        val activity = CameraRun.faceInMode { it.binding.tvGender }
        val result = CameraRun.waitFor(activity, 30) { CameraRun.find<ResultAnimalFragment>(activity)?.takeIf { it.isResumed } }
        // Gender mode still ends on ResultAnimalFragment; only the FaceFunction type in its
        // arguments tells the modes apart.
        assertEquals(FaceFunction.TYPE_GENDER, result.requireArguments().getParcelable<FaceFunction>("faceFunc")!!.type)
    }

    @Test
    fun aiStyleModeAfterAnimalModeShowsTheBackEndsStyleAnswer() {
        val activity = CameraRun.faceInMode { it.binding.tvAiDraw }
        val result = CameraRun.waitFor(activity, 30) { CameraRun.find<ResultAnimalFragment>(activity)?.takeIf { it.isResumed } }
        // the style answer names the animal it drew (the animal answer names none)
        val style = result.requireArguments().getSerializable("graphicsStyle") as GraphicsStyle?
        assertTrue("$style", style != null && style != GraphicsStyle.Auto)
    }
}

/** Steps through the camera tab as a user would. */
object CameraRun {
    fun openCameraTab(activity: FragmentActivity): CameraFragment {
        // Tab index 2 is the camera tab, which the wait for a resumed CameraFragment confirms.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        return waitFor(activity, 10) { find<CameraFragment>(activity)?.takeIf { it.isResumed } }
    }

    /** From the launcher to the camera tab: taps the mode label [mode] gives, then picks a face photo from the album. */
    fun faceInMode(mode: (CameraFragment) -> View): FragmentActivity {
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        val camera = openCameraTab(activity)
        // The mode label is tapped before the album pick, so the picked photo is processed in that
        // mode.
        mode(camera).performClick()
        pickFromAlbum(activity, camera, portrait("face.jpg", face = true))
        return activity
    }

    /** The album button, then the picker answering with [file]. */
    fun pickFromAlbum(activity: FragmentActivity, camera: CameraFragment, file: File) {
        camera.binding.imgAlbum.performClick()
        // The album button must have started an activity for result; the shadow takes it off the
        // queue, and !! fails the test if nothing was started.
        val started = shadowOf(activity).nextStartedActivityForResult!!
        // Answers that request the way a gallery picker would: RESULT_OK with a file URI in the
        // data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** A JPEG with a skin-coloured oval (a face to the detector) or without one. */
    fun portrait(name: String, face: Boolean): File {
        // 240 by 320 pixels; the oval from (50,50) to (190,270) is 140 wide and 220 tall, filling
        // most of the frame.
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A dark background for the skin-toned oval to stand out against.
        canvas.drawColor(Color.rgb(40, 60, 90))
        if (face) canvas.drawOval(50f, 50f, 190f, 270f, Paint().apply { color = Color.rgb(225, 170, 140) })
        // The same name reuses the same cache file, so a second call with that name overwrites the
        // first.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // Written at JPEG quality 90; use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

    /**
     * Depth-first: each fragment, followed by everything under its child manager, recursively; an
     * empty list gives an empty result.
     */
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Runs the main looper and real time until [get] answers, or fails after [seconds]. */
    fun <T> waitFor(activity: FragmentActivity, seconds: Int, get: () -> T?): T {
        // Runs seconds * 20 rounds of a 20 ms sleep plus 50 ms of looper time. With 30 seconds
        // that is 600 rounds: about 12 s of wall time and 30 s of looper time.
        repeat(seconds * 20) {
            get()?.let { return it }
            // The real sleep lets background threads progress; idleFor then moves the paused main
            // looper's clock and runs whatever they posted.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // On timeout, get gets one last try. If it is still null, the assertion fails with the
        // names of every fragment present, showing where the flow stood. If that try succeeds, get
        // is called once more for the value.
        return assertNotNull("timed out on ${all(activity.supportFragmentManager.fragments).map { it.javaClass.simpleName }}", get()).let { get()!! }
    }
}
