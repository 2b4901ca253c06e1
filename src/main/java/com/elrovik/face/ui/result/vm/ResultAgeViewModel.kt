/*
 * Drives the age result screen on top of the shared result model seeded with the age style
 * presets. actionArg must run first, since it sets args and starts the avatar load.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.result.ResultAgeFragmentArgs
import kotlinx.coroutines.launch

class ResultAgeViewModel : ResultViewModel(StylePresets.ageStyles)  {
    /**
     * Reading this before actionArg runs throws UninitializedPropertyAccessException.
     */
    lateinit var args: ResultAgeFragmentArgs

    fun actionArg(arg: ResultAgeFragmentArgs) = this.run {
        args = arg
        // emit suspends, so it runs inside viewModelScope and is cancelled when the model is
        // cleared.
        viewModelScope.launch { uiState.emit(Result(args.resultPath, FaceEffect.findByStyle(args.styleId))) }
        this.updateStyleSelect(arg.styleId)
        this.actionLoadAvatar()
    }

    /**
     * Marks the style as selected before starting the age effect on the current photo.
     */
    fun applyStyle(style: String) {
        updateStyleSelect(style)
        faceAge(photoUri.value, style)
    }
}
