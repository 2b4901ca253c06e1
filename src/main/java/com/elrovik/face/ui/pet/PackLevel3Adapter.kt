/*
 * Shows PackPropLevel3ItemBean entries in a RecyclerView, each row with the item image plus either
 * a count of its props or, when it has none, a tag icon chosen by propType. The list and the click
 * callback are stored through setItems and setOnItemClickListener. They are read at bind time and
 * click time, so a callback set after binding still reaches existing rows. setItems triggers no
 * refresh, so the caller must notify the adapter after changing the data.
 */
package com.elrovik.face.ui.pet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrovik.face.ui.PackPropLevel3ItemBean
import com.animalface.camera.R

/**
 * @description  属性套装level3 Adapter
 */
class PackLevel3Adapter : RecyclerView.Adapter<PackLevel3Adapter.ViewHolder>() {
    @JvmField
    var items: List<PackPropLevel3ItemBean>? = null

    @JvmField
    var onItemClick: ((PackPropLevel3ItemBean) -> Unit)? = null

    fun setItems(data: List<PackPropLevel3ItemBean>) {
        this.items = data
    }

    fun setOnItemClickListener(listener: (PackPropLevel3ItemBean) -> Unit) {
        this.onItemClick = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pack_level_3, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // A null list yields a count of zero; this early return leaves the holder's previous
        // content in place.
        val item = items?.get(position) ?: return

        holder.propGroupImage.setImageResource(item.resId)
        val props = item.props
        // Null and empty props are treated alike, hiding the count badge and showing the tag icon;
        // three props show "3" with the tag hidden.
        if (props.isNullOrEmpty()) {
            holder.ownBgView.visibility = View.GONE
            holder.ownCountText.visibility = View.GONE
            // These prop types show the ad badge, all others the add icon
            val tagRes = when (item.propType) {
                // For example, propType 21 picks ic_ad, while 2 or 10 fall through to ic_prop_add.
                1, 11, 21, 31, 41, 51 -> R.drawable.ic_ad

                else -> R.drawable.ic_prop_add
            }

            holder.tagImage.setImageResource(tagRes)
            holder.tagImage.visibility = View.VISIBLE
        } else {
            holder.ownBgView.visibility = View.VISIBLE
            holder.ownCountText.text = props.size.toString()
            holder.ownCountText.visibility = View.VISIBLE
            // Each branch sets the visibility of all three views, since recycled holders would
            // otherwise keep the badges of an earlier row.
            holder.tagImage.visibility = View.GONE
        }
        // The tapped item is read back from the tag and passed to whatever callback is set at tap
        // time; with no callback the tap is ignored.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener { v ->
            onItemClick?.invoke(v.tag as PackPropLevel3ItemBean)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val propGroupImage: ImageView = itemView.findViewById(R.id.img_prop_group)
        val ownBgView: View = itemView.findViewById(R.id.view_prop_own_bg)
        val ownCountText: TextView = itemView.findViewById(R.id.tv_prop_own)
        val tagImage: ImageView = itemView.findViewById(R.id.img_tag)
    }
}
