/*
 * Feeds a ViewPager2 from a prebuilt fragment list and gives each page a stable id from the hash
 * of its "tag" argument, which lets saved state match pages. setFragments must run first, since
 * every method reads the lateinit list.
 */
package com.elrovik.face.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(fragmentManager: FragmentManager, lifecycle:Lifecycle) : FragmentStateAdapter(fragmentManager,lifecycle){

    private lateinit var fragments: List<Fragment>

    fun setFragments(frag : List<Fragment>){
        fragments = frag
    }

    override fun containsItem(itemId: Long): Boolean {
        for(frag in fragments){
            // A fragment without a "tag" argument hashes null to 0, so all such fragments share id
            // 0.
            if(frag.arguments?.getString("tag").hashCode().toLong() == itemId){
                return true
            }
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].arguments?.getString("tag").hashCode().toLong()
    }
}
