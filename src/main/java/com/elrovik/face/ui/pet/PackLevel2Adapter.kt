/*
 * Shows a list of PropGroupBean entries in a RecyclerView, each row with the group image, a lock
 * badge when the entry is locked and an owned-count badge when num is positive. Callers hand over
 * the list with setItems and a click callback with setOnItemClickListener. onBindViewHolder reads
 * the list when a row is bound, and the click handler reads the callback when the row is tapped.
 * setItems does not notify the adapter, so the caller must request a refresh itself.
 */
package com.elrovik.face.ui.pet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrovik.face.ui.PropGroupBean
import com.animalface.camera.R

/**
 * @description   属性套装level2Adapter
 */
class PackLevel2Adapter : RecyclerView.Adapter<PackLevel2Adapter.ViewHolder>() {
    @JvmField
    var items: List<PropGroupBean>? = null
    @JvmField
    var onItemClick: ((PropGroupBean) -> Unit)? = null

    fun setItems(data: List<PropGroupBean>) {
        this.items = data
    }

    fun setOnItemClickListener(listener: (PropGroupBean) -> Unit) {
        this.onItemClick = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pack_level_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // When the list is null this returns early and the holder keeps whatever it showed before.
        val item = items?.get(position) ?: return

        holder.propGroupImage.setImageResource(item.imgResId)
        if (item.lock) {
            holder.lockImage.visibility = View.VISIBLE
        } else {
            holder.lockImage.visibility = View.GONE
        }
        // Both badge views are set in each branch because a recycled holder keeps the state of its
        // previous row; num 3 shows "3", while 0 or less hides both.
        if (item.num > 0) {
            holder.ownBgView.visibility = View.VISIBLE
            holder.ownCountText.text = item.num.toString()
            holder.ownCountText.visibility = View.VISIBLE
        } else {
            holder.ownBgView.visibility = View.GONE
            holder.ownCountText.visibility = View.GONE
        }
        // The click handler reads the item back from the tag and passes it to whatever callback is
        // set at tap time; with none set, a tap does nothing.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener { v ->
            onItemClick?.invoke(v.tag as PropGroupBean)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val propGroupImage: ImageView = itemView.findViewById(R.id.img_prop_group)
        val ownBgView: View = itemView.findViewById(R.id.view_prop_own_bg)
        val ownCountText: TextView = itemView.findViewById(R.id.tv_prop_own)
        val lockImage: ImageView = itemView.findViewById(R.id.img_lock)
    }
}
