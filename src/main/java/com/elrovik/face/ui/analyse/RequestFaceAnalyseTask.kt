/*
 * Suspending task that passes its hairstyle number as a decimal string, with the file's absolute
 * path, to the view model's face-analysis request.
 */
package com.elrovik.face.ui.analyse

import java.io.File

internal class RequestFaceAnalyseTask(
    private val model: FaceAnalyseResultViewModel,
    private val hairStyle: Int,
    private val file: File,
) {
    suspend operator fun invoke() {
        model.requestFaceAnalyse(
            hairStyle.toString(),
            file.absolutePath,
        )
    }
}
