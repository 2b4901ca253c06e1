/*
 * Shows a pet picker. It loads every pet off the main thread, turns them into select beans and
 * feeds them to a ViewPager whose tabs are linked by TabLayoutMediator, with an icon and a lock
 * badge for each pet. petSelectBeans is shared state: onViewCreated fills it first and
 * getRewardAndRefresh replaces it. Both pick the starting page from the stored SELECTED_PET_ID,
 * and onViewCreated gives priority to the one-shot pendingTabIndex. refreshWhenResumed either
 * refreshes at once or sets pendingRefresh so that onResume runs the refresh later.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.databinding.FragmentSelectPetBinding
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PetSelectBean
import com.elrovik.face.ui.base.Check2ExitFragment
import com.elrovik.face.ui.result.ResultAnimalFragment
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPetFragment : Check2ExitFragment() {
    /**
     * Set by refreshWhenResumed while the fragment is not resumed. Because it is a boolean,
     * several requests made while paused collapse into one refresh.
     */
    private var pendingRefresh = false
    private lateinit var binding: FragmentSelectPetBinding
    /**
     * Assigned only inside the onViewCreated coroutine. getRewardAndRefresh reads it, so a refresh
     * that runs before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var selectPetAdapter: SelectPetAdapter
    /**
     * Index-aligned with the pager pages and tabs. The tab listener, the tab configuration and the
     * lock refresh all look it up by tab position.
     */
    private lateinit var petSelectBeans: List<PetSelectBean>

    /**
     * Companion members belong to no single instance, so pendingTabIndex survives fragment
     * recreation until onViewCreated consumes it.
     */
    companion object {
        /** 待跳转的Tab索引，-1表示无 */
        var pendingTabIndex: Int = -1

        /** Adopted pets; the pet tab opens this picker while fewer than all five are adopted. */
        suspend fun getSelectedCount(): Int = withContext(Dispatchers.IO) { PetApi.getAllPets().size }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectPetBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so a later onResume does not repeat the same
        // refresh.
        if (pendingRefresh) {
            pendingRefresh = false
            getRewardAndRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PetApi.getAllPets runs on Dispatchers.IO. Everything after withContext resumes on the
        // main thread, where the views are touched.
        lifecycleScope.launch {
            val petList = withContext(Dispatchers.IO) {
                PetApi.getAllPets()
            }
            // This write happens before the start-page lookup below. A lone pet is therefore
            // always matched by SELECTED_PET_ID, unless pendingTabIndex takes priority.
            if (petList.size == 1) {
                // 只有一个宠物时，记为已选宠物
                SharedPrefsUtil.putLong2("SELECTED_PET_ID", petList[0].id)
            }

            petSelectBeans = FaceUiHelper.instance.buildPetSelectList(petList)
            // Page 1 reports the first item's pet type and page 2 reports
            // ResultAnimalFragment.level (the pet type the result page recorded). Other pages send no show event.
            if (MainActivity.currentPage == 1) {
                AnalyticsHelper.instance.trackOperation(
                    null,
                    "pet_home_show",
                    MainActivity.currentPage.toString(),
                    petSelectBeans[0].petType.toString()
                )
            } else if (MainActivity.currentPage == 2) {
                AnalyticsHelper.instance.trackOperation(
                    null,
                    "pet_home_show",
                    MainActivity.currentPage.toString(),
                    ResultAnimalFragment.level.toString()
                )
            }
            selectPetAdapter = SelectPetAdapter(this@SelectPetFragment)
            selectPetAdapter.setItems(petSelectBeans)
            // Each selection sends pet_home_switch with the pet type of the bean at the tab's
            // position.
            binding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    AppLog.logDebug("SelectPetFragment", "onTabSelected")
                    if (tab != null) {
                        AnalyticsHelper.instance.trackOperation(
                            null,
                            "pet_home_switch",
                            "6",
                            petSelectBeans[tab.position].petType.toString()
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    AppLog.logDebug("SelectPetFragment", "onTabUnselected")
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    AppLog.logDebug("SelectPetFragment", "onTabReselected")
                }
            })
            // The adapter must be set before mediator.attach(), because TabLayoutMediator throws
            // when the pager has no adapter.
            binding.pager.adapter = selectPetAdapter


            // The start page is chosen here. With pendingTabIndex 3, page 3 opens. Otherwise, a
            // stored id that equals the petId of the bean at index 2 opens page 2. With no stored
            // id or no match, page 0 opens.
            var currentIndex = 0
            // 如果有pendingTabIndex，优先使用
            if (pendingTabIndex >= 0 && pendingTabIndex < 5) {
                currentIndex = pendingTabIndex
                // Resetting to -1 makes the requested tab apply to only one view creation.
                pendingTabIndex = -1
            } else {
                val selectedPetId: Long =
                    SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1L)
                if (selectedPetId != -1L) {
                    for (i in 0 until petSelectBeans!!.size) {
                        // Beans with a null petId never match. The break keeps the first matching
                        // index.
                        if (petSelectBeans[i].petId != null && selectedPetId == petSelectBeans[i].petId) {
                            AppLog.logDebug(
                                "SelectPetFragment",
                                "currentIndex $i"
                            )
                            currentIndex = i
                            break
                        }
                    }
                }
            }
            val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
                object : TabLayoutMediator.TabConfigurationStrategy {
                    // The mediator calls this for each page, and each call inflates a fresh
                    // tab_select_pet view. Pet types 1 to 5 choose an icon. Any other type leaves
                    // the layout's own image.
                    override fun onConfigureTab(tab: TabLayout.Tab, index: Int) {
                        AppLog.logDebug("SelectPetFragment", "onConfigureTab $index")
                        val inflater = LayoutInflater.from(requireContext())
                        val view: View = inflater.inflate(R.layout.tab_select_pet, null)
                        val imgPet: ImageView? = view.findViewById(R.id.img_pet)
                        val viewSelect: View? = view.findViewById(R.id.view_select)
                        val imgLock: ImageView? = view.findViewById(R.id.img_lock)
                        when (petSelectBeans[index].petType) {
                            1 -> {
                                imgPet?.setImageResource(R.drawable.icon_pet_sheep)
                            }

                            2 -> {
                                imgPet?.setImageResource(R.drawable.icon_pet_cat)
                            }

                            3 -> {
                                imgPet?.setImageResource(R.drawable.icon_pet_dog)
                            }

                            4 -> {
                                imgPet?.setImageResource(R.drawable.icon_pet_rabbit)
                            }

                            5 -> {
                                imgPet?.setImageResource(R.drawable.icon_pet_bear)
                            }

                            else -> {
                            }
                        }
                        if (petSelectBeans[index].lock) {
                            imgLock?.visibility = View.VISIBLE
                        } else {
                            // INVISIBLE rather than GONE keeps the badge's space, so an unlocked
                            // tab keeps the same size as a locked one.
                            imgLock?.visibility = View.INVISIBLE
                        }
                        tab.customView = view
                    }
                }
            val mediator =
                TabLayoutMediator(binding.tabLayout, binding.pager, tabConfigurationStrategy)
            mediator.attach()
            val finalCurrentIndex = currentIndex
            // post queues the page change on the pager's message queue, so it runs after the
            // adapter and mediator setup above. Passing true makes it a smooth scroll.
            binding.pager.post {
                binding.pager.setCurrentItem(finalCurrentIndex, true)
            }
        }
    }

    /**
     * Reloads the pets and replaces the beans and the adapter items. It then recomputes the page
     * from SELECTED_PET_ID only, ignoring pendingTabIndex. It refreshes just the lock badges of
     * the existing tab views and leaves their icons as they were. It ends with the get_reward
     * toast.
     */
    fun getRewardAndRefresh() {
        lifecycleScope.launch {
            val petList = withContext(Dispatchers.IO) {
                PetApi.getAllPets()
            }

            petSelectBeans = FaceUiHelper.instance.buildPetSelectList(petList)
            selectPetAdapter.setItems(petSelectBeans)
            // A full data-set change makes the pager rebind every page to the new beans.
            selectPetAdapter.notifyDataSetChanged()

            var currentIndex = 0
            val selectedPetId: Long = SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1L)
            if (selectedPetId != -1L) {
                for (i in 0 until petSelectBeans!!.size) {
                    if (petSelectBeans[i].petId != null && selectedPetId == petSelectBeans[i].petId) {
                        AppLog.logDebug("SelectPetFragment", "currentIndex $i")
                        currentIndex = i
                        break
                    }
                }
            }

            // 遍历所有 tab，更新每个 tab 的 customView
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                // Tabs without a custom view are skipped, since there is no badge to update.
                val view = tab?.customView ?: continue
                val imgLock: ImageView? = view.findViewById(R.id.img_lock)
                if (petSelectBeans[i].lock) {
                    imgLock?.visibility = View.VISIBLE
                } else {
                    imgLock?.visibility = View.INVISIBLE
                }
            }

            binding.pager.post {
                binding.pager.setCurrentItem(currentIndex, true)
            }
            // The toast is shown after every refresh, including one deferred to onResume through
            // pendingRefresh.
            Toast.makeText(requireContext(), R.string.get_reward, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Refreshes immediately when the fragment is resumed. Otherwise it only marks the refresh as
     * pending, and onResume performs it.
     */
    fun refreshWhenResumed() {
        if (isResumed) {
            getRewardAndRefresh()
        } else {
            pendingRefresh = true
        }
    }
}
