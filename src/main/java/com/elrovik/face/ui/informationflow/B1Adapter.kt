/*
 * Feeds a horizontal image strip that looks endless: the item count is Int.MAX_VALUE, and each
 * position maps back onto the URL list by remainder.
 */
package com.elrovik.face.ui.informationflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.animalface.camera.R

class B1Adapter : RecyclerView.Adapter<B1Adapter.ViewHolder>() {

    private var urls: MutableList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_b1_child, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        urls?.takeIf { it.isNotEmpty() }?.let {
            // Wraps the position. For example, with 3 URLs, position 7 shows index 7 % 3 = 1. A
            // null or empty list loads nothing.
            val url = it[position % it.size]
            url?.let { holder.img.load(it) }
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    fun setUrls(urls: MutableList<String>) {
        this.urls = urls
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<ImageView>(R.id.img)
    }

}
