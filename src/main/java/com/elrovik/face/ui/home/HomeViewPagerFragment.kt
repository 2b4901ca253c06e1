/*
 * Hosts a tabbed home screen: a ViewPager2 whose pages are fragments that each expose a nav
 * controller, bound to a TabLayout with custom tab views. onViewCreated first reuses or creates
 * each page fragment and fixes the page order. The analyse page is left out when
 * TimeUtil.isDisabledFlag() is true. It then attaches the mediator and wires the tab, page and
 * destination listeners. Page changes set the status bar style, report a statistic, and show or
 * hide the tab bar from the visible page's current destination. Companion-object fields hold page
 * indexes and one-shot flags that are shared by every instance and outlive a single view.
 */
package com.elrovik.face.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.elrovik.face.databinding.FragmentHomeViewPagerBinding
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.pet.SelectPetFragment
import com.elrovik.face.ui.selected.SelectedFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import analytics.StatisticParams
import analytics.StatisticReporter
import org.libpag.PAGImageView

class HomeViewPagerFragment : Fragment() {

    /**
     * Click handler for the analyse tab's custom view. It raises the shared flag before selecting
     * the tab, so onTabSelected can tell a tap on this view apart from other selections, such as
     * page changes made in code.
     */
    class FaceAnalyseTabClickListener(
        private val fragment: HomeViewPagerFragment,
        private val tab: TabLayout.Tab,
    ) : ThrottledClickListener {
        override fun onThrottledClick(v: View?) {
            faceAnalyseClickFlag = true
            fragment.binding.tabLayout.selectTab(tab)
        }
    }

    /**
     * Inflated in onCreateView; every member that touches binding must run after that, or the
     * lateinit access throws.
     */
    private lateinit var binding: FragmentHomeViewPagerBinding
    /**
     * Scoped to this fragment, so currentPosition, lastPosition and swipeEnabled survive view
     * recreation.
     */
    private val homeViewModel: HomeViewPagerViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private var selectedTabIndex = -1
    private lateinit var adapter: TabAdapter
    private lateinit var petNavFragment: PetNavFragment
    /**
     * Set when the mediator builds the camera tab and stays null until then, which is why
     * updateTabBarVisibility plays and pauses it through a safe call.
     */
    private var cameraTabAnimation: PAGImageView? = null
    private var faceAnalyseNewTag: TextView? = null
    /**
     * Once true, the new tag stays hidden and the timestamp is not rewritten for this fragment
     * instance.
     */
    private var newTagDismissed = false
    /**
     * Kept as a field so switchToPetTab can replace page 1 in place; the order of entries is the
     * page order handed to the adapter.
     */
    private val tabFragments = mutableListOf<Fragment>()

    /**
     * ORs in only the light-status-bar bit and leaves the other system UI flags as they are,
     * giving dark status bar icons for the wallpaper page.
     */
    private fun setLightStatusBar() {
        requireActivity().window.decorView.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Clears just that bit by ANDing with its inverse; for example, flags 0x2010 become 0x0010.
     */
    private fun clearLightStatusBar() {
        requireActivity().window.decorView.let { decorView ->
            decorView.systemUiVisibility =decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeViewPagerBinding.inflate(inflater)
        // Dark-background style by default; onViewCreated switches to light only when the
        // remembered page is the wallpaper page.
        clearLightStatusBar()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the overlay with its looping animation only when a tutorial is due; the posted
        // hideLaunchLoading then removes it.
        updateLaunchLoading()
        // The overlay covers the pager until its first page is laid out.
        binding.viewPager.post { hideLaunchLoading() }

        // Reuse fragments already restored by the pager adapter ("f" + item id tags)
        val selectedNavFragment = childFragmentManager.findFragmentByTag("f${1543273176L}") as SelectedNavFragment? ?:
                SelectedNavFragment().apply {
                    arguments = Bundle().apply {
                        putString("tag", "SelectedNavFragment")
                    }
                }

        // The pet page tag carries lastPosition, so after switchToPetTab bumps it the lookup key
        // changes. For example, lastPosition 2 gives tag "PetNavFragment_2", looked up as "f" plus
        // that string's hashCode.
        val petNavTag = "PetNavFragment_${homeViewModel.lastPosition}"
        petNavFragment = childFragmentManager.findFragmentByTag("f${petNavTag.hashCode().toLong()}") as PetNavFragment? ?:
                PetNavFragment().apply {
                    arguments = Bundle().apply {
                        putString("tag", petNavTag)
                    }
                }

        val cameraNavFragment = childFragmentManager.findFragmentByTag("f${-86358002L}") as CameraNavFragment? ?:
                CameraNavFragment().apply {
                    arguments = Bundle().apply {
                        putString("tag", "CameraNavFragment")
                    }
                }

        val wallPaperNavFragment =
            childFragmentManager.findFragmentByTag("f${-1793559215L}") as WallpaperNavFragment? ?: WallpaperNavFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", "WallpaperNavFragment")
                }
            }

        val faceAnalyseFragment =
            childFragmentManager.findFragmentByTag("f${-919671232L}") as AnalyseNavFragment? ?: AnalyseNavFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", "AnalyseNavFragment")
                }
            }


        // The fragment instance can outlive its view, so without clearing, the list would still
        // hold pages from the earlier view.
        tabFragments.clear()
        tabFragments.apply {
            add(selectedNavFragment)
            add(petNavFragment)
            add(cameraNavFragment)
            // With the flag on, the analyse page is not added and only four pages exist. Wallpaper
            // moves to 3 and faceAnalyseTabIndex becomes 4, an index no page has, so its tab and
            // page branches are never reached.
            if (TimeUtil.isDisabledFlag()) {
                wallpaperTabIndex = 3
                faceAnalyseTabIndex = 4
            } else {
                wallpaperTabIndex = 4
                faceAnalyseTabIndex = 3
                add(faceAnalyseFragment)
            }
            add(wallPaperNavFragment)
        }

        // Bound to childFragmentManager and this fragment's lifecycle, so the page fragments live
        // as children of this fragment.
        adapter = TabAdapter(childFragmentManager, lifecycle)
        adapter.setFragments(tabFragments)


        binding.viewPager.apply {
            adapter = this@HomeViewPagerFragment.adapter
            // Swiping is off by default; setSwipeEnabled is the only place here that turns it back
            // on.
            isUserInputEnabled = false
        }

        // currentPageIndex is a companion field, so after view recreation it still names the last
        // shown page and the status bar is set to match it.
        when (currentPageIndex) {
            wallpaperTabIndex -> setLightStatusBar()
            else -> clearLightStatusBar()
        }

        val inflater = LayoutInflater.from(context)
        // Builds one custom view per position. The fixed positions 0 to 2 are matched first, then
        // the two indexes that depend on the flag.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    val customView = inflater.inflate(R.layout.item_tab_normal, null)
                    val tvTab = customView.findViewById<TextView>(R.id.tv_tab)

                    val imgTab = customView.findViewById<ImageView>(R.id.img_tab)
                    tvTab.setText(R.string.home)
                    imgTab.setImageResource(R.drawable.select_tab_home)
                    tab.customView = customView
                }

                1 -> {
                    val customView = inflater.inflate(R.layout.item_tab_normal, null)
                    val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
                    val imgTab = customView.findViewById<ImageView>(R.id.img_tab)
                    tvTab.setText(R.string.pet)
                    imgTab.setImageResource(R.drawable.select_tab_pet)
                    tab.customView = customView
                }

                2 -> {
                    val customView = inflater.inflate(R.layout.item_tab_camera, null)
                    cameraTabAnimation = customView.findViewById(R.id.pagImageView)
                    // Loads the bundled animation; it only starts playing when
                    // updateTabBarVisibility sees a destination that shows the tab bar.
                    cameraTabAnimation?.setPath("assets://tab_camera.pag")
                    cameraTabAnimation?.setRepeatCount(-1)
                    tab.customView = customView
                }

                faceAnalyseTabIndex -> {
                    val customView = inflater.inflate(R.layout.item_tab_normal, null)
                    val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
                    val imgTab = customView.findViewById<ImageView>(R.id.img_tab)
                    tvTab.setText(R.string.animal_face)
                    imgTab.setImageResource(R.drawable.select_tab_face_analyse)
                    faceAnalyseNewTag = customView.findViewById(R.id.tv_new)
                    // The "new" tag shows unless the stored time falls on today. With no stored
                    // value the default 0 is used, so the tag shows until the tab is first tapped.
                    val lastTime = SharedPrefsUtil.getLong2("DAILY_FACE_ANALYSE_TAB_NEWS_TIME_MILL", 0)
                    if (TimeUtil.isSameDay(System.currentTimeMillis(), lastTime)) {
                        faceAnalyseNewTag?.visibility = View.GONE
                    } else {
                        faceAnalyseNewTag?.visibility = View.VISIBLE
                    }
                    // A click on the tab view goes through the throttled listener, which raises
                    // faceAnalyseClickFlag before selecting this tab.
                    customView.setOnClickListener(FaceAnalyseTabClickListener(this@HomeViewPagerFragment, tab))
                    tab.customView = customView
                }
                wallpaperTabIndex -> {
                    val customView = inflater.inflate(R.layout.item_tab_normal, null)
                    val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
                    val imgTab = customView.findViewById<ImageView>(R.id.img_tab)
                    tvTab.setText(R.string.wallpaper)
                    imgTab.setImageResource(R.drawable.select_tab_wallpaper)
                    tab.customView = customView
                }
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                AppLog.instance.logDebug("HomeViewPagerFragment", "onTabSelected = ${tab?.position} ; tabFaceAnalyseClickFlag=${faceAnalyseClickFlag}" )
                tab?.let {
                    // Switches pages without animation, which in turn drives onPageSelected.
                    binding.viewPager.setCurrentItem(it.position, false)
                    // The flag is consumed and reset here, so only the selection caused by the tap
                    // handles the new tag. The saved timestamp keeps the tag hidden for the rest
                    // of that day on later views.
                    if (faceAnalyseClickFlag) {
                        faceAnalyseClickFlag = false
                        if (it.position == faceAnalyseTabIndex && !newTagDismissed) {
                            newTagDismissed = true
                            val currentTime = System.currentTimeMillis()
                            SharedPrefsUtil.putLong2("DAILY_FACE_ANALYSE_TAB_NEWS_TIME_MILL" , currentTime)
                            faceAnalyseNewTag?.visibility = View.GONE
                        }
                    } else {
                        when (it.position) {
                            1 -> {

                            }
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Each page's listener acts only while its page is current, so navigation inside a
        // background page never changes the tab bar.
        selectedNavFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == 0) {
                updateTabBarVisibility(destination)
            }
        }

        petNavFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == 1) {
                updateTabBarVisibility(destination)
            }
        }

        cameraNavFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == 2) {
                updateTabBarVisibility(destination)
            }
        }

        wallPaperNavFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == wallpaperTabIndex) {
                updateTabBarVisibility(destination)
            }
        }

        faceAnalyseFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == faceAnalyseTabIndex) {
                updateTabBarVisibility(destination)
            }
        }



        // The listeners above fire only when a destination changes, so on each page switch the tab
        // bar is resynced from the new page's current destination.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Compared against the shared companion field, so a repeated callback for the same
                // page, including one after view recreation, does no work and reports nothing.
                if (currentPageIndex == position) {
                    return
                }
                AppLog.instance.logDebug("HomeViewPagerFragment", "onPageSelected = $position")
                currentPageIndex = position
                homeViewModel.currentPosition = position
                // Codes sent as r6: page 0 gives "1", page 1 gives "2", wallpaper "4", analyse "5"
                // and camera at 2 "6".
                var tabName = "1"
                if (position == 0) {
                    if(selectedTabIndex != 0) {
                        selectedTabIndex = 0
                    }
                    tabName = "1"
                    clearLightStatusBar()

                    // Takes the first child fragment of the page's type; if its nav controller or
                    // destination is null, the tab bar keeps its current state.
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is SelectedNavFragment) {
                            fragment.getNavController()?.currentDestination?.let {
                                updateTabBarVisibility(it)
                            }
                            break
                        }
                    }

                } else if (position == 1) {
                    tabName = "2"
                    clearLightStatusBar()

                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is PetNavFragment) {
                            fragment.getNavController()?.currentDestination?.let {
                                updateTabBarVisibility(it)
                            }
                            break
                        }
                    }
                } else if (position == wallpaperTabIndex) {
                    tabName = "4"
                    setLightStatusBar()
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is WallpaperNavFragment) {
                            fragment.getNavController()?.currentDestination?.let {
                                updateTabBarVisibility(it)
                            }
                            break
                        }
                    }
                } else if (position == faceAnalyseTabIndex) {
                    tabName = "5"
                    clearLightStatusBar()
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is AnalyseNavFragment) {
                            fragment.getNavController()?.currentDestination?.let {
                                updateTabBarVisibility(it)
                            }
                            break
                        }
                    }
                } else if (position == 2) {
                    tabName = "6"
                    clearLightStatusBar()

                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is CameraNavFragment) {
                            fragment.getNavController()?.currentDestination?.let {
                                updateTabBarVisibility(it)
                            }
                            break
                        }
                    }
                }

                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        eventName = "tab_menu_click",
                        r6 = tabName,
                    )
                )
            }
        })

        // swipeEnabled serves here as a one-shot restore flag; it is cleared at once so the jump
        // happens only on the first view creation after it was set.
        if (homeViewModel.swipeEnabled) {
            homeViewModel.swipeEnabled = false
            // pendingRestore takes priority and sends the pager to the analyse page; otherwise
            // savedPosition is copied into the view model and used.
            val tabIndex = if (pendingRestore) {
                pendingRestore = false
                faceAnalyseTabIndex
            } else {
                homeViewModel.currentPosition = savedPosition
                homeViewModel.currentPosition
            }
            selectedTabIndex = tabIndex
            setTabPosition(tabIndex, false)
        }

    }

    /**
     * Posted from onViewCreated; the animation is paused before hiding so it does not keep running
     * off screen.
     */
    internal fun hideLaunchLoading() {
        binding.bgLoading.visibility = View.GONE
        binding.pagView.pause()
        binding.pagView.visibility = View.GONE
    }

    /**
     * True when the A0 tutorial is not yet marked finished, or when either the animal or the face
     * tutorial is flagged to show; missing keys count as false.
     */
    private fun shouldShowLongTutorial(): Boolean {
        return !SharedPrefsUtil.getBooleanWithDefault(
            "LONG_TUTORIAL_A0_FINISH",
            false
        ) || SharedPrefsUtil.getBooleanWithDefault(
            "SHOW_LONG_TUTORIAL_ANIMAL",
            false
        ) || SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_FACE", false)
    }

    internal fun updateLaunchLoading() {
        if (shouldShowLongTutorial()) {
            binding.bgLoading.visibility =View.VISIBLE
            binding.pagView.run {
                setPath("assets://launch_loading.pag")
                setRepeatCount(-1)
                play()
            }
        } else {
            binding.bgLoading.visibility = View.GONE
        }
    }

    /**
     * Only values 0 to 4 are passed to SelectPetFragment; the default -1 leaves any earlier
     * pending index as it is.
     */
    internal fun switchToPetTab(tabIndex: Int = -1) {
        if (tabIndex in 0..4) {
            SelectPetFragment.pendingTabIndex = tabIndex
        }
        // Bumping lastPosition gives the new pet page a new tag, the same one onViewCreated builds
        // its lookup key from, so a later view recreation finds this fragment rather than the old
        // one.
        homeViewModel.lastPosition += 1
        val newTag = "PetNavFragment_${homeViewModel.lastPosition}"
        petNavFragment = PetNavFragment().apply {
            arguments = Bundle().apply {
                putString("tag", newTag)
            }
        }
        // The listener is attached again because it belonged to the replaced fragment.
        petNavFragment.setDestinationChangedListener { _, destination, _ ->
            if (homeViewModel.currentPosition == 1) {
                updateTabBarVisibility(destination)
            }
        }
        tabFragments[1] = petNavFragment
        // Replacing the list entry alone does not update the pager; notifyItemChanged(1) tells the
        // adapter page 1 changed before the tab switch is posted.
        adapter.notifyItemChanged(1)
        setTabPosition(1)
    }

    internal fun reportVipClick() {
        val currentPosition = homeViewModel.currentPosition
        // Camera and analyse pages fall through to "1"; wallpaperTabIndex is 3 or 4, so it never
        // collides with the 0 and 1 branches.
        val r6 = when (currentPosition) {
            0 -> "2" // 首页
            1 -> "3" // 宠物
            wallpaperTabIndex -> "4" // 壁纸
            else -> "1" // 默认
        }
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                eventName = "home_VIP_click",
                r6 = r6
            )
        )
        (requireActivity() as MainActivity).navigateSubScene("13",lifecycleScope,lifecycle)
    }

    /**
     * Stores the choice in the activity-scoped view model, which is shared with the activity's
     * other fragments, then switches to page 2.
     */
    internal fun applyFaceConfig(selectedId: Int, function: FaceFunction, style: GraphicsStyle?) {
        mainViewModel.selectedId = selectedId
        mainViewModel.faceFunction = function
        mainViewModel.graphicsStyle = style
        setTabPosition(2)
    }

    internal fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    internal fun navigateToDefaultDirections() {
        val directions = HomeViewPagerFragmentDirections.actionToSettingsFragment()
        findNavController().navigate(directions)
    }

    /**
     * The jump is posted so it runs after pending layout, which lets onViewCreated choose a page
     * before the pager is laid out; it is always made without animation.
     */
    internal fun setTabPosition(position: Int, smoothScroll: Boolean = true) {
        AppLog.instance.logDebug("HomeViewPagerFragment", "setPosition = $position")
        binding.viewPager.apply {
            post {
                setCurrentItem(position, false)
            }
        }
    }

    /**
     * Top-level destinations show the tab bar and play the camera tab animation. Inner screens
     * hide the bar with INVISIBLE, which keeps its space in the layout, and pause the animation.
     * Ids in neither list leave both unchanged.
     */
    internal fun updateTabBarVisibility(destination: NavDestination) {
        when (destination.id) {
            R.id.analyseFragment,
            R.id.petFragment,
            R.id.petStartDestinationFragment,
            R.id.selectPetFragment,
            R.id.selectWallPaperFragment,
            R.id.selectedFragment -> {
                binding.layoutTab.visibility = View.VISIBLE
                cameraTabAnimation?.play()
            }

            R.id.analyseResultFragment,
            R.id.analyseStartFragment,
            R.id.cameraFragment,
            R.id.goldStoreFragment,
            R.id.imageProcessingFragment,
            R.id.imitateCameraFragment,
            R.id.insStickerImgFragment,
            R.id.insStickerVideoFragment,
            R.id.propStoreFragment,
            R.id.qAnalyseStartFragment,
            R.id.qAnimalFragment,
            R.id.qAnimalProcessingFragment,
            R.id.qFaceFragment,
            R.id.resultAgeFragment,
            R.id.resultAnimalFragment,
            R.id.resultAnimalInterpretationFragment,
            R.id.resultCartoonFragment,
            R.id.resultExpressionFragment,
            R.id.resultGenderFragment,
            R.id.resultInsStickerFragment,
            R.id.wallpaperOneFragment -> {
                binding.layoutTab.visibility = View.INVISIBLE
                cameraTabAnimation?.pause()
            }
        }
    }

    /**
     * Static state shared by all instances and kept across fragment recreation in the same
     * process; onViewCreated rewrites the two tab indexes each time from
     * TimeUtil.isDisabledFlag().
     */
    companion object {
        /**
         * When true, the next restore in onViewCreated goes to the analyse page; it is cleared
         * once used.
         */
        internal var pendingRestore = false
        internal var savedPosition = 0
        /**
         * -1 means no page has been shown yet, so the first onPageSelected always runs.
         */
        internal var currentPageIndex = -1
        internal var faceAnalyseClickFlag = false
        internal var wallpaperTabIndex = 4
        internal var faceAnalyseTabIndex = 3
    }
}
