/*
 * Builds the navigation requests that leave the analyse screen: each companion factory wraps its
 * parameters in a data class whose actionId names a navigation-graph action and whose arguments
 * getter packs the values into a new Bundle when navigation asks for it. The outer class cannot be
 * constructed, so callers go through the companion functions.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.animalface.camera.R
import java.io.File
import java.io.Serializable

class AnalyseFragmentDirections private constructor() {
  data class ActionAnalyseFragmentToAnalyseResultFragment(
    val imgPath: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseFragment_to_analyseResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imgPath", this.imgPath)
        result.putString("type", this.type)
        return result
      }
  }

  data class ActionAnalyseFragmentToAnalyseStartFragment(
    val isUseDemoModel: Boolean = false,
    val file: File? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseFragment_to_analyseStartFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isUseDemoModel", this.isUseDemoModel)
        // java.io.File implements Serializable but not Parcelable, so this test takes the
        // putSerializable branch, and a null file is stored as a null entry under the same key.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("file", this.file as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("file", this.file as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toAnalyseResult(imgPath: String, type: String): NavDirections =
        ActionAnalyseFragmentToAnalyseResultFragment(imgPath, type)

    fun toAnalyseStart(useDemoModel: Boolean = false, file: File? = null): NavDirections =
        ActionAnalyseFragmentToAnalyseStartFragment(useDemoModel, file)

    fun toQFace(): NavDirections = ActionOnlyNavDirections(R.id.action_analyseFragment_to_qFaceFragment)
  }
}
