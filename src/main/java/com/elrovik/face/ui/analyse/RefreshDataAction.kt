/*
 * Function object that calls triggerShare on its fragment when invoked.
 */
package com.elrovik.face.ui.analyse

class RefreshDataAction(val fragment: FaceAnalyseResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.triggerShare()
    }
}
