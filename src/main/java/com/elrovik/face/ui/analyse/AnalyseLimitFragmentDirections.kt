/*
 * Supplies the one navigation request from the analyse-limit screen to the result screen, carrying
 * the image path and type as string arguments.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalface.camera.R

class AnalyseLimitFragmentDirections private constructor() {
  data class ActionAnalyseLimitFragmentToAnalyseResultFragment(
    val imgPath: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseLimitFragment_to_analyseResultFragment

    override val arguments: Bundle
      get() {
        // Each read builds a new Bundle, so no Bundle is shared between navigations.
        val result = Bundle()
        result.putString("imgPath", this.imgPath)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun toAnalyseResult(imgPath: String, type: String): NavDirections =
        ActionAnalyseLimitFragmentToAnalyseResultFragment(imgPath, type)
  }
}
