/*
 * Checks the home feed. After the splash, the feed tab's list fills from the server, and tapping a
 * card switches the home pager to the wallpaper or camera tab. feed waits for the server's items
 * to arrive, and clickCard scrolls to a card and taps it by its title. Both run the main looper by
 * hand, and clickCard also waits on the wall clock where the app's click timing needs it.
 */
package com.elrovik.face.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.camera.CameraRun
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @Test
    fun feedShowsTheServersItemsAndAnItemOpensTheWallpaperTab() {
        val activity = StartRun.launch()
        val pager = StartRun.runSplash(activity) as ViewPager2
        val list = feed(activity, pager)
        // Each scroll to positions 1, 2 and 3 brings cards into layout. Only visible texts are
        // read, so each position contributes the known titles on screen at that moment.
        val titles = (1..3).flatMap { position -> // the user scrolls down the feed
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            StartRun.visibleTexts(list).filter { it in setOf("Wallpapers", "Looks test", "Animal face") }
        }
        // distinct drops titles seen at more than one position, leaving each once in first-seen
        // order.
        assertEquals(listOf("Wallpapers", "Looks test", "Animal face"), titles.distinct())
        clickCard(list, 1, "Wallpapers")
        assertEquals(HomeViewPagerFragment.wallpaperTabIndex, pager.currentItem)
    }

    @Test
    fun theAnimalFaceCardOpensTheCameraTabInAnimalMode() {
        val activity = StartRun.launch()
        val pager = StartRun.runSplash(activity) as ViewPager2
        // Leaving the camera in gender mode first means the card has to switch it back to animal
        // mode.
        CameraRun.openCameraTab(activity).binding.tvGender.performClick() // the camera was left in another mode
        clickCard(feed(activity, pager), 3, "Animal face")
        val camera = CameraRun.waitFor(activity, 10) { CameraRun.find<CameraFragment>(activity)?.takeIf { it.isResumed } }
        assertEquals(2, pager.currentItem)
        assertTrue(camera.binding.tvAnimal.isSelected)
        assertEquals(1, camera.cameraViewModel.function)
    }

    /** The feed tab's list once the server's items are in. */
    private fun feed(activity: FragmentActivity, pager: ViewPager2): RecyclerView {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // ViewPager2's first child is its inner RecyclerView; the feed page is the holder at
        // adapter position 0, made current by the tab selection above.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(50) {
            // A count of one or less means the server's items are not in yet. Once more arrive,
            // the remaining rounds skip, and after 50 rounds the list is returned whatever its
            // count.
            if ((list.adapter?.itemCount ?: 0) <= 1) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        return list
    }

    private fun clickCard(list: RecyclerView, position: Int, title: String) {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(350) // the click throttle runs on the wall clock
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartRun.visibleTexts(it).contains(title) }
            .findViewById<View>(R.id.view_click).performClick()
        // Gives the tap's tab switch time to settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
