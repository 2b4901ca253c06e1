/*
 * Shows packs of props as rows, each with a title and three slots filled from the pack's props in
 * order. Binding first clears all three slots and restores the second and third slot backgrounds.
 * It then fills one slot per prop and stores the PropBean in the slot's tag. A slot click reads
 * that tag back and hands the prop to the listener set through setOnPropClickListener. Only the
 * second and third slots can get the select background, and they show fixed gold texts.
 */
package com.elrovik.face.ui.store

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.ui.PropBean
import com.elrovik.face.ui.PropStoreItemBean
import com.animalface.camera.R

/**
 * Each row is one pack whose props fill up to three fixed slots. A prop whose template type (prop code) equals
 * selectedId gets the select background. A null selectedId marks nothing.
 */
class PropStoreAdapter(private val selectedId: Int?) :
    RecyclerView.Adapter<PropStoreAdapter.ViewHolder>() {
    /**
     * Null until setPacks is called; getItemCount reports 0 meanwhile, so no row is bound.
     */
    private var packs: List<PropStoreItemBean>? = null

    private var listener: ((PropBean) -> Unit)? = null

    fun setPacks(data: List<PropStoreItemBean>) {
        this.packs = data
    }

    fun setOnPropClickListener(listener: (PropBean) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        packs?.let {
            val packBean = it[position]
            holder.tagText.text = packBean.title
            // Slots are cleared first because row views are reused. Without this, a pack with two
            // props bound after a pack with three would keep the old third prop, its tag and its
            // click listener.
            clearSlot(holder.bg1, holder.prop1Image, holder.lock1Image, holder.ownBg1, holder.ownText1)
            clearSlot(holder.bg2, holder.prop2Image, holder.lock2Image, holder.ownBg2, holder.ownText2)
            clearSlot(holder.bg3, holder.prop3Image, holder.lock3Image, holder.ownBg3, holder.ownText3)
            // Puts back the backgrounds captured when the holder was created, so a select
            // highlight set for an earlier pack does not stay on this row.
            holder.bg2.background = holder.bg2Background
            holder.bg3.background = holder.bg3Background
            // Props past index 2 have no slot and are not shown, and missing props leave their
            // slots cleared.
            for ((index, prop) in packBean.propBeans.withIndex()) {
                when (index) {
                    0 -> {
                        holder.bg1.tag = prop
                        holder.bg1.setOnClickListener { v -> onSlotOneClick(v) }
                        holder.prop1Image.setImageResource(prop.imgResId)
                        // The lock icon follows prop.lock on every bind, since clearSlot always
                        // hides it.
                        holder.lock1Image.visibility = if (prop.lock) View.VISIBLE else View.GONE
                        // The owned-count badge appears only for a positive count; for example,
                        // ownNum 3 shows "3", and 0 hides both badge and text.
                        if (prop.ownNum > 0L) {
                            holder.ownBg1.visibility = View.VISIBLE
                            holder.ownText1.text = prop.ownNum.toString()
                            holder.ownText1.visibility = View.VISIBLE
                        } else {
                            holder.ownBg1.visibility = View.GONE
                            holder.ownText1.visibility = View.GONE
                        }
                    }
                    1 -> {
                        // The select background is applied only on a match; otherwise the default
                        // restored above stays. The first slot has no such check.
                        if(selectedId != null && selectedId == prop.templateProp.type){
                            holder.bg2.setBackgroundResource(R.drawable.bg_goods_select)
                        }
                        holder.bg2.tag = prop
                        holder.bg2.setOnClickListener { v -> onSlotTwoClick(v) }
                        holder.prop2Image.setImageResource(prop.imgResId)
                        holder.lock2Image.visibility = if (prop.lock) View.VISIBLE else View.GONE
                        if (prop.ownNum > 0L) {
                            holder.ownBg2.visibility = View.VISIBLE
                            holder.ownText2.text = prop.ownNum.toString()
                            holder.ownText2.visibility = View.VISIBLE
                        } else {
                            holder.ownBg2.visibility = View.GONE
                            holder.ownText2.visibility = View.GONE
                        }
                        // The gold text is a fixed value per slot: 10 for the second slot and 20
                        // for the third, whatever the prop.
                        holder.goldText2.text = "10"
                    }
                    2 -> {
                        if(selectedId != null && selectedId == prop.templateProp.type){
                            holder.bg3.setBackgroundResource(R.drawable.bg_goods_select)
                        }
                        holder.bg3.tag = prop
                        holder.bg3.setOnClickListener { v -> onSlotThreeClick(v) }
                        holder.prop3Image.setImageResource(prop.imgResId)
                        holder.lock3Image.visibility = if (prop.lock) View.VISIBLE else View.GONE
                        if (prop.ownNum > 0L) {
                            holder.ownBg3.visibility = View.VISIBLE
                            holder.ownText3.text = prop.ownNum.toString()
                            holder.ownText3.visibility = View.VISIBLE
                        } else {
                            holder.ownBg3.visibility = View.GONE
                            holder.ownText3.visibility = View.GONE
                        }
                        holder.goldText3.text = "20"
                    }
                }
            }
        }
    }

    /**
     * Removing the tag and the listener makes an empty slot ignore clicks, so the slot click
     * handlers only run after a prop was stored in the tag. The background is not touched here;
     * onBindViewHolder restores it separately.
     */
    private fun clearSlot(bg: View, propImage: ImageView, lockImage: ImageView, ownBg: View, ownText: TextView) {
        bg.tag = null
        bg.setOnClickListener(null)
        propImage.setImageDrawable(null)
        lockImage.visibility = View.GONE
        ownBg.visibility = View.GONE
        ownText.visibility = View.GONE
    }

    private fun onSlotOneClick(view: View) {
        // The cast holds because a listener is only set on a slot together with a PropBean tag.
        listener?.invoke(view.tag as PropBean)
    }

    private fun onSlotTwoClick(view: View) {
        listener?.invoke(view.tag as PropBean)
    }

    private fun onSlotThreeClick(view: View) {
        listener?.invoke(view.tag as PropBean)
    }

    override fun getItemCount(): Int {
        return packs?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_prop_store, parent, false)
        return ViewHolder(adView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagText: TextView = itemView.findViewById(R.id.tv_tag)
        val bg1: View = itemView.findViewById(R.id.view_bg_1)
        val prop1Image: ImageView = itemView.findViewById(R.id.img_prop_1)
        val lock1Image: ImageView = itemView.findViewById(R.id.img_lock_1)
        val ownBg1: View = itemView.findViewById(R.id.view_prop_own_bg_1)
        val ownText1: TextView = itemView.findViewById(R.id.tv_prop_own_1)
        val bg2: View = itemView.findViewById(R.id.view_bg_2)
        /**
         * Read from the freshly inflated layout before any bind changes it, so it keeps the
         * layout's default background for later restores.
         */
        val bg2Background: Drawable? = bg2.background
        val prop2Image: ImageView = itemView.findViewById(R.id.img_prop_2)
        val lock2Image: ImageView = itemView.findViewById(R.id.img_lock_2)
        val ownBg2: View = itemView.findViewById(R.id.view_prop_own_bg_2)
        val ownText2: TextView = itemView.findViewById(R.id.tv_prop_own_2)
        val goldText2: TextView = itemView.findViewById(R.id.tv_gold_2)
        val bg3: View = itemView.findViewById(R.id.view_bg_3)
        val bg3Background: Drawable? = bg3.background
        val prop3Image: ImageView = itemView.findViewById(R.id.img_prop_3)
        val lock3Image: ImageView = itemView.findViewById(R.id.img_lock_3)
        val ownBg3: View = itemView.findViewById(R.id.view_prop_own_bg_3)
        val ownText3: TextView = itemView.findViewById(R.id.tv_prop_own_3)
        val goldText3: TextView = itemView.findViewById(R.id.tv_gold_3)
    }
}
