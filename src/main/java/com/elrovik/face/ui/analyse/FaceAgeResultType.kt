/*
 * Captures the generic type ApiResponse<FaceAgeResult> so Gson can deserialize it despite type
 * erasure.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.google.gson.reflect.TypeToken

class FaceAgeResultType : TypeToken<ApiResponse<FaceAgeResult>>()
