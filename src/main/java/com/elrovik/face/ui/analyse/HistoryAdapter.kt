/*
 * Feeds a RecyclerView with history entries and picks each row's layout from the item's itemType:
 * 0 gets the picture row and any other value gets the text row. Picture rows load the saved image
 * file through Coil with rounded corners. They then show either a locked or an unlocked set of
 * views. Tapping a picture row passes its HistoryData, read back from the row's view tag, to the
 * item listener. Text rows send taps to the end listener only when the item marks its text
 * clickable.
 */
package com.elrovik.face.ui.analyse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.elrovik.face.ui.HistoryData
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

import coil.transform.RoundedCornersTransformation

import java.io.File

class HistoryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called; while it is null, getItemCount reports 0 and binding returns
     * early.
     */
    private var items: List<HistoryData>? = null

    /**
     * Both callbacks are optional; with none set, a tap only passes through the throttle and does
     * nothing.
     */
    private var itemClickListener: ((HistoryData) -> Unit)? = null
    private var endClickListener: (() -> Unit)? = null

    // 圆角半径 8dp
    private val cornerRadius = AppUtil.dpToPxInt(8f)

    fun getData(): List<HistoryData>? = items

    /**
     * Replaces the list reference without calling any notify method, so visible rows change only
     * when the RecyclerView is refreshed some other way.
     */
    fun setData(data: List<HistoryData>) {
        items = data
    }

    fun setOnEndClickListener(listener: () -> Unit) {
        endClickListener = listener
    }

    fun setOnItemClickListener(listener: (HistoryData) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * The item's own itemType becomes the view type that onCreateViewHolder checks; a null list
     * falls back to 0, the picture row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position) ?: return 0
        return item.itemType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items?.get(position) ?: return

        if (holder is HistoryViewHolder) {

            // Set on every bind because holders are recycled between positions.
            holder.itemView.setBackgroundResource(R.drawable.bg_r13_red)

            // Loads the image straight from the file path on disk into imgHead, rounding its
            // corners by cornerRadius, which is 8 dp converted to pixels.
            Coil.imageLoader(holder.imgHead.context)
                .enqueue(
                    ImageRequest.Builder(holder.imgHead.context)
                        .data(File(item.imgPath))
                        .target(holder.imgHead)
                        .transformations(RoundedCornersTransformation(cornerRadius.toFloat()))
                        .build()
                )

            // Both branches set the visibility of every toggled view, because a recycled holder
            // may still show the other state. A locked row hides the type, ring, time and arrow
            // views and shows the unlock, VIP and unlock-text views.
            if (item.lock) {
                holder.viewBg.setBackgroundResource(R.drawable.bg_item_history_lock)

                holder.viewBgLooksType.visibility = View.GONE
                holder.viewRing.visibility = View.GONE
                holder.imgLooksType.visibility = View.GONE
                holder.tvLooksType.visibility = View.GONE
                holder.tvTime.visibility = View.GONE
                holder.imgGo.visibility = View.GONE

                holder.viewUnlock.visibility = View.VISIBLE
                holder.imgVip.visibility = View.VISIBLE
                holder.tvUnlock.visibility = View.VISIBLE
            } else {
                holder.viewBg.setBackgroundResource(R.drawable.bg_item_history)

                holder.viewBgLooksType.visibility = View.VISIBLE
                holder.viewRing.visibility = View.VISIBLE

                holder.imgLooksType.setImageResource(item.looksTypeImgResId)
                holder.imgLooksType.visibility = View.VISIBLE

                holder.tvLooksType.text = item.looksTypeText
                holder.tvLooksType.visibility = View.VISIBLE

                holder.tvTime.text = item.insertTime
                holder.tvTime.visibility = View.VISIBLE

                holder.imgGo.visibility = View.VISIBLE

                holder.viewUnlock.visibility = View.GONE
                holder.imgVip.visibility = View.GONE
                holder.tvUnlock.visibility = View.GONE
            }

            // The tag carries the item to the click listener, which reads it from the clicked view
            // instead of capturing a position.
            holder.itemView.tag = item

            // A new listener is attached on each bind, and its cast expects the tag set just above
            // to be a HistoryData.
            holder.itemView.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(v: View?) {
                    itemClickListener?.invoke(v?.tag as HistoryData)
                }
            })

        } else if (holder is EndTextViewHolder) {

            holder.textView.text = item.endText

            // A non-clickable end row clears its listener so a recycled holder does not keep one
            // from an earlier clickable bind.
            if (item.endTextClickable) {
                holder.itemView.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(v: View?) {
                        endClickListener?.invoke()
                    }
                })
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only view type 0 maps to item_history; every other value, including any future type,
        // gets item_history_text.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history, parent, false)
            HistoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_text, parent, false)
            EndTextViewHolder(view)
        }
    }

    // ---------------- ViewHolder ----------------
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each child is looked up once when the holder is created, so every bind reuses these
         * references.
         */
        val viewBg: View = itemView.findViewById(R.id.view_bg)
        val imgHead: ImageView = itemView.findViewById(R.id.img_head)

        // 未锁定内容
        val viewBgLooksType: View = itemView.findViewById(R.id.view_bg_looks_type)
        val viewRing: View = itemView.findViewById(R.id.view_ring)
        val imgLooksType: ImageView = itemView.findViewById(R.id.img_looks_type)
        val tvLooksType: TextView = itemView.findViewById(R.id.tv_looks_type)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val imgGo: ImageView = itemView.findViewById(R.id.img_go)

        // 锁定内容
        val viewUnlock: View = itemView.findViewById(R.id.view_unlock)
        val imgVip: ImageView = itemView.findViewById(R.id.img_vip)
        val tvUnlock: TextView = itemView.findViewById(R.id.tv_unlock)
    }

    class EndTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Shows the item's endText.
         */
        val textView: TextView = itemView.findViewById(R.id.tv)
    }
}
