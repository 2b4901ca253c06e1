/*
 * Requests a gender swap for a photo URL with upstream work on the IO dispatcher, discarding
 * results; failures are printed and passed to onFaceChangeFailed.
 */
package com.elrovik.face.ui.camera

import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

private suspend fun ImageProcessingFragment.genderFaceSwap(photoUrl: String) {
    try {
        // A style equal to Effect1's name sends "10"; any other value, null included, sends "-10".
        val style = if (args.faceFunction.style == FaceEffect.Effect1.name) "10" else "-10"
        Repository.instance
            .swapGender(photoUrl, style)
            .flowOn(Dispatchers.IO)
            .collect(GenderResultCollector)
    } catch (e: Exception) {
        e.printStackTrace()
        onFaceChangeFailed()
    }
}
