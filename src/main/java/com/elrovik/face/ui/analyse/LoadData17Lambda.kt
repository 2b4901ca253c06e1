/*
 * When invoked, passes the fragment and the stored analysis's image path to loadOriginalImage,
 * taking no arguments.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.SkinAnalysis

class LoadData17Lambda(private val fragment: SkinBasicsGuideFragment, private val skinAnalysis: SkinAnalysis) : () -> Unit {
    override fun invoke() {
        SkinBasicsGuideFragment.loadOriginalImage(fragment, skinAnalysis.imgPath)
    }
}
