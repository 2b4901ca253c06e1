package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.DressGuideData
import kotlinx.coroutines.flow.MutableSharedFlow

// Creates a new flow on each call, used as a lazy initializer
internal val dressGuideDataListResultF: () -> MutableSharedFlow<List<DressGuideData>> = { MutableSharedFlow() }
