/*
 * Drives the cartoon result screen with the cartoon style presets. Callers pass the screen
 * arguments through actionArg, which then enables applyStyle to restyle the loaded photo.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.result.ResultCartoonFragmentArgs
import kotlinx.coroutines.launch

class ResultCartoonViewModel : ResultViewModel(StylePresets.cartoonStyles) {
    lateinit var args: ResultCartoonFragmentArgs

    /**
     * Publishes the incoming result with the effect found for its style id. It then selects that
     * style and loads the avatar.
     */
    fun actionArg(arg: ResultCartoonFragmentArgs) = this.run {
        args = arg
        viewModelScope.launch { uiState.emit(Result(args.resultPath, FaceEffect.findByStyle(args.styleId))) }
        this.updateStyleSelect(arg.styleId)
        this.actionLoadAvatar()
    }

    /**
     * Uses the photo URI held at call time. If no avatar has loaded yet, that value may still be
     * the initial one.
     */
    fun applyStyle(styleId: String) {
        updateStyleSelect(styleId)
        faceCartoon(photoUri.value, styleId)
    }
}
