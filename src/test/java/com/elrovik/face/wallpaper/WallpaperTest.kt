/*
 * Exercises the wallpaper feature against a BackendServer started before each test. One test
 * drives the view model's tab flow and hot-list flow directly. The others go from the home screen
 * through the wallpaper grid to the full-screen page, where they set the wallpaper and save it to
 * the album, with photo permission granted or denied. Each until block yields null, often through
 * takeIf, while the expected state is absent.
 */
package com.elrovik.face.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.pet.PetTabTest.Companion.click
import com.elrovik.face.pet.PetTabTest.Companion.find
import com.elrovik.face.pet.PetTabTest.Companion.until
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.wallpaper.SelectWallpaperViewModel
import com.elrovik.face.ui.wallpaper.WallPaperFragment
import com.elrovik.face.ui.wallpaper.WallpaperOneFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Every test needs the server, since both the view model and the screens load their lists
        // from it.
        BackendServer.start()
    }

    @Test
    fun tabsAndHotGridLoadFromTheServer() = runBlocking {
        val vm = SelectWallpaperViewModel()
        vm.getWallpaperClass()
        // getWallpaperClass fills the data flow, and the server's answer carries five child tabs.
        assertEquals(5, vm.getDataFlow().value!!.child_list!!.size)

        // UNDISPATCHED runs first() up to its subscription right away. With the default start,
        // runBlocking's single thread would not begin it until hot.await(), which is after
        // emitWallpapers had already emitted.
        val hot = async(start = CoroutineStart.UNDISPATCHED) { vm.getHotFlow().first() }
        vm.emitWallpapers(0, true, null)
        // The hot list must hold exactly these three ids, in this order.
        assertEquals(listOf(111L, 112L, 113L), hot.await().map { it.id })
    }

    /** The wallpaper tab, then a grid cell: the full-screen pager. */
    private fun openWallpaper(): Pair<FragmentActivity, View> {
        // Launches the app and runs the splash; the !! fails the test if runSplash returns null.
        // It then picks the wallpaper tab and clicks the first grid image, and returns that page's
        // view only once WallpaperOneFragment is resumed.
        val activity = StartRun.launch()
        StartRun.runSplash(activity)!!
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(HomeViewPagerFragment.wallpaperTabIndex)!!.select()
        click(activity, until(activity) { find<WallPaperFragment>(activity)?.view?.findViewById(R.id.wall_item_iv) })
        return activity to until(activity) { find<WallpaperOneFragment>(activity)?.takeIf { it.isResumed }?.view }
    }

    /**
     * Counts only album images with IS_PENDING = 0, so an item still being written is not counted
     * yet.
     */
    private fun albumCount() = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
        "${MediaStore.MediaColumns.IS_PENDING} = 0", null, null)!!.use { it.count }

    /**
     * Robolectric's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription,
     * which SDK 35 lacks, so it cannot load; this one keeps only the bitmap the system would set.
     */
    @Implements(WallpaperManager::class)
    class WallpaperShadow {
        @Implementation
        protected fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            set = bitmap
            return 1
        }

        companion object {
            var set: Bitmap? = null
        }
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun fullScreenWallpaperIsSetAsTheWallpaperThenDownloadedIntoTheAlbum() {
        // With READ_MEDIA_IMAGES granted, the download goes ahead without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, page) = openWallpaper()
        click(activity, page.findViewById(R.id.item_wall_one_tv_setting))
        until(activity) { WallpaperShadow.set }

        // Taken after the wallpaper is set, so the wait below needs exactly one new album image
        // from the download.
        val before = albumCount()
        click(activity, page.findViewById(R.id.item_wall_one_iv_download))
        until(activity) { albumCount().takeIf { it == before + 1 } }
    }

    @Test
    fun deniedPhotoPermissionShowsTheNoPermissionPanelAndSavesNothing() {
        val (activity, page) = openWallpaper()
        val before = albumCount()
        click(activity, page.findViewById(R.id.item_wall_one_iv_download))
        // The download click raises a permission request; the test waits for it and answers every
        // requested permission with PERMISSION_DENIED.
        val request = until(activity) { shadowOf(activity).lastRequestedPermission }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The no-permission panel must become visible.
        until(activity) { page.findViewById<View>(R.id.layout_no_permission).takeIf { it.isShown } }
        // The album count must be unchanged after the denial.
        assertEquals(before, albumCount())
    }
}
