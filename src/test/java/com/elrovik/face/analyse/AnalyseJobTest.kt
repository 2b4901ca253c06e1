/*
 * Drives the face analysis of the launcher's MainActivity under Robolectric, from a picked photo
 * to its result and the screens the result leads to. The companion's analyse opens the analyse
 * tab, backs out of the camera the tab opens, and navigates the analysis start to a copy of an
 * asset photo. Each test then taps through the result, reads the rows kept in QDatabase or queries
 * the media store. Every wait goes through runUntil, which advances the main looper in 100 ms
 * steps until its lambda returns non-null. openAnalyseTab keeps the activity controller in a
 * shared field that the reward-ad test pauses and resumes.
 */
package com.elrovik.face.analyse

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.ui.analyse.AnalyseFragmentDirections
import com.elrovik.face.ui.analyse.AnalyseResultFragmentDirections
import com.elrovik.face.ui.analyse.BaseFaceAnalyseViewModel
import com.elrovik.face.ui.analyse.DressGuideAdapter
import com.elrovik.face.ui.analyse.DressGuideFragment
import com.elrovik.face.ui.DressGuideData
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import com.elrovik.face.ui.analyse.FaceAnalyseFragment
import com.elrovik.face.ui.analyse.FaceAnalyseLimitFragment
import com.elrovik.face.ui.analyse.FaceScoreDialogFragment
import com.elrovik.face.ui.analyse.HistoryDialogFragment
import com.elrovik.face.ui.analyse.SaveToAlbumFragment
import com.elrovik.face.ui.analyse.ShareDialogFragment
import com.elrovik.face.ui.SaveToAlbumData
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.subiap.SubIapFragment
import com.elrovik.face.ui.subiap.SubIapFragmentViewModel
import com.elrovik.face.camera.CameraRun
import com.elrovik.face.pet.PetTabTest.Companion.click
import com.elrovik.face.ui.analyse.SkinBasicsGuideFragment
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import kotlinx.coroutines.flow.first
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyseJobTest {

    @Test
    fun aPickedPhotoIsScoredByTheBackEndAndReachesTheResultWithAHistoryRow() {
        val (activity, photo, result) = analyse(portrait = true)
        // The row stored under the picked file's absolute path holds the score the result must
        // show, and the !! fails here when the analysis stored none.
        val row = runBlocking { QDatabase.instance.dao.getAnalyseResultByImgPath(photo.absolutePath) }!!
        // Waits until the score text equals the row's faceScore as the string template renders it,
        // not just any text.
        runUntil(activity) { result.resultLayout.tvFaceScore.text.toString().takeIf { it == "${row.faceScore}" } }
        // the portrait's score card is taller than the screen: a score tap's dialog collapses it
        click(activity, result.resultLayout.viewBackground)
        click(activity, runUntil(activity) { find<FaceScoreDialogFragment>(activity)?.view?.findViewById(R.id.csBtn) })
        // a locked dress row lies on screen below the tabs; a non-VIP's tap on it opens the share dialog, which shows its card once the result's video is exported
        click(activity, runUntil(activity) { find<DressGuideFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.view_btn) }
                .firstOrNull { (it.tag as? DressGuideData)?.isFree == false && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } } } })
        // The 60 s limit, twice the default, leaves time for that export, and imgClose is only
        // taken once cardView is shown.
        click(activity, runUntil(activity, 60) { find<ShareDialogFragment>(activity)?.binding?.takeIf { it.cardView.isShown }?.imgClose })
        click(activity, result.resultLayout.tvBack) // back on the analyse tab, its history lists the row
        // A copy of the row with another path and an insert time 1000 ms earlier gives the history
        // a second, older entry.
        runBlocking { QDatabase.instance.dao.insertAnalyseResult(row.copy(imgPath = "older.jpg", insertTimeMill = row.insertTimeMill - 1000)) }
        val tab = runUntil(activity) { find<FaceAnalyseFragment>(activity)?.takeIf { it.isResumed } }
        click(activity, tab.requireView().findViewById(R.id.view_history))
        // Waits for more than two children, because children 0 and 1 are both used below.
        val list = runUntil(activity) { find<HistoryDialogFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 2 } }
        click(activity, list.getChildAt(1)) // a non-VIP's older row is locked: it opens the VIP page of scene 16
        val vip = runUntil(activity) { find<SubIapFragment>(activity)?.takeIf { it.isResumed } }
        // The scene is read from the VIP fragment's own view model.
        assertEquals("16", ViewModelProvider(vip)[SubIapFragmentViewModel::class.java].subscribeData.scene)
        assertEquals("Unlock all", vip.requireView().findViewById<TextView>(R.id.tv_btn).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the tab, while list still holds the history list found before the VIP
        // page opened.
        runUntil(activity) { tab.takeIf { it.isResumed } }
        // Child 0, the newer row from this run's own analysis, opens a result again.
        click(activity, list.getChildAt(0))
        // The identity check skips the first result fragment, so only a newly created one ends the
        // wait.
        val again = runUntil(activity) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed && it !== result } }
        assertEquals("history", again.requireArguments().getString("type"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the album photo's face is drawn
    fun theAnalyseTabsCameraHandsItsCheckedAlbumPhotoBackToTheStartWhichReachesItsResult() {
        val activity = openAnalyseTab()
        val camera = runUntil(activity) { find<CameraFragment>(activity)?.takeIf { it.isResumed } }
        CameraRun.pickFromAlbum(activity, camera, CameraRun.portrait("face.jpg", face = true))
        // Allows 600 s of looper time for the album photo to reach its result, against the default
        // 30.
        val result = runUntil(activity, 600) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed } }
        assertTrue(result.requireArguments().getString("imgPath")!!.contains("/alyPic/")) // the camera's checked copy
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved card is drawn
    fun theTotalScoreCardIsSavedIntoTheAlbum() {
        // Granted before the launch, so the save does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, _, result) = analyse(portrait = true)
        // The page height before the save, compared with the height after it at the end.
        val page = result.requireView().findViewById<View>(R.id.coordinatorLayout).height
        click(activity, result.resultLayout.viewSave)
        // Polls the media store for an image whose name starts with winetalk_ and whose IS_PENDING
        // is 0, so an entry still being written is not read. Its DATA column gives the file that
        // ImageIO opens.
        val saved = runUntil(activity) { RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE 'winetalk_%' AND ${MediaStore.MediaColumns.IS_PENDING} = 0", null, null)?.use { if (it.moveToFirst()) File(it.getString(0)) else null } }
        val portrait = result.requireView().findViewById<View>(R.id.imgHeadSave).height
        // The saved card is at least as tall as the portrait view shown on screen.
        assertTrue(portrait > 0 && ImageIO.read(saved).height >= portrait)
        assertTrue(page > 0 && result.requireView().findViewById<View>(R.id.coordinatorLayout).height == page) // the page keeps its guides
    }

    @Test
    fun aDressTryOnIsQueuedPolledAndStoredOnTheGuideRow() {
        val (activity, photo, result) = analyse()
        // The first dress guide row stored for the photo, taken once the guide fragment exists.
        // Its dressId and taskId start the try-on.
        val first = runUntil(activity) { find<DressGuideFragment>(activity)?.let { rows(photo).firstOrNull() } }
        // The try-on starts through the view model with index 0 and the row's own ids, without a
        // tap.
        result.viewModel.handleCrossDress(0, first.dressId.toInt(), first.taskId)
        // Done once a row with the same dressId has a non-empty resultImgPath, with up to 60 s for
        // the job to finish.
        val done = runUntil(activity, 60) { rows(photo).firstOrNull { it.dressId == first.dressId && it.resultImgPath.isNotEmpty() } }
        assertTrue(File(done.resultImgPath).length() > 0)
        // Opens the album screen directly with the try-on picture.
        result.navigateToAlbum(SaveToAlbumData(0, done.resultImgPath, "", "", "0", "1"))
        val album = runUntil(activity) { find<SaveToAlbumFragment>(activity)?.takeIf { it.isResumed } }
        click(activity, album.requireView().findViewById(R.id.img_download))
        // Without the storage permission the first tap asks for it instead of opening the settings.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }

    @Test
    fun aLockedResultIsUnlockedByARewardAd() {
        val (activity, photo, result) = analyse()
        val limit = lock(activity, photo, result)
        // Waits past the wall-clock click throttle before the unlock tap.
        Thread.sleep(350)
        limit.requireView().findViewById<View>(R.id.cs_unlock_by_watch).performClick()
        runUntil(activity) { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } } // the ad showed and its loading dialog closed
        controller.pause().resume() // the ad's own screen covers the app, then closes
        // A new result fragment, whose type argument shows which unlock produced it.
        val unlocked = runUntil(activity) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed && it !== result } }
        assertEquals("video_unlock", unlocked.requireArguments().getString("type"))
        // The reward unlocks this result only, and the hour privilege stays off.
        assertFalse(PrivilegeManager.isHourPrivilegeActive())
    }

    @Test
    fun theDressGuideOfEachGenderShowsItsOwnRows() {
        val (activity, _, result) = analyse()
        // Returns null while the guide list is missing or empty, so runUntil keeps waiting for
        // data.
        val rows = { find<DressGuideFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { (it as DressGuideAdapter).getData()?.takeIf { d -> d.isNotEmpty() } } }
        assertEquals(7, runUntil(activity) { rows() }.size) // the warm model photo is read as a woman's
        val blue = File(activity.cacheDir, "blue.jpg") // a photo the back end reads as a man's
        // An 8x8 JPEG with the same RGB value in every pixel.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 8) for (y in 0 until 8) setRGB(x, y, 0x5070c0) }, "jpg", blue)
        result.findNavController().navigate(AnalyseResultFragmentDirections.toAnalyseStart(file = blue))
        // Waits until the second photo's result is resumed as a fragment other than the first.
        runUntil(activity, 600) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed && it !== result } }
        // The list may still hold the first photo's rows, so only a list whose first row has the
        // new file's path counts.
        assertEquals(18, runUntil(activity, 120) { rows()?.takeIf { it.first().imgPath == blue.absolutePath } }.size)
    }

    @Test
    fun aSkinAnswerReadyBeforeTheAnalysisCollectsStillReachesIt() = runBlocking {
        val viewModel = BaseFaceAnalyseViewModel()
        // no stored report and no quota: the answer (null) is ready at once, long before the collector subscribes
        launch { viewModel.getSkinBasicsAnalyse(File(RuntimeEnvironment.getApplication().cacheDir, "none.jpg").absolutePath) }
        // Lets the launched call finish before the flow is collected.
        delay(1000)
        // first() returns only if the flow still delivers the value emitted before collection
        // began; otherwise withTimeout throws after 10 s.
        assertNull(withTimeout(10_000) { viewModel.skinBasicsF.first() })
    }

    companion object {
        /**
         * Set by each openAnalyseTab call; reading it before any such call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var controller: ActivityController<MainActivity>

        /** The limit screen over a result, as a non-VIP's second result is shown (nothing in the app navigates there). */
        fun lock(activity: FragmentActivity, photo: File, result: FaceAnalyseResultFragment): FaceAnalyseLimitFragment {
            // Goes to the limit screen by its id, with the photo's path as imgPath.
            result.findNavController().navigate(R.id.analyseLimitFragment, bundleOf("imgPath" to photo.absolutePath))
            return runUntil(activity) { find<FaceAnalyseLimitFragment>(activity)?.takeIf { it.isResumed } }
        }

        /** The launcher's app on the analyse tab, whose start action opens the analysis start, which, with no photo yet, opens the camera. */
        fun openAnalyseTab(): FragmentActivity {
            val app = RuntimeEnvironment.getApplication()
            // Built from the launcher intent, and setup runs the activity through to resumed.
            controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            val activity = controller.get()
            // The home pager must show within runSplash's 20 s, during which runSplash also agrees
            // to the agreement dialog.
            assertNotNull(StartRun.runSplash(activity))
            // Tab 3 is selected in code, not by a touch.
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
            return activity
        }

        /** An analysis of the model photo, or of a 300x400 portrait of it. */
        fun analyse(portrait: Boolean = false): Triple<FragmentActivity, File, FaceAnalyseResultFragment> {
            val activity = openAnalyseTab()
            val tab = runUntil(activity) { find<FaceAnalyseFragment>(activity) }
            // the user comes back from the camera, and the start leaves to the tab
            click(activity, runUntil(activity) { find<CameraFragment>(activity)?.takeIf { it.isResumed } }.binding.imgBack)
            // The tab must be resumed and the camera not, so the camera has closed before the
            // photo is set.
            runUntil(activity) { tab.takeIf { it.isResumed && find<CameraFragment>(activity)?.isResumed != true } }
            val photo = File(activity.cacheDir, "picked.jpg")
            // For a portrait, the asset is drawn scaled into 300x400 whatever its own aspect;
            // otherwise its bytes are copied unchanged.
            activity.assets.open("model_2.jpeg").use { i -> if (portrait) ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
                .apply { createGraphics().drawImage(ImageIO.read(i), 0, 0, 300, 400, null) }, "jpg", photo) else photo.outputStream().use { i.copyTo(it) } }
            tab.findNavController().navigate(AnalyseFragmentDirections.toAnalyseStart(file = photo))
            // Allows 600 s of looper time for the analysis to reach its result.
            val result = runUntil(activity, 600) { find<FaceAnalyseResultFragment>(activity)?.takeIf { it.isResumed } }
            return Triple(activity, photo, result)
        }

        /**
         * Blocks the caller until the dress guide flow for the path emits once, and returns that
         * first list.
         */
        private fun rows(photo: File) = runBlocking { QDatabase.instance.dao.observeDressGuides(photo.absolutePath).first() }

        fun skin(photo: File) = runBlocking { QDatabase.instance.dao.observeSkinAnalysis(photo.absolutePath).first() }

        /**
         * lastOrNull picks the last match in the tree's order, so a fragment added later or nested
         * deeper wins over an earlier one.
         */
        inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
            fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

        /**
         * Lists the fragments depth first, with each fragment placed before its child fragments.
         */
        fun fragments(list: List<Fragment>): List<Fragment> =
            list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

        /**
         * Each round sleeps 20 ms of real time and advances the main looper 100 ms, ten rounds per
         * second. The default 30 gives 300 rounds, and 600 gives 6000 rounds with at least 120 s
         * of real sleep.
         */
        fun <T> runUntil(activity: FragmentActivity, seconds: Int = 30, found: () -> T?): T {
            repeat(seconds * 10) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                found()?.let { return it }
            }
            // On time-out the failure lists the screen's visible texts.
            throw AssertionError("not reached; screen: " + StartRun.visibleTexts(activity.window.decorView))
        }
    }
}
