/*
 * Shows log entries in a RecyclerView, one row per entry. setItems replaces the backing list and
 * redraws every row. onCreateViewHolder inflates the row layout, and onBindViewHolder passes the
 * entry at that position to VH.bind, which fills the tag, date and message texts and colors the
 * row by log level. The item list is the only state, and the row count always follows its size.
 */
package com.orhanobut.logger.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import logstore.LogStore.LogEntry as Entry
import com.orhanobut.logger.Logger
import com.animalface.camera.R

class LogsAdapter : RecyclerView.Adapter<LogsAdapter.VH>() {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is first called.
     */
    private var items: List<Entry> = emptyList()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The three TextViews are looked up again on every bind, not cached in the holder.
        fun bind(data: Entry) {
            itemView.findViewById<TextView>(R.id.tv_tag).text = data.tag
            itemView.findViewById<TextView>(R.id.tv_date).text = data.date
            itemView.findViewById<TextView>(R.id.tv_msg).text = data.message

            // Each of the five Logger levels maps to its own color resource; any other level value
            // falls through to black.
            val bkColor: Int = when (data.level) {
                Logger.VERBOSE -> itemView.resources.getColor(R.color.verbose)
                Logger.DEBUG -> itemView.resources.getColor(R.color.debug)
                Logger.INFO -> itemView.resources.getColor(R.color.info)
                Logger.WARN -> itemView.resources.getColor(R.color.warning)
                Logger.ERROR -> itemView.resources.getColor(R.color.error)
                else -> Color.BLACK
            }

            itemView.setBackgroundColor(bkColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_logs, parent, false)
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        // RecyclerView only asks for positions below getItemCount, which keeps this index inside
        // items.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<Entry>) {
        this.items = data
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }
}
