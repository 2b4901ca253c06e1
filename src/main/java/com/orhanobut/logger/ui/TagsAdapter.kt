/*
 * Shows a list of tag strings with one entry marked selected. A click stores the row's position,
 * sends its tag to the constructor callback and redraws all rows, so only the new position shows
 * as selected. setTags replaces the list and moves the selection back to the first row.
 */
package com.orhanobut.logger.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.animalface.camera.R

class TagsAdapter(private val callback: (String) -> Unit) : RecyclerView.Adapter<TagsAdapter.VH>() {
    private var tags: List<String> = emptyList()
    /**
     * Index of the highlighted row, 0 by default; with an empty list no row matches it.
     */
    private var selectedPosition = 0

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tagView = itemView.findViewById<TextView>(R.id.tv_tag)

        fun getTagView(): TextView = tagView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_tags,
                parent,
                false
            )
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(@NonNull holder: VH, @SuppressLint("RecyclerView") position: Int) {
        val tag = tags[position]
        holder.getTagView().isSelected = selectedPosition == position
        holder.getTagView().text = tag
        // The listener captures the position from bind time, and the full refresh after each click
        // and each setTags rebinds rows so these captured positions match the current list.
        holder.getTagView().setOnClickListener {
            selectedPosition = position
            callback.invoke(tag)
            // A full refresh repaints both the old and the new selected row.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = tags.size

    @SuppressLint("NotifyDataSetChanged")
    fun setTags(@NonNull tags: List<String>) {
        this.tags = tags
        // Reset so the index from the previous list does not highlight a row in the new one.
        selectedPosition = 0
        notifyDataSetChanged()
    }
}
