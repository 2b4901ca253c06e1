/*
 * Maps an uploaded file's URL and a numeric style, such as "2" parsed to 2, to the cartoon swap
 * flow.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.swapCartoon

internal fun faceExpressionSwap(result: AliOssResult, style: String) =
	Repository.instance.swapCartoon(result.fileUrl, style.toInt())
