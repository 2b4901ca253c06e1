/*
 * Shows a list of InsData as rounded model images, with a VIP badge on items that are not free,
 * and reports taps through onItemClick. Binding records each row's position and data as view tags.
 * The holder's click listener reads those tags back and passes them to the callback. The callback
 * is captured when a holder is created, so onItemClick must be set before the RecyclerView creates
 * its rows.
 */
package com.elrovik.face.ui.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.ui.InsData
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation

class InsAdapter : RecyclerView.Adapter<InsAdapter.ViewHolder>() {
    var items: List<InsData>? = null

    /**
     * The adapter never changes this itself; callers keep it in step with clicks.
     */
    var selectedIndex: Int = 0

    /**
     * This is null only when items is null; an index outside a non-null list throws.
     */
    val selectedItem
        get() = items?.get(selectedIndex)

    var onItemClick: ((Int, InsData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_ins, parent, false)
        // Passing the current callback in means holders created before onItemClick is assigned
        // keep a null callback and ignore clicks.
        return ViewHolder(itemView, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When items is null, nothing is bound and getItemCount reports 0, so this branch is not
        // reached in practice.
        items?.get(position)?.let { data ->
            holder.imgModel.load(data.modelImgResId) {
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(30f).toFloat()))
            }
            if (data.isFree) {
                holder.imgVip.visibility = View.GONE
            } else {
                holder.imgVip.visibility = View.VISIBLE
            }
            holder.itemView.run {
                // The click handler reports the position stored at the last bind, not one looked
                // up at click time.
                setTag(R.id.tag_1, position)
                setTag(R.id.tag_2, data)
            }
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(
        itemView: View,
        onItemClick: ((Int, InsData) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {
        val imgModel: ImageView = itemView.findViewById(R.id.img_model)

        val imgVip: ImageView = itemView.findViewById(R.id.img_vip)

        init {
            itemView.setOnClickListener(
                ItemClickListener(
                    onItemClick
                )
            )
        }

        private class ItemClickListener(
            private val function: ((Int, InsData) -> Unit)?
        ) : ThrottledClickListener {
            /**
             * Clicks go through ThrottledClickListener, and the callback gets whatever the tags
             * held when this view was last bound.
             */
            override fun onThrottledClick(view: View?) {
                if (view != null) {
                    val position = view.getTag(R.id.tag_1) as Int
                    val data = view.getTag(R.id.tag_2) as InsData
                    function?.invoke(position, data)
                }
            }
        }
    }
}
