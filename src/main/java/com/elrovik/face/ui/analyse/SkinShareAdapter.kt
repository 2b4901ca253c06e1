/*
 * Declares a multi-type adapter over ModuleInfoVo with four holder classes that only have
 * protected constructors; no item types or view-type mapping are registered here.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.chad.library.adapter4.BaseMultiItemAdapter

class SkinShareAdapter
    : BaseMultiItemAdapter<ModuleInfoVo>() {

    class ItemOneVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemTwoVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemThreeVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemFourVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object
}
