/*
 * Starts the fragment's share flow each time it is invoked as a function.
 */
package com.elrovik.face.ui.analyse

// 定义分享操作的Action类
class TriggerShareAction2 (
    private val fragment: FaceAnalyseResultFragment,) :() -> Unit {
    override fun invoke() {
        fragment.triggerShare()
    }
}
