/*
 * Drives an animal result screen. actionArg stores the navigation arguments, publishes a Result
 * built from the result path and the style's effect, loads interpretation text into uiState2 and
 * seeds informationFlowItems with one top item. actionSave and actionShare both run
 * Repository.downMovie on the IO dispatcher and report progress through saveStatus; share also
 * passes each emitted Uri to the caller's collector. Both expect uiState to already hold a Result,
 * so actionArg must run before either.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.Interpretation
import com.elrovik.face.ui.informationflow.BaseItem
import com.elrovik.face.ui.informationflow.DrawResultTopItem
import com.elrovik.face.ui.informationflow.InformationFlowManager
import com.elrovik.face.ui.result.ResultAnimalFragmentArgs
import com.elrovik.face.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 动物的结果预览
 */
class ResultAnimalViewModel : ResultViewModel(emptyList()) {
    /**
     * Set by actionArg; actionLoadInterpretation reads it, so calling that method earlier throws
     * because the property is uninitialized.
     */
    lateinit var arg: ResultAnimalFragmentArgs

    var saved: Boolean = false

    /**
     * Holds InterpretationState.EMPTY until actionLoadInterpretation emits the four resolved
     * strings.
     */
    val uiState2 = MutableStateFlow(InterpretationState.EMPTY)

    override fun actionSave() {
        viewModelScope.launch {
            // The cast throws unless actionArg has already emitted a Result.
            val state = uiState.value as Result
            Repository.instance.downMovie(state.url)
                .flowOn(Dispatchers.IO)
                .onStart {
                    saveStatus.emit(LoadStatus.LOADING)
                }
                .onEach {
                    saveStatus.emit(LoadStatus.SUCCESS)
                }
                .onCompletion {
                    saveStatus.emit(LoadStatus.IDLE)
                }
                .catch {
                    saveStatus.emit(LoadStatus.ERROR)
                }
                .collect()
        }
    }

    fun actionArg(arg: ResultAnimalFragmentArgs) {
        // Assigned before the loaders run because actionLoadInterpretation reads arg.
        this.arg = arg

        viewModelScope.launch {
            uiState.emit(Result(arg.resultPath, FaceEffect.findByStyle(arg.styleId)))
        }
        actionLoadInterpretation()
        actionLoadAvatar()
        val action = GraphicsStyle.findByDes(arg.styleId)
        // Falls back to -1 when no graphics style matches the style id.
        contentType = action?.contentType ?: -1
        // The guard keeps repeated calls from adding duplicate top items; the index is 4 when
        // faceFunc.type is 1, otherwise 5.
        if (informationFlowItems.isEmpty()) {
            val indexAt =
                if (arg.faceFunc.type == 1) {
                    4
                } else {
                    5
                }
            informationFlowItems.add(DrawResultTopItem(indexAt, arg.resultPath))
        }
    }

    fun actionLoadInterpretation() {
        viewModelScope.launch {
            val it = Interpretation.findByStyle(arg.styleId)
            uiState2.emit(
                InterpretationState(
                    AppUtil.getStringResource(it.appearance),
                    AppUtil.getStringResource(it.character),
                    AppUtil.getStringResource(it.psychological),
                    AppUtil.getStringResource(it.summarize)
                )
            )
        }
    }

    fun actionShare(collector: FlowCollector<Uri>) {
        viewModelScope.launch {
            val state = uiState.value as Result
            Repository.instance.downMovie(state.url)
                .flowOn(Dispatchers.IO)
                .onStart {
                    saveStatus.emit(LoadStatus.LOADING)
                }
                .onEach {
                    // onEach runs before the value reaches the collector, so SUCCESS is emitted
                    // before the caller sees the Uri.
                    saveStatus.emit(LoadStatus.SUCCESS)
                }
                .onCompletion {
                    saveStatus.emit(LoadStatus.IDLE)
                }
                .catch {
                    saveStatus.emit(LoadStatus.ERROR)
                }
                .collect(collector)
        }
    }

    var pageIndex = 1

    private var contentType = -1

    var ready = true

    var showUnlockDialog = false

    val informationFlowItems = mutableListOf<BaseItem>()

    fun getInformationFlowData() {
        viewModelScope.launch {
            InformationFlowManager.loadSourceDataIfEmpty()
        }

    }

    /**
     * Callers observe this flow for the shared source data that getInformationFlowData asks the
     * manager to load.
     */
    fun getInformationFlow() = InformationFlowManager.getSourceDataStateFlow()

    companion object

}
