/*
 * Shows a full-screen dialog that pages through eleven skin-analysis views of one photo, built
 * from a FacePlusPlusProResult and opened at a chosen index. The companion show packs the photo
 * path, result and start index into the arguments bundle, and the lazy properties read them back
 * on first use, so they are only valid once arguments are set. onInitFinished builds one
 * MajorSkinAnalyseBean per page, hands the list to SkinMajorAdapter in the ViewPager, links tabs
 * to pages through TabLayoutMediator and jumps to the start index. initView sets up tap-to-close.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.data.mode.response.Rectangle
import com.elrovik.face.databinding.DialogSkinAnalyseBinding
import com.elrovik.face.ui.MajorSkinAnalyseBean
import com.elrovik.face.ui.base.BaseDialogFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 皮肤分析专业版弹窗
 */
class SkinAnalyseDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Entry point for opening the dialog; if a fragment with the same tag is already found in
         * childFragmentManager, the call returns without creating another one.
         */
        fun show(
            childFragmentManager: FragmentManager,
            imgPath: String,
            facePlusPlusProResult: FacePlusPlusProResult,
            position: Int
        ) {
            val tag = "SkinAnalyseDialogFragment"
            if (childFragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            val fragment = SkinAnalyseDialogFragment()
            val bundle = Bundle()
            bundle.putString("imgPath", imgPath)
            bundle.putSerializable("facePlusPlusProResult", facePlusPlusProResult)
            bundle.putInt("position", position)

            fragment.arguments = bundle
            fragment.show(childFragmentManager, tag)
        }
    }

    private lateinit var binding: DialogSkinAnalyseBinding
    /**
     * Falls back to an empty path when the arguments or the key are missing.
     */
    private val imgPath: String by lazy {
        arguments?.getString("imgPath") ?: ""
    }
    private val facePlusPlusProResult: FacePlusPlusProResult by lazy {
        // Unlike the other two properties this has no fallback: if arguments are missing the cast
        // of null throws, so the dialog must be created through show.
        arguments?.getSerializable("facePlusPlusProResult") as FacePlusPlusProResult
    }
    private val position: Int by lazy {
        // Index of the page and tab to open on, 0 when no arguments were set; for example
        // show(..., position = 3) opens on the acne page.
        arguments?.getInt("position") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.transparent_dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSkinAnalyseBinding.inflate(inflater)
        return binding.root
    }

    override fun onInitFinished() {
        super.onInitFinished()

        // Pools the rectangles from the three acne categories so a single page shows all of them
        // together.
        val majorIdList = ArrayList<Rectangle>()
        majorIdList.addAll(facePlusPlusProResult.acne.rectangle)
        majorIdList.addAll(facePlusPlusProResult.acne_pustule.rectangle)
        majorIdList.addAll(facePlusPlusProResult.acne_nodule.rectangle)
        // Index i here is page i and must match the label given to tab i in setTabText, so adding
        // or moving an entry needs a matching change there. Each entry passes either a face_maps
        // image (null when face_maps is null), a rectangle list, or, for page 0, neither.
        val list = listOf(
            MajorSkinAnalyseBean(imgPath, "", null),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.texture_enhanced_pores, null),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.texture_enhanced_blackheads, null),
            MajorSkinAnalyseBean(imgPath, "", majorIdList),// 斑痘
            MajorSkinAnalyseBean(imgPath, "", facePlusPlusProResult.closed_comedones.rectangle),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.texture_enhanced_lines, null),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.texture_enhanced_oily_area, null),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.red_area, null),
            MajorSkinAnalyseBean(imgPath, facePlusPlusProResult.face_maps?.brown_area, null),
            MajorSkinAnalyseBean(imgPath, "", facePlusPlusProResult.brown_spot.rectangle),// 色斑
            MajorSkinAnalyseBean(imgPath, "", facePlusPlusProResult.mole.rectangle),
        )
        val adapter = SkinMajorAdapter(list)
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only when a tab is selected through the mediator.
        binding.viewPager.isUserInputEnabled = false
        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab tap jump straight to its page. The lambda's position is the tab index, not
        // the start-index property.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            setTabText(tab, position)
        }.attach()
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Not animated, so the dialog opens directly on the requested page instead of scrolling
        // past earlier ones.
        binding.viewPager.setCurrentItem(position, false)
        // 确保选中当前 Tab
        binding.tabLayout.post {
            selectCurrentTab()
        }
    }

    /**
     * Maps page index 0 to 10 to its label; an index outside that range leaves the tab text unset.
     */
    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.text = getString(R.string.report_pro_tab_0)
            }

            1 -> {
                tab.text = getString(R.string.report_pro_tab_1)
            }

            2 -> {
                tab.text = getString(R.string.report_pro_tab_2)
            }

            3 -> {
                tab.text = getString(R.string.report_pro_tab_3)
            }

            4 -> {
                tab.text = getString(R.string.report_pro_tab_4)
            }

            5 -> {
                tab.text = getString(R.string.report_pro_tab_5)
            }

            6 -> {
                tab.text = getString(R.string.report_pro_tab_6)
            }

            7 -> {
                tab.text = getString(R.string.report_pro_tab_7)
            }

            8 -> {
                tab.text = getString(R.string.report_pro_tab_8)
            }

            9 -> {
                tab.text = getString(R.string.report_pro_tab_9)
            }

            10 -> {
                tab.text = getString(R.string.report_pro_tab_10)
            }
        }
    }

    /**
     * 选中当前 Tab
     */
    private fun selectCurrentTab() {
        // getTabAt returns null when position is beyond the tab count, in which case nothing is
        // selected.
        val currentTab = binding.tabLayout.getTabAt(position)
        currentTab?.select()
    }

    override fun initView() {
        super.initView()
        // Tapping the container closes the dialog; dismissAllowingStateLoss avoids an exception if
        // the tap arrives after the fragment's state was saved.
        binding.container.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Setting a listener makes csAnalyse clickable, so taps on it are consumed there rather
        // than passed on to a clickable parent.
        binding.csAnalyse.setOnClickListener(NoOpClickListener())
    }
}
