/*
 * Lists prop packs and shows each pack's image and the number of props it holds. The pack is kept
 * in the item view's tag, so a click hands it to the listener set through setOnPackClickListener.
 */
package com.elrovik.face.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.ui.PropPackBean
import com.animalface.camera.R

class PropStorePackAdapter() : RecyclerView.Adapter<PropStorePackAdapter.ViewHolder>() {
    private var packs: List<PropPackBean>? = null
    private var listener: ((PropPackBean) -> Unit)? = null

    fun setPacks(data: List<PropPackBean>) {
        this.packs = data
    }

    fun setOnPackClickListener(listener: (PropPackBean) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = packs?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        packs?.let {
            val packBean = it[position]
            holder.propImage.setImageResource(packBean.imgResId)
            // Shows the size of the props list; for example, a pack with four props shows "4".
            holder.ownText.text = packBean.props.size.toString()
            // The tag and listener are reset on each bind, so a reused view reports the pack it
            // currently shows.
            holder.itemView.tag = packBean
            holder.itemView.setOnClickListener { v -> onPackClick(v) }
        }

    }

    private fun onPackClick(view: View) {
        listener?.invoke(view.tag as PropPackBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adView = LayoutInflater.from(parent.context).inflate(R.layout.item_prop_store_pack, parent, false)
        return ViewHolder(adView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val propImage: ImageView = itemView.findViewById(R.id.img_prop)
        val ownText: TextView = itemView.findViewById(R.id.tv_prop_own)
    }
}
