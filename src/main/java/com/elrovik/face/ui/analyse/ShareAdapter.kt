/*
 * Binds ShareBean items into share cards in a BaseQuickAdapter list. Each card loads the item's
 * media URL with 12 dp rounded corners, shows the average views text, and plays a looping PAG
 * animation only when the item is marked hot.
 */
package com.elrovik.face.ui.analyse

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.databinding.ItemShareBinding
import com.elrovik.face.ui.ShareBean
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.utils.AppUtil
import com.chad.library.adapter4.BaseQuickAdapter

class ShareAdapter :
    BaseQuickAdapter<ShareBean, ShareAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: ShareBean?) {
        // A null item leaves img null, and the views are bound with null values.
        val img = item?.media_url
        holder.binding.ivImg.load(img) {
            transformations(RoundedCornersTransformation(AppUtil.dp2px(12f)))
        }
        holder.binding.ivSharePlay.text = item?.text1?.avgViews
        // Only isHot equal to 1 counts as hot, and a null item or null text1 counts as not hot.
        val hot = item?.text1?.isHot == 1
        if (hot) {
            holder.binding.pagHot.isVisible = true
            holder.binding.pagHot.setPath("assets://share_hot.pag")
            holder.binding.pagHot.setRepeatCount(ValueAnimator.INFINITE)
            holder.binding.pagHot.play()
        } else {
            // Holders are recycled, so hiding here stops a hot animation from a previous item
            // showing on this card.
            holder.binding.pagHot.isVisible = false
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemShareBinding = ItemShareBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false

        )
    ) : RecyclerView.ViewHolder(binding.root)


}
