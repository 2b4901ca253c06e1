package com.elrovik.face.ui.analyse

import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Declares four view holder classes but registers no item types.
 */
class SkinShareAdapter
    : BaseMultiItemAdapter<ModuleInfoVo>() {

    class ItemOneVH protected constructor() : RecyclerView.ViewHolder(null)

    class ItemTwoVH protected constructor() : RecyclerView.ViewHolder(null)

    class ItemThreeVH protected constructor() : RecyclerView.ViewHolder(null)

    class ItemFourVH protected constructor() : RecyclerView.ViewHolder(null)

    companion object
}
