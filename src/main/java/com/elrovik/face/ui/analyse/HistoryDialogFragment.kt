/*
 * Shows past face-analysis records in a full-height dialog anchored to the bottom of the screen,
 * and keeps the list current by collecting a database flow while the view exists. Every emission
 * replaces the adapter's data, and the click, scroll and swipe-menu handlers all read from that
 * data. Tapping a locked record opens a sub-scene through MainActivity, while tapping an unlocked
 * one moves the parent fragment to the result screen. Swiping a record deletes it along with its
 * dress and hairstyle guides, unless it is the only record left. Close, scroll-to-top, VIP
 * visibility, open and delete actions each report a statistic event.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.databinding.DialogFragmentHistoryBinding
import com.elrovik.face.ui.HistoryData
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import analytics.StatisticParams
import analytics.StatisticReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HistoryDialogFragment : DialogFragment() {
    companion object {
    }

    private lateinit var binding: DialogFragmentHistoryBinding
    private lateinit var adapter: HistoryAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the database collector started in onViewCreated so that onDestroyView can cancel it.
     */
    private var job: Job? = null
    private val itemSpacing = AppUtil.dpToPxInt(10f)

    /**
     * Once true, the scroll listener returns at once, so the records_vip impression is reported at
     * most once for each fragment instance.
     */
    private var vipShown = false
    private var scrollDown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_animal_loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // lifecycleScope follows the fragment rather than its view, so without this cancel the
        // collector would keep writing to a destroyed binding, and a recreated view would start a
        // second collector.
        job?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are adjusted here because the dialog's window exists by onStart.
        // Gravity and width are changed on the attributes object, but that object is only written
        // back inside the context block, together with the full display height in pixels.
        val dialogWindow = dialog?.window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

        val dm = DisplayMetrics()
        context?.apply {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            layoutParams?.height = dm.heightPixels
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the area above the sheet reports the same event as the close button and then
        // dismisses the dialog.
        binding.viewTop.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        action = "1",
                        entry = "history_click"
                    )
                )
                dismiss()
            }
        })
        binding.imgClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        action = "1",
                        entry = "history_click"
                    )
                )
                dismiss()
            }
        })

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            // Adds itemSpacing (10dp) below every item, including the last one.
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.bottom = itemSpacing
                }
            })
            // The swipe menu and its click handling are routed to buildSwipeMenu and
            // onMenuItemClick below.
            setSwipeMenuCreator(this@HistoryDialogFragment::buildSwipeMenu)
            setOnItemMenuClickListener(this@HistoryDialogFragment::onMenuItemClick)
        }
        adapter = HistoryAdapter()
        adapter.setOnItemClickListener {
            openHistoryRecord(it)
        }
        // Reports action 2 when the VIP text is clicked; the scroll listener reports action 1 for
        // the same entry when that item comes into view.
        adapter.setOnEndClickListener {
            val params = StatisticParams(
                action = "2",
                entry = "records_vip"
            )
            StatisticReporter.instance.reportAbTest(params)
        }
        binding.recyclerView.adapter = adapter

        binding.tvHistory.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // Tapping the title smoothly scrolls the list back to the first item.
                binding.recyclerView.smoothScrollToPosition(0)
                StatisticReporter.instance.reportAbTest(
                    StatisticParams(
                        action = "2",
                        entry = "history_click"
                    )
                )
            }
        })

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (vipShown) return

                // A dy of 0, as in a layout pass, counts as scrolling down, so the last visible
                // item is checked. When scrolling up, the first visible item is checked instead.
                scrollDown = dy >= 0
                val visiblePosition = if (scrollDown) {
                    linearLayoutManager.findLastVisibleItemPosition()
                } else {
                    linearLayoutManager.findFirstVisibleItemPosition()
                }

                val lastItem = adapter.getData()?.get(visiblePosition)
                // Only an item whose end text is clickable triggers the one-time impression
                // report.
                if (lastItem?.endTextClickable == true) {
                    val params = StatisticParams(
                        action = "1",
                        entry = "records_vip"
                    )
                    StatisticReporter.instance.reportAbTest(params)
                    vipShown = true
                }
            }
        })

        // flowOn moves only the upstream query to IO. The collect block runs in lifecycleScope, so
        // it can touch views and the adapter directly.
        job = lifecycleScope.launch {
            QDatabase.getInstanceLazy().getDao().observeAnalyseResults()
                .flowOn(Dispatchers.IO)
                .collect {
                    // Before TimeUtil.adSubLimitTimeMillis the title shows no count. After it, the
                    // raw result count is appended, so 3 results give "(3)", even if
                    // buildHistoryItems adds extra rows.
                    val titleText = if (System.currentTimeMillis() < TimeUtil.adSubLimitTimeMillis) {
                        getString(R.string.history_analyse_result)
                    }else {
                        getString(R.string.history_analyse_result) + "(${it.size})"
                    }
                    binding.tvHistory.text = titleText
                    adapter.setData(FaceUiHelper.instance.buildHistoryItems(it))
                    // The whole list is rebound, because setData replaces every item.
                    adapter.notifyDataSetChanged()
                }
        }
    }

    /**
     * Reports the delete, then runs the three deletes keyed by imgPath at the same time on IO and
     * waits for all of them. The list itself refreshes through the observed flow, not here.
     */
    private fun deleteAnalyseResult(imgPath: String) {
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                action = "2",
                entry = "records_delete"
            )
        )

        lifecycleScope.launch {
            val resultDeferred = async(Dispatchers.IO) { QDatabase.getInstanceLazy().getDao().deleteAnalyseResult(imgPath) }
            val dressDeferred = async(Dispatchers.IO) { QDatabase.getInstanceLazy().getDao().deleteDressGuides(imgPath) }
            val hairDeferred = async(Dispatchers.IO) { QDatabase.getInstanceLazy().getDao().deleteHairstyleGuides(imgPath) }
            resultDeferred.await()
            dressDeferred.await()
            hairDeferred.await()
        }
    }

    private fun openHistoryRecord(historyData: HistoryData) {
        // The position flag is "1" when the record is the first adapter item and "2" otherwise. It
        // stays "1" if the record is not found. If several items share the imgPath, the last match
        // decides.
        var actionType = "1"
        adapter.getData()?.forEachIndexed { index, item ->
            if (historyData.imgPath == item.imgPath) {
                actionType = if (index == 0) {
                    "1"
                } else {
                    "2"
                }
            }
        }


        // A locked record reports action 2 and opens a sub-scene instead of the result, passing
        // the record's gender under "genderType".
        if (historyData.lock) {
            StatisticReporter.instance.reportAbTest(StatisticParams(
                action = "2",
                entry = "records_click",
                pageSrc = actionType
            ))

            val mainAct = requireActivity() as MainActivity
            val genderTypeBundle = Bundle().apply {
                putInt("genderType", historyData.gender)
            }
            mainAct.navigateSubScene("16", lifecycleScope, lifecycle, genderTypeBundle)
        } else {
            StatisticReporter.instance.reportAbTest(StatisticParams(
                action = "1",
                entry = "records_click",
                pageSrc = actionType
            ))

            // The source is set before navigating so that the result fragment can read it.
            FaceAnalyseResultFragment.setAnalyseSource("2")
            // Navigation uses the parent fragment's controller; if there is no parent fragment,
            // nothing happens.
            val nav = parentFragment?.findNavController()
            nav?.navigate(AnalyseFragmentDirections.toAnalyseResult(historyData.imgPath, "history"))
        }
    }

    private fun buildSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        viewType: Int
    ) {
        // Each menu item is as wide as the dp_74 dimension.
        val size = resources.getDimensionPixelSize(R.dimen.dp_74)

        rightMenu.setOrientation(1)
        val swipeMenuItem = SwipeMenuItem(requireContext()).apply {
            setImage(R.drawable.ic_delete)
            setWidth(size)
            setBackgroundColor(Color.WHITE)
        }

        // Only the right menu gets an item, so only one swipe direction reveals a delete action.
        rightMenu.addMenuItem(swipeMenuItem)
    }

    private fun onMenuItemClick(menuBridge: SwipeMenuBridge, adapterPositoon: Int) {
        // The menu is closed before any check, so it also closes when the delete is refused.
        menuBridge.closeMenu()
        // Only items with itemType 0 count as deletable records when deciding whether this is the
        // last one.
        val allHistories = adapter.getData()?.filter { it.itemType == 0 }
        if (allHistories.isNullOrEmpty()) {
            return
        }
        if (allHistories.size == 1) {
            // With a single record left, deletion is refused with a toast and reported as action
            // 3.
            Toast.makeText(requireContext(), R.string.can_not_del_last_item, Toast.LENGTH_SHORT).show()
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    action = "3",
                    entry = "records_delete"
                )
            )
        } else {
            // adapterPositoon indexes the full adapter list, not the filtered allHistories. For
            // example, a non-record row at position 0 shifts records to position 1 and later.
            val analyseResult = adapter.getData()?.get(adapterPositoon)
            analyseResult?.imgPath?.also {
                deleteAnalyseResult(it)
            }
        }
    }


}
