package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.result.ResultGenderFragmentArgs
import kotlinx.coroutines.launch

class ResultGenderViewModel : ResultViewModel(StylePresets.genderStyles) {
    lateinit var args: ResultGenderFragmentArgs

    fun actionArg(arg: ResultGenderFragmentArgs) = this.run {
        args = arg
        viewModelScope.launch { uiState.emit(Result(args.resultPath, FaceEffect.findByStyle(args.styleId))) }
        this.updateStyleSelect(arg.styleId)
        this.actionLoadAvatar()
    }

    /**
     * photoUri.value is read at call time, so a style chosen before a newer avatar arrives runs
     * on the earlier value.
     */
    fun applyStyle(styleId: String) {
        updateStyleSelect(styleId)
        faceGender(photoUri.value, styleId)
    }
}
