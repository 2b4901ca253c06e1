/*
 * Adapter for the horizontal child list inside a C1 row. Each child image is loaded by URL with
 * rounded corners of radius defaultSpacing, and a tap reports that child's action to the callback.
 * The action travels in the ImageView tag: it is set on bind and read back by the click listener.
 */
package com.elrovik.face.ui.informationflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation

class C1Adapter : RecyclerView.Adapter<C1Adapter.ViewHolder>() {

    private var items: List<GroupChildItem>? = null
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeping the action in the view's tag lets the single listener per holder serve whichever
        // child is bound now; the click handler casts it back to Int.
        items?.get(position)?.let { c1Bean ->
            holder.imageView.tag = c1Bean.action
            holder.imageView.load(c1Bean.imgUrl) {
                transformations(RoundedCornersTransformation(defaultSpacing))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_c1_child, parent, false)

        return ViewHolder(view, itemClickListener)
    }

    /**
     * Only replaces the list; the caller must notify, as C1ViewHolder.bind does.
     */
    fun setData(data: List<GroupChildItem>) {
        items = data
    }

    /**
     * Each holder captures the listener once in its constructor, so set it before the RecyclerView
     * creates holders.
     */
    fun setItemClickListener(listener: ((Int) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(itemView: View, itemClickListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)

        class ItemClickListener (private val listener: ((Int) -> Unit)?) : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // A view that was never bound has no tag, so the tap is ignored.
                v?.tag?.let {
                    listener?.invoke(it as Int)
                }
            }
        }

        init {
            imageView.setOnClickListener(ItemClickListener(itemClickListener))
        }
    }
}
