/*
 * Drives the expression result screen with the expression style presets. actionArg seeds the state
 * from the navigation arguments, and applyStyle later reruns the expression effect for a newly
 * picked style.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.result.ResultExpressionFragmentArgs
import kotlinx.coroutines.launch

class ResultExpressionViewModel : ResultViewModel(StylePresets.expressionStyles) {
    lateinit var args: ResultExpressionFragmentArgs

    /**
     * args must be set before the coroutine reads it, which is why the assignment comes first.
     */
    fun actionArg(arg: ResultExpressionFragmentArgs) = this.run {
        args = arg
        viewModelScope.launch { uiState.emit(Result(args.resultPath, FaceEffect.findByStyle(args.styleId))) }
        this.updateStyleSelect(arg.styleId)
        this.actionLoadAvatar()
    }

    /**
     * Selects the style first so the UI reflects the choice while the expression request runs.
     */
    fun applyStyle(styleId: String) {
        updateStyleSelect(styleId)
        faceExpression(photoUri.value, styleId)
    }
}
