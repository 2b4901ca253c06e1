/*
 * Exposes the shared InformationFlowManager source flow and keeps a one-entry item list and a
 * loaded flag. It offers a load that runs only when the source is empty, plus a suspending
 * refresh.
 */
package com.elrovik.face.ui.selected

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.informationflow.BaseItem
import com.elrovik.face.ui.informationflow.InformationFlowManager
import kotlinx.coroutines.launch

class SelectedViewModel : ViewModel() {

    fun getFlow() = InformationFlowManager.getSourceDataStateFlow()

    val items = mutableListOf(BaseItem(1))
    var loaded = false

    fun loadInformationFlowData() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            InformationFlowManager.loadSourceDataIfEmpty()
        }
    }

    /**
     * Suspends, so the caller's scope controls cancellation and can await completion.
     */
    suspend fun fetchInformationFlow() {
        InformationFlowManager.refreshSourceData()
    }
}
