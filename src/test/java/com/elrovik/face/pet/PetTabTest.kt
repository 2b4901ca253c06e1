/*
 * Drives the pet tab through the UI: adopting and opening the rabbit, unlocking the cat through a
 * reward ad, renaming, using packed and bought props, collecting a finished countdown's gold, and
 * getting gold for an ad. Every test starts from empty tables, and checks outcomes by reading the
 * pet back through PetApi. The companion's helpers are shared with other test classes. click waits
 * out the wall-clock throttle and asserts the tap was handled. until runs the main looper in 100
 * ms steps until its lambda answers. find walks the nested fragments.
 */
package com.elrovik.face.pet

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.data.db.DailyCountDown
import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SignIn
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.ui.pet.PetFragment
import com.elrovik.face.ui.pet.SelectPetFragment
import com.elrovik.face.ui.store.GoldStoreFragment
import com.elrovik.face.ui.store.PropStoreFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PetTabTest {

    @Before
    fun firstInstall() {
        runBlocking(Dispatchers.IO) { QDatabase.instance.clearAllTables() } // the database outlives a test
    }

    @Test
    fun petTabAdoptsTheRabbitAndItsPageOpensFromThePicker() {
        val activity = openPetPage()
        // Type 4 is the pet the tab adopts on first open, the type PetApiTest sees named "Rabbit".
        assertEquals(4, pet(find<PetFragment>(activity)!!).type)
    }

    @Test
    fun pickerUnlocksTheLockedCatByARewardAd() {
        val activity = StartRun.launch()
        assertNotNull(StartRun.runSplash(activity))
        // Tab 1 is the pet tab, the same index openPetPage uses.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val picker = until(activity) { find<SelectPetFragment>(activity)?.takeIf { it.isResumed } }
        val pager = picker.requireView().findViewById<ViewPager2>(R.id.pager)
        click(activity, until(activity) {
            // The picker loads its pets off the main thread, then posts its own page choice.
            if ((pager.adapter?.itemCount ?: 0) > 1 && pager.currentItem != 1) pager.setCurrentItem(1, false) // the cat's page
            // A page with pagView gone belongs to a pet not yet adopted, whose button starts the
            // ad; checkButton looks for a visible pagView instead.
            picker.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<View>(R.id.pagView)?.visibility == View.GONE }
                ?.view?.findViewById(R.id.view_btn)
        })
        // The cat, type 2, exists in the database once the ad's reward has been granted.
        until(activity) { runBlocking(Dispatchers.IO) { PetApi.getPetsByType(2) }.firstOrNull() }
    }

    @Test
    fun petPageRenamesAndAnAdPropIsUsedAndLevelsUp() {
        val activity = openPetPage()
        val page = find<PetFragment>(activity)!!
        click(activity, page.binding.imgEditName)
        // The rename dialog is the latest one shown; its field and OK button are found by id.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.et_name).setText("Bun")
        click(activity, dialog.findViewById(R.id.tv_ok))
        until(activity) { pet(page).takeIf { it.name == "Bun" } }

        // Packs, the feeding group, its first item: a reward ad grants the bottle, which is used.
        click(activity, page.binding.imgPack)
        // Each tap waits for a child in the next list to exist, since that list fills only after
        // the previous tap.
        click(activity, until(activity) { page.binding.recyclerViewPack2.getChildAt(0) })
        click(activity, until(activity) { page.binding.recyclerViewPack3.getChildAt(0) })
        val used = until(activity) { pet(page).takeIf { it.exp > 0 } }
        assertEquals(5, used.exp)
        assertEquals(2, used.level)
        until(activity) { runBlocking(Dispatchers.IO) { PetApi.getPropsByPetId(used.id) }.takeIf { it.isEmpty() } } // deleted after the pet row
    }

    @Test
    fun finishedCountdownGrantsTenGoldThatBuysAPropInThePropStore() {
        val activity = openPetPage()
        var page = find<PetFragment>(activity)!!
        // The countdown's sign-in key is built from this pet's id, so only this pet's page reads
        // it.
        val id = page.args.petId
        runBlocking(Dispatchers.IO) {
            // A 3-minute value and a time 4 minutes back, in milliseconds, so the countdown has
            // run out by the time the page reads it.
            val down = DailyCountDown(3 * 60 * 1000L, System.currentTimeMillis() - 4 * 60 * 1000L)
            QDatabase.instance.faceDao.insertSignIn(SignIn("ID_DAILY_COUNT_DOWN_$id", SignInRewardHelper.toJson2(down)))
        }
        // Back to the picker and in again: the new page reads the finished countdown.
        click(activity, page.binding.viewChange)
        click(activity, until(activity) { checkButton(activity) })
        // Waits for a new resumed PetFragment, not the old one, since only the fresh page reads
        // the inserted row.
        page = until(activity) { find<PetFragment>(activity)?.takeIf { it.isResumed && it !== page } }
        click(activity, until(activity) { page.binding.imgCountdownCompleted.takeIf { it.isShown } })
        until(activity) { pet(page).takeIf { it.gold == 10 } }

        // Prop store, feeding row, the 10-gold item; the success dialog's "use" returns to the pet.
        click(activity, page.binding.imgShop)
        val store = until(activity) { find<PropStoreFragment>(activity)?.takeIf { it.isResumed } }
        click(activity, until(activity) { store.binding.recyclerView.getChildAt(0) }.findViewById(R.id.view_bg_2))
        // Only a showing dialog that has a btn_to_use button counts, so any other dialog left in
        // the shadow is passed over.
        val dialog = until(activity) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_to_use) != null } }
        click(activity, dialog.findViewById(R.id.btn_to_use))
        val used = until(activity) { pet(page).takeIf { it.exp > 0 } }
        assertEquals(5, used.gold) // 10 - 10 for the prop + 5 for an item's first use
        assertEquals(10, used.exp)
    }

    @Test
    fun propStoreRefusesTooLittleGoldAndTheGoldStoreGrantsGoldForAnAd() {
        val activity = openPetPage()
        val page = find<PetFragment>(activity)!!
        click(activity, page.binding.imgShop)
        val store = until(activity) { find<PropStoreFragment>(activity)?.takeIf { it.isResumed } }
        click(activity, until(activity) { store.binding.recyclerView.getChildAt(0) }.findViewById(R.id.view_bg_2))
        // With no gold, the tap leads on to the gold store instead of buying.
        val gold = until(activity) { find<GoldStoreFragment>(activity)?.takeIf { it.isResumed } }
        // Nothing was bought: the pet still has no props.
        assertTrue(runBlocking(Dispatchers.IO) { PetApi.getPropsByPetId(page.args.petId) }.isEmpty())

        click(activity, until(activity) { gold.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0) })
        // The ad grants 5 gold, the pet's first gold.
        assertEquals(5, until(activity) { pet(page).takeIf { it.gold > 0 } }.gold)
    }

    companion object {
        /** Launches the app, opens the pet tab, and taps "check" on the free rabbit in the picker. */
        fun openPetPage(): FragmentActivity {
            val activity = StartRun.launch()
            assertNotNull(StartRun.runSplash(activity))
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            // checkButton answers only once the shown page has a visible pagView, so this wait
            // also covers the picker loading its pets.
            click(activity, until(activity) { checkButton(activity) })
            until(activity) { find<PetFragment>(activity)?.takeIf { it.isResumed } }
            return activity
        }

        /** The shown picker page's button: "check" on an adopted pet. */
        fun checkButton(activity: FragmentActivity): View? =
            find<SelectPetFragment>(activity)?.childFragmentManager?.fragments
                ?.firstOrNull { it.isResumed && it.view?.findViewById<View>(R.id.pagView)?.visibility == View.VISIBLE }
                ?.view?.findViewById(R.id.view_btn)

        /**
         * runBlocking on the IO dispatcher keeps the database read off the main thread; !! fails
         * the test if the pet row is missing.
         */
        fun pet(page: PetFragment): Pet = runBlocking(Dispatchers.IO) { PetApi.getPetById(page.args.petId)!! }

        /** A user's tap: past the wall-clock click throttle, then the looper runs. */
        fun click(activity: FragmentActivity, view: View) {
            Thread.sleep(350)
            // performClick returns true only when a listener handled the tap, so a view without
            // one fails here.
            assertTrue(view.performClick())
            // A lambda that answers at once still costs one 20 ms sleep and 100 ms of looper time,
            // so the tap's posted work runs.
            until(activity) { true }
        }

        fun <T : Any> until(activity: FragmentActivity, seconds: Int = 30, get: () -> T?): T {
            // Runs seconds * 10 rounds of a 20 ms sleep plus 100 ms of looper time. The default 30
            // gives 300 rounds: about 6 s of wall time and 30 s of looper time.
            repeat(seconds * 10) {
                // Sleeping and idling before the first check means get is never tried before the
                // looper has run once.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                get()?.let { return it }
            }
            // The failure lists the texts on screen to show where the flow stood.
            throw AssertionError("not reached: ${StartRun.visibleTexts(activity.window.decorView)}")
        }

        /**
         * Takes the last match of a parent-before-child walk, so a nested fragment wins over its
         * ancestors of the same type.
         */
        inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
            all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    }
}
