/*
 * Sends a cross-dress request for an image and hair style on the IO dispatcher and passes each
 * queue response to CrossDressCollector. Any exception other than cancellation is printed and
 * reported through onCrossDressFailed.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun FaceAnalyseResultViewModel.crossDress(
    imgUrl: String,
    hairStyle: Int,
    generateType: Int
) {
    try {
        // VIP state is read once, when the request starts.
        Repository.instance.crossDressCreate(imgUrl, hairStyle, PrivilegeManager.isVipActive())
            .flowOn(Dispatchers.IO)
            .collect(CrossDressCollector(this, generateType, hairStyle))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Cancellation is rethrown above, so only other failures are reported here.
        e.printStackTrace()
        onCrossDressFailed()
    }
}
