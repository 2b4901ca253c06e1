/*
 * Feeds a ViewPager2 one ChildFragment per PetSelectBean, passing the bean in its arguments under
 * pet_select_bean.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrovik.face.ui.PetSelectBean
import com.elrovik.face.utils.AppLog

class SelectPetAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var items: List<PetSelectBean>? = null
    /**
     * Holds the ids of beans whose fragment has been created; containsItem answers from this set,
     * so beans not yet created count as absent.
     */
    private val selectedIds = hashSetOf<Long>()

    fun setItems(items: List<PetSelectBean>) {
        this.items = items
        // Clearing the set makes every earlier page fragment count as gone once a new list is set.
        selectedIds.clear()
    }

    override fun containsItem(itemId: Long): Boolean {
        return selectedIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        AppLog.logDebug("SelectPetFragment", "createFragment position = $position")
        val bean = items?.get(position)
        // Uses the same hashCode id as getItemId, with 0 for a missing bean, so the two stay in
        // step.
        selectedIds.add((bean?.hashCode() ?: 0).toLong())
        val f = ChildFragment()
        val bundle = Bundle()
        bundle.putParcelable("pet_select_bean", bean)
        f.arguments = bundle
        return f
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemId(position: Int): Long {
        val viewId = items?.get(position)?.hashCode() ?: 0
        return viewId.toLong()
    }
}
