package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.SubModuleResult
import kotlinx.coroutines.flow.FlowCollector

// Converts each upstream response into a SubModuleResult before passing it on.
class SubDesMapCollector<T> constructor(
    private val downstream: FlowCollector<SubModuleResult>
) : FlowCollector<T> {

    /**
     * At runtime only the ApiResponse type is checked. Any other value throws ClassCastException
     * before downstream sees it.
     */
    override suspend fun emit(value: T) {
        (value as ApiResponse<SubModuleResult>).run {
            Repository.toSubModuleResult(this).let { downstream.emit(it) }
        }
    }
}
