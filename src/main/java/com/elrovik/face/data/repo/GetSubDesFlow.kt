/*
 * Serializes a request built from the integrated device info to JSON, posts it through
 * getSubModuleTree and emits one response per collection.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.WallPaperIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.SubModuleResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun getSubDesFlow(): Flow<ApiResponse<SubModuleResult>> =
    flow {
        // Device info is gathered on each collection, while the other two arguments never change.
        val params = WallPaperIntegrated(DeviceIntegrated.getIntegrated(), 30, "1692759625801")
        val json = Gson().toJson(params)
        val body = json.toRequestBody()
        emit(RetrofitFactory.integratedApi().getSubModuleTree(body))
    }
