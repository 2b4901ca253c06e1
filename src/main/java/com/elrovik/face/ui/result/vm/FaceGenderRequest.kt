/*
 * Turns an uploaded photo into the gender-swap request by passing only its fileUrl and the gender
 * string on to Repository.swapGender.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.flow.Flow

internal fun faceGenderRequest(result: AliOssResult, gender: String): Flow<FaceAgeResult> =
    Repository.instance.swapGender(result.fileUrl, gender)
