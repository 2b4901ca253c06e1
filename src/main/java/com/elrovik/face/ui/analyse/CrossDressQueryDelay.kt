/*
 * Suspends for the queue wait, then launches another status query for the same task.
 */
package com.elrovik.face.ui.analyse

import kotlinx.coroutines.delay

internal suspend fun FaceAnalyseResultViewModel.crossDressQueryDelay(
    delay: Int,
    generateType: Int,
    hairStyle: Int,
    taskId: Long
) {
    // delay is given in seconds
    delay(delay * 1000L)
    launchCrossDressQuery(generateType, hairStyle, taskId)
}
