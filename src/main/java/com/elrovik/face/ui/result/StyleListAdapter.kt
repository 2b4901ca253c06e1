/*
 * Shows a list of style covers, marks the selected ones with a shared stroke drawable, and reports
 * taps through callBack. The adapter never changes isSelect itself. The caller updates the items
 * and passes the list again through setStyleItems, which redraws every row.
 */
package com.elrovik.face.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.databinding.AdapterStyleListBinding
import com.elrovik.face.ui.result.vm.ConfigResultEffect

class StyleListAdapter(
    val stroke: StrokeDrawable,
    val callBack: (ConfigResultEffect) -> Unit
) :
    RecyclerView.Adapter<StyleListAdapter.VH>() {

    /**
     * Starts empty, so the list shows no rows until setStyleItems is called.
     */
    private var styleItems: List<ConfigResultEffect> = listOf()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {

        val binding = AdapterStyleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(styleItems[position])

    /**
     * The list reference is stored as given, so later changes to it appear on screen only after
     * another notify call.
     */
    fun setStyleItems(styleItems: List<ConfigResultEffect>) {
        this.styleItems = styleItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = styleItems.size

    inner class VH(private val binding: AdapterStyleListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ConfigResultEffect) {
            binding.ivCover.apply {
                load(item.res)
            }
            binding.ivCover.setOnClickListener {
                callBack.invoke(item)
            }
            // The same StrokeDrawable instance is set on every selected row. Unselected rows get
            // null, so a recycled holder loses any earlier highlight.
            binding.stroke.setImageDrawable(if (item.isSelect) stroke else null)
        }
    }

}
