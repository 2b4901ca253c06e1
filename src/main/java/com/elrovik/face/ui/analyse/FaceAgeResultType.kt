package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceAgeResult

/**
 * Names the full generic type ApiResponse<FaceAgeResult> as one concrete class.
 */
class FaceAgeResultType : k4.a_2<ApiResponse<FaceAgeResult>>()
