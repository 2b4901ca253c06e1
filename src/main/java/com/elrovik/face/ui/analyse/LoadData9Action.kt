/*
 * Function object whose invoke passes the stored analysis's imgPath to the fragment's showImage.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.SkinAnalysis

class LoadData9Action(val fragment: SkinBasicsGuideFragment, val skinAnalysis: SkinAnalysis) :
    () -> Unit {
    override fun invoke() {
        fragment.showImage(skinAnalysis.imgPath)
    }
}
