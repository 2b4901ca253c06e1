/*
 * Rebuilds the save-to-album screen's arguments from a navigation bundle and fails fast when the
 * required data is absent.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elrovik.face.ui.SaveToAlbumData

/**
 * Reads the generated image's data from the "data" key that
 * AnalyseResultFragmentDirections.toSaveToAlbum writes (a Serializable).
 */
data class SaveToAlbumFragmentArgs(val resultInfo: SaveToAlbumData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveToAlbumFragmentArgs {
            // Lets the Bundle resolve the Serializable's class through this app's class loader
            // before it is read.
            bundle.setClassLoader(SaveToAlbumFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("data") as SaveToAlbumData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            // Reached only with non-null data; an absent or null "data" key throws
            // IllegalArgumentException instead.
            return SaveToAlbumFragmentArgs(data)
        }
    }
}
