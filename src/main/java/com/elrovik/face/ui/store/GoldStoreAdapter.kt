/*
 * Fills a grid of gold goods where items whose id is "vip" use the VIP layout and every other item
 * uses the ad layout. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it and stores the Goods in the item view's tag. A click reads
 * that tag back and passes the Goods to the listener set through setOnGoodsClickListener.
 */
package com.elrovik.face.ui.store

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.pet.Goods
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R

class GoldStoreAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called; getItemCount then reports 0, so no position is bound while it
     * is null.
     */
    private var goods: List<Goods>? = null
    private var listener: ((Goods) -> Unit)? = null

    fun setData(data: List<Goods>) {
        this.goods = data
    }

    fun setOnGoodsClickListener(listener: (Goods) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = goods?.size ?: 0

    /**
     * Only an id of "vip" gives type 2; "ad", any other id and a null id all give type 1. For
     * example, ids [ad, vip, x] give types [1, 2, 1].
     */
    override fun getItemViewType(position: Int): Int =
        when (goods?.get(position)?.id) {
            "ad" -> 1
            "vip" -> 2
            else -> 1
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is non-null here because getItemCount returns 0 while it is null, so no bind
        // reaches this line without data.
        val goods = goods!![position]
        if (holder is AdViewHolder) {
            holder.goldText.text = "+" + goods.gold
            // The tag is rewritten on every bind, so a recycled view always reports the item it
            // currently shows when clicked.
            holder.itemView.tag = goods
            holder.itemView.setOnClickListener { onAdClick(it) }
        } else if (holder is VipViewHolder) {
            holder.goldText.text = "+" + goods.gold
            holder.itemView.tag = goods
            holder.itemView.setOnClickListener { onVipClick(it) }
            // Enabled goods show the VIP button drawable with white text, which reads get_it while
            // a VIP is active and vip otherwise. Disabled goods show the other background, the
            // normal text color and the get_tomorrow text.
            if (goods.enable) {
                holder.imageButton.setImageResource(R.drawable.btn_goods_vip)
                holder.vipText.setTextColor(context.resources.getColor(R.color.white))
                if (PrivilegeManager.isVipActive()) {
                    holder.vipText.text = AppUtil.getStringResource(R.string.get_it)
                } else {
                    holder.vipText.text = AppUtil.getStringResource(R.string.vip)
                }
            } else {
                holder.imageButton.setImageResource(R.drawable.bg_btn_disagree)
                holder.vipText.setTextColor(context.resources.getColor(R.color.tc_normal))
                holder.vipText.text = AppUtil.getStringResource(R.string.get_tomorrow)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val m = recyclerView.layoutManager
        if (m is GridLayoutManager) {
            // Every item takes a single span
            m.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return when (viewType) {
                        1 -> 1
                        2 -> 1
                        else -> 1
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 2 inflates the VIP item, and every other type, including 1, inflates the ad item,
        // which matches the mapping in getItemViewType.
        if (viewType == 2) {
            val adView = LayoutInflater.from(parent.context).inflate(R.layout.item_goods_vip, parent, false)
            holder = VipViewHolder(adView)
        } else {
            val adView = LayoutInflater.from(parent.context).inflate(R.layout.item_goods_ad, parent, false)
            holder = AdViewHolder(adView)
        }
        return holder
    }

    private fun onAdClick(view: View) {
        // The cast relies on onBindViewHolder having stored a Goods in the tag before the view can
        // be clicked. Nothing happens if no listener was set.
        listener?.invoke(view.tag as Goods)
    }

    private fun onVipClick(view: View) {
        listener?.invoke(view.tag as Goods)
    }

    class GoldViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    class GiftPackViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    class VipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goldText: TextView = itemView.findViewById(R.id.tv_gold)
        val imageButton: ImageView = itemView.findViewById(R.id.img_btn)
        val vipText: TextView = itemView.findViewById(R.id.tv_vip)
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goldText: TextView = itemView.findViewById(R.id.tv_gold)
    }

    companion object
}
