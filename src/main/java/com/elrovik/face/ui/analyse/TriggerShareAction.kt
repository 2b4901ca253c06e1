/*
 * Starts the fragment's share flow each time it is invoked as a function.
 */
package com.elrovik.face.ui.analyse

class TriggerShareAction (
    private val fragment: FaceAnalyseResultFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.triggerShare()
    }
}
