/*
 * Rebuilds the view model's information-flow list each time a new list arrives. It keeps the first
 * entry, sorts the incoming items and inserts ads unless VIP is active. It then gives the list to
 * the adapter and shows a scroll guide when anything follows the first entry.
 */
package com.elrovik.face.ui.result

import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.ui.informationflow.BaseInformationFlowAdapter
import com.elrovik.face.ui.informationflow.BaseItem
import com.elrovik.face.ui.informationflow.InformationFlowManager
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.flow.FlowCollector

class SourceDataCollector(private val fragment: ResultAnimalFragment) :
    FlowCollector<List<BaseItem>?> {
    override suspend fun emit(value: List<BaseItem>?) {
        AppLog.instance.logDebug("ResultAnimalFragment", "collect SourceData")
        // Keep only the first item before adding the new flow items
        fragment.viewModel.informationFlowItems.subList(1, fragment.viewModel.informationFlowItems.size).clear()
        // A null list leaves only the first entry, and the adapter is still refreshed below.
        value?.let { items ->
            val sortedItems = InformationFlowManager.customSortData(items)
            val finalItems = if (!PrivilegeManager.isVipActive()) {
                InformationFlowManager.insertAdData(sortedItems)
            } else {
                sortedItems
            }
            fragment.viewModel.informationFlowItems.addAll(finalItems)
        }
        fragment.adapter.setData(fragment.viewModel.informationFlowItems)
        fragment.adapter.notifyDataSetChanged()
        // A size of 1 means only the kept first entry is present, while 2 or more means new items
        // were added.
        if (fragment.viewModel.informationFlowItems.size > 1) {
            fragment.showScrollGuide()
        }
    }
}
