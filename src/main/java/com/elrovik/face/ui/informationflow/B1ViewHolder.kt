/*
 * Binds an image-and-text card whose images sit in a nested horizontal RecyclerView that snaps one
 * page at a time and advances itself every 2 seconds. bind swaps the URL list into B1Adapter, sets
 * the click tag, the colors and the texts, and starts auto-scrolling. The running flag and the job
 * are shared by startAutoScroll, stopAutoScroll and ensureAutoScroll. Stopping clears the flag and
 * cancels the job, and ensureAutoScroll launches a new ticker only when the flag is clear.
 */
package com.elrovik.face.ui.informationflow

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.setGradientBackground
import com.animalface.camera.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class B1ViewHolder(
    private val context: Context,
    itemView: View,
    private val scope: CoroutineScope,
    onItemClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    private val layoutItem = itemView.findViewById<ConstraintLayout>(R.id.layout_item)
    private val viewClick = itemView.findViewById<View>(R.id.view_click)
    private val viewFg = itemView.findViewById<View>(R.id.view_fg)
    private val tvButton = itemView.findViewById<TextView>(R.id.tv_btn)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_1)
    private val tvSubtitle = itemView.findViewById<TextView>(R.id.tv_2)


    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: B1Adapter

    init {
        // The click target is viewClick, and bind puts the action on its tag, which ClickListener
        // casts to Int.
        viewClick.setOnClickListener(ClickListener(onItemClick))
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter = B1Adapter()
        recyclerView.adapter = adapter
        val pageSnapHelper = PagerSnapHelper()
        // The snap helper settles each smooth scroll on a single page, so each step of
        // scrollToNext lands on a whole image.
        pageSnapHelper.attachToRecyclerView(recyclerView)

        tvButton.text = AppUtil.getStringResource(R.string.text_try)
    }

    fun bind(item: ImageTextItem) {
        adapter.setUrls(item.imgUrls.toMutableList())
        // The whole list is replaced, so a full refresh is needed for the strip to show the new
        // URLs.
        adapter.notifyDataSetChanged()
        viewClick.tag = item.action
        item.startColor?.let {
            layoutItem.setGradientBackground(
                it, item.endColor,
                radius1 = defaultSpacing, radius2 = defaultSpacing,
                radius3 = defaultSpacing, radius4 = defaultSpacing
            )
            viewFg.setGradientBackground(transparentColor, it)
            tvButton.setTextColor(it)
        }
        tvTitle.text = item.title
        tvSubtitle.text = item.content
        // This has no effect while the ticker is already running, so rebinding does not launch a
        // second job.
        startAutoScroll()
    }

    class ClickListener(private val callback: ((Int) -> Unit)?) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            val action = view?.tag ?: return
            callback?.invoke(action as Int)
        }
    }

    /**
     * getAndSet in startAutoScroll means a second launch cannot happen while this flag is set.
     */
    private val running = AtomicBoolean(false)
    private var job: Job? = null

    fun stopAutoScroll() {
        running.set(false)
        job?.cancel()
    }

    fun ensureAutoScroll() {
        if (!running.get()) startAutoScroll()
    }

    private fun startAutoScroll() {
        if (running.getAndSet(true)) return
        job = scope.launch {
            // Ticks every 2 seconds while auto-scroll is running
            flow<Nothing?> {
                // The flag is rechecked on every tick, so clearing it ends the loop at the next
                // check even without cancellation.
                while (running.get()) {
                    delay(2000)
                    emit(null)
                }
            }.collect { scrollToNext() }
        }
    }

    private fun scrollToNext() {
        // Moves one past the first visible position, for example from 4 to 5. The adapter's
        // Int.MAX_VALUE count leaves room for further steps.
        val first = layoutManager.findFirstVisibleItemPosition()
        layoutManager.smoothScrollToPosition(recyclerView, null, first + 1)
    }
}
