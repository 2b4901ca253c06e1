/*
 * Exposes shared information-flow data to a result screen: getInformationFlowData asks
 * InformationFlowManager to load its source data, and observeInformationFlow returns the manager's
 * StateFlow, which may hold null.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.informationflow.BaseItem
import com.elrovik.face.ui.informationflow.InformationFlowManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ResultInsStickerViewModel(

) : ViewModel() {
    companion object {

    }

    /**
     * Starts with one BaseItem(3) entry; nothing in this class fills it from the flow.
     */
    val items: MutableList<BaseItem> = arrayListOf(BaseItem(3))
    var enabled = true
    fun getInformationFlowData() {
        // viewModelScope cancels this launch when the ViewModel is cleared, abandoning any
        // unfinished load.
        viewModelScope.launch {
            InformationFlowManager.loadSourceDataIfEmpty()
        }
    }

    fun observeInformationFlow(): StateFlow<List<BaseItem>?> {
        return InformationFlowManager.getSourceDataStateFlow()
    }
}
