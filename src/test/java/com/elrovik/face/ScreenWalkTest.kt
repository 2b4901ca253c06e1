package com.elrovik.face

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import com.elrovik.face.pet.PetTabTest
import com.elrovik.face.pet.PetTabTest.Companion.find
import com.elrovik.face.pet.PetTabTest.Companion.until
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.pet.PetFragment
import com.elrovik.face.ui.setting.AboutFragment
import com.elrovik.face.ui.setting.SettingsFragment
import com.elrovik.face.ui.wallpaper.WallpaperOneFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A user's walk from the launcher on a 360x740dp phone: the agreement, each tab, the feed's settings and about,
 * the pet page and a full-screen wallpaper, every step a touch on the screen. On each screen reached, every
 * control (a clickable view with an id) must have a size and lie on the screen, where it takes the touch at its
 * centre; one in a list that scrolls may lie below the screen or under a floating bar, as the user scrolls it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    @Test
    fun eachScreenNearTheStartIsReachedByTouchWithItsControlsOnScreen() {
        val activity = StartRun.launch()
        touch(activity, until(activity) { StartRun.dialogButton(activity, R.id.btn_agree) }.also { checkControls(activity) })
        val pager = StartRun.runSplash(activity, agree = false) as ViewPager2
        val tab = { index: Int -> activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view }
        for (index in listOf(1, 2, 3, HomeViewPagerFragment.wallpaperTabIndex, 0)) {
            touch(activity, tab(index))
            assertEquals(index, pager.currentItem)
            checkControls(activity)
        }
        touch(activity, until(activity) { activity.findViewById<View>(R.id.img_settings) })
        touch(activity, until(activity) { activity.findViewById<RecyclerView>(R.id.rcy_settings)?.getChildAt(0) }.also { checkControls(activity) })
        touch(activity, back(until(activity) { find<AboutFragment>(activity)?.takeIf { it.isResumed } }).also { checkControls(activity) })
        touch(activity, back(until(activity) { find<SettingsFragment>(activity)?.takeIf { it.isResumed } }))
        touch(activity, until(activity) { tab(1).takeIf { it.isShown } })
        touch(activity, until(activity) { PetTabTest.checkButton(activity) })
        until(activity) { find<PetFragment>(activity)?.takeIf { it.isResumed } }
        checkControls(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        touch(activity, until(activity) { tab(HomeViewPagerFragment.wallpaperTabIndex).takeIf { it.isShown } })
        touch(activity, until(activity) { activity.findViewById<View>(R.id.wall_item_iv) })
        until(activity) { find<WallpaperOneFragment>(activity)?.takeIf { it.isResumed } }
        checkControls(activity)
    }

    /** The back arrow of a screen's toolbar. */
    private fun back(screen: Fragment): View =
        screen.requireView().findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton } }

    /** A tap at the view's centre, dispatched to its window: the view must be a control on the screen that takes it. */
    private fun touch(activity: FragmentActivity, view: View) {
        checkControl(view)
        Thread.sleep(350) // past the app's wall-clock click throttle
        press(view, MotionEvent.ACTION_UP)
        until(activity) { true }
    }

    /** Every shown control of the activity's window and of its showing dialogs. */
    private fun checkControls(activity: FragmentActivity) {
        until(activity) { true }
        val roots = listOf(activity.window.decorView) + PetTabTest.all(activity.supportFragmentManager.fragments)
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        roots.forEach { root -> controls(root).forEach { checkControl(it); if (!scrolls(it)) press(it, MotionEvent.ACTION_CANCEL) } }
    }

    private fun controls(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (if (isControl(view)) listOf(view) else emptyList()) + (0 until view.childCount).flatMap { controls(view.getChildAt(it)) }
        isControl(view) -> listOf(view)
        else -> emptyList()
    }

    private fun isControl(view: View) = view.isClickable && view.isEnabled && view.id != View.NO_ID && view.alpha > 0f

    private fun checkControl(view: View) {
        val name = name(view)
        assertTrue("$name is shown", view.isShown)
        assertTrue("$name has a size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        if (scrolls(view)) return
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        assertTrue("$name lies on the screen: ${at.toList()} ${view.width}x${view.height}",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels)
    }

    /** A touch down at the view's centre and [end] after it; the view must get the touch (it shows as pressed). */
    private fun press(view: View, end: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val pressed = pressed(view)
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), end, x, y, 0))
        assertTrue("${name(view)} (or a control on it) takes a touch at its centre", pressed)
    }

    /** The view, or a control inside it that took the touch, shows as pressed. */
    private fun pressed(view: View): Boolean =
        view.isPressed || view is ViewGroup && (0 until view.childCount).any { pressed(view.getChildAt(it)) }

    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    private fun scrolls(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView) return true
            parent = parent.parent
        }
        return false
    }
}
