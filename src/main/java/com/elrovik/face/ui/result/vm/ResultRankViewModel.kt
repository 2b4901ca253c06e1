/*
 * Holds the ranked materials as a state flow, empty until the load or like actions emit.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.ViewModel
import com.elrovik.face.data.mode.response.Material
import kotlinx.coroutines.flow.MutableStateFlow

class ResultRankViewModel : ViewModel() {

    //瞬间流
    val materials = MutableStateFlow<List<Material>>(emptyList())

}
