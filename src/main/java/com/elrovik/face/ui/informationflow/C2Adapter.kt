/*
 * Binds a horizontal list of VideoGroupChildItem entries, each showing a looping PAG animation
 * loaded from its pagUrl, a text, and a background view that appears only for one action value.
 * Loaded PAGFiles and their loading Jobs are shared in pagCache by URL, so items with the same URL
 * reuse one load. Binding plays a cached file, starts a load, or waits on a load already running.
 * Detaching pauses the animation and cancels an active load, and attaching restarts a cancelled
 * load and resumes a paused animation. The bound item is kept in itemView.tag, which attach,
 * detach, clicks and load coroutines read back.
 */
package com.elrovik.face.ui.informationflow

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView

class C2Adapter(private val scope: CoroutineScope) :
    RecyclerView.Adapter<C2Adapter.ViewHolder>() {
    /**
     * Stays null until setData is called, and getItemCount reports 0 until then.
     */
    private var data: List<VideoGroupChildItem>? = null
    /**
     * Handed to each holder in onCreateViewHolder, so a listener set later does not reach holders
     * that already exist.
     */
    private var itemClickCallback: ((Pair<Int, String>) -> Unit)? = null
    /**
     * The first value is the load Job; the second is the loaded file, which is null while loading
     * or after a cancel.
     */
    private val pagCache = mutableMapOf<String, Pair<Job?, PAGFile?>>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            val item = it[position]
            // A URL with no entry is treated as (null, null), which starts a fresh load.
            val (job, cachePAGFile) = pagCache[item.pagUrl] ?: Pair(null, null)
            cachePAGFile?.apply {
                playPag(holder.pagImageView, this)
            } ?: run {
                // A recycled holder may still show another item's animation, so it is cleared
                // while this item loads.
                holder.pagImageView.pause()
                holder.pagImageView.setComposition(null)
                // A new load starts when none exists or detach cancelled the last one; otherwise
                // the existing job is joined.
                if (job == null || job.isCancelled) {
                    val currentJob = scope.launch {
                        val newPagFile = withContext(Dispatchers.IO) {
                            PAGFile.Load(item.pagUrl)
                        }
                        // The file is written only into an existing entry, and the Job stored
                        // there is kept.
                        pagCache[item.pagUrl]?.also { pair ->
                            pagCache[item.pagUrl] = pair.copy(second = newPagFile)
                        }
                        // By the time the load ends the holder may be rebound to another item, so
                        // it plays only if its tag still has this URL.
                        if ((holder.itemView.tag as? VideoGroupChildItem)?.pagUrl == item.pagUrl) {
                            playPag(holder.pagImageView, newPagFile)
                        }
                    }
                    // Storing the job lets later binds of the same URL join it instead of loading
                    // again.
                    pagCache[item.pagUrl] = Pair(currentJob, null)
                } else {
                    scope.launch {
                        // If the joined job was cancelled, no file is stored and the null check
                        // below skips playback.
                        job.join()
                        val loadedFile = pagCache[item.pagUrl]?.second
                        if (loadedFile != null &&
                            (holder.itemView.tag as? VideoGroupChildItem)?.pagUrl == item.pagUrl
                        ) {
                            playPag(holder.pagImageView, loadedFile)
                        }
                    }
                }
            }
            if (item.action == 6) {
                holder.bgView.visibility = View.VISIBLE
            } else {
                holder.bgView.visibility = View.GONE
            }
            holder.contentText.text = item.content
            // The tag is set last so the load coroutines' URL check compares against the newest
            // item.
            holder.itemView.tag = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_c2_child, parent, false)
        return ViewHolder(itemView, itemClickCallback)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The cast expects bind to have set the tag before the view is attached.
        val item = holder.itemView.tag as VideoGroupChildItem
        // 检查该项对应的协程是否被取消, 如果是取消, 重新加载pag
        pagCache[item.pagUrl]?.first?.apply {
            // Only a cancelled job is restarted; a running or finished load is left as it is.
            if (this.isCancelled) {
                val currentJob = scope.launch {
                    val newPagFile = withContext(Dispatchers.IO) {
                        PAGFile.Load(item.pagUrl)
                    }
                    pagCache[item.pagUrl]?.also { pair ->
                        pagCache[item.pagUrl] = pair.copy(second = newPagFile)
                    }
                    if ((holder.itemView.tag as? VideoGroupChildItem)?.pagUrl == item.pagUrl) {
                        playPag(holder.pagImageView, newPagFile)
                    }
                }
                pagCache[item.pagUrl] = Pair(currentJob, null)
            }
        }
        // 恢复 PAG 动画
        if (holder.pagImageView.isPlaying.not()) {
            // The composition is still null while a load runs, and the load coroutine starts
            // playback itself.
            if (holder.pagImageView.composition != null) {
                holder.pagImageView.play()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // 暂停 PAG 动画
        holder.pagImageView.pause()
        // 检查该项对应的协程是否在加载中
        val item = holder.itemView.tag as VideoGroupChildItem
        pagCache[item.pagUrl]?.first?.apply {
            // The entry keeps the cancelled job, so a later attach or bind sees isCancelled and
            // loads again.
            if (this.isActive) {
                this.cancel()
            }
        }

        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount() = data?.size ?: 0

    private fun playPag(holder: PAGImageView, pagFile: PAGFile) {
        // The composition is set before play so the new file is the one that starts.
        holder.setComposition(pagFile)
        holder.repeatCount = -1
        holder.play()
    }


    /**
     * Does not notify the adapter; C2ViewHolder.bind calls notifyDataSetChanged right after.
     */
    fun setData(data: List<VideoGroupChildItem>) {
        this.data = data
    }

    fun setItemClickListener(listener: ((Pair<Int, String>) -> Unit)?) {
        this.itemClickCallback = listener
    }

    private class ItemClickListener(
        private val callback: ((Pair<Int, String>) -> Unit)?
    ) : ThrottledClickListener {

        override fun onThrottledClick(v: View?) {
            // The tag holds the bound item, and the callback receives its action and filterStyle;
            // a view with no tag is ignored.
            v?.tag?.let {
                val item = it as VideoGroupChildItem
                callback?.invoke(Pair(item.action, item.filterStyle))
            }
        }
    }

    class ViewHolder(itemView: View, callback: ((Pair<Int, String>) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
        val pagImageView: PAGImageView = itemView.findViewById(R.id.pagImageView)
        val fgView: View = itemView.findViewById(R.id.view_fg)
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
        val bgView: View = itemView.findViewById(R.id.view_bg)

        init {
            pagImageView.post {
                applyOutline(this)
            }
            // 添加点击事件
            itemView.setOnClickListener(ItemClickListener(callback))
        }

        private fun applyOutline(holder: ViewHolder) {
            holder.pagImageView.apply {
                clipToOutline = true
                outlineProvider = RoundOutlineProvider(holder)
            }
        }

        private class RoundOutlineProvider(val holder: ViewHolder) : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Width and height are read each time the outline is requested, so the rounded
                // corners follow the current size with defaultSpacing as radius.
                outline?.setRoundRect(
                    0,
                    0,
                    holder.pagImageView.width,
                    holder.pagImageView.height,
                    defaultSpacing
                )
            }
        }

        fun pausePag() {
            pagImageView.pause()
        }

        /**
         * The same check as in onViewAttachedToWindow, so a child that is still loading is not
         * started.
         */
        fun playPagIfReady() {
            if (!pagImageView.isPlaying && pagImageView.composition != null) {
                pagImageView.play()
            }
        }
    }
}
