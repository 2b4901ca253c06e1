/*
 * Runs the cartoon swap for a photo URL with upstream work on the IO dispatcher, discarding
 * results; any exception is printed and reported through onFaceChangeFailed.
 */
package com.elrovik.face.ui.camera

import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.swapCartoon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

private suspend fun ImageProcessingFragment.cartoonFaceSwap(photoUrl: String) {
    try {
        // A null style, or one that is not an integer, throws before the request and lands in the
        // catch.
        Repository.instance
            .swapCartoon(photoUrl, args.faceFunction.style!!.toInt())
            .flowOn(Dispatchers.IO)
            .collect(CartoonResultCollector)
    } catch (e: Exception) {
        e.printStackTrace()
        onFaceChangeFailed()
    }
}
