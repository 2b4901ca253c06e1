/*
 * Builds the two navigation requests out of the analyse-result screen. One goes back to the start
 * screen with an optional demo flag and file. The other goes on to saving into the album with a
 * SaveToAlbumData payload. Each factory returns a data class whose actionId picks the graph action
 * and whose getter packs its fields into a new Bundle on demand.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrovik.face.ui.SaveToAlbumData
import com.animalface.camera.R
import java.io.File
import java.io.Serializable

class AnalyseResultFragmentDirections private constructor() {
  data class ActionAnalyseResultFragmentToAnalyseStartFragment(
    val isUseDemoModel: Boolean = false,
    val file: File? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseResultFragment_to_analyseStartFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isUseDemoModel", this.isUseDemoModel)
        // File is Serializable and not Parcelable, so the file is written with putSerializable,
        // including when it is null.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("file", this.file as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("file", this.file as Serializable?)
        }
        return result
      }
  }

  data class ActionAnalyseResultFragmentToSaveToAlbumFragment(
    val `data`: SaveToAlbumData
  ) : NavDirections {
    override val actionId: Int = R.id.action_analyseResultFragment_to_saveToAlbumFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // data is non-null, and when SaveToAlbumData implements neither interface this getter
        // throws instead of leaving the key out, so the error appears when navigation reads the
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(SaveToAlbumData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SaveToAlbumData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(SaveToAlbumData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toAnalyseStart(useDemoModel: Boolean = false, file: File? = null): NavDirections =
        ActionAnalyseResultFragmentToAnalyseStartFragment(useDemoModel, file)

    fun toSaveToAlbum(`data`: SaveToAlbumData): NavDirections =
        ActionAnalyseResultFragmentToSaveToAlbumFragment(data)
  }
}
