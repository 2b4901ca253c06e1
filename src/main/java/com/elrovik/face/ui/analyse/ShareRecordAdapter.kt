/*
 * Binds a numbered list of text messages whose links can be tapped, one row per ModuleInfoVo.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.elrovik.face.databinding.ItemShareRecordBinding
import com.chad.library.adapter4.BaseQuickAdapter

class ShareRecordAdapter : BaseQuickAdapter<ModuleInfoVo, ShareRecordAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: ModuleInfoVo?) {
        // Numbering starts at 1, so the item at position 0 shows "1".
        holder.binding.ivNum.text = "${position + 1}"
        // A null item sets the text to null, so the row shows no message.
        holder.binding.tvMessage.text = item?.other_languages_content
        // LinkMovementMethod makes link spans in the message react to taps.
        holder.binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding: ItemShareRecordBinding =
        ItemShareRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
}
