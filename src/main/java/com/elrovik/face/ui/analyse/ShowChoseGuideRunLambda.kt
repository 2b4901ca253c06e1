/*
 * Leaves showing the choice guide entirely to the fragment.
 */
package com.elrovik.face.ui.analyse

private fun showChoseGuideRunLambda(fragment: FaceAnalyseStartFragment) {
    // 调用Fragment的showChoseGuideFor方法
    fragment.showChoseGuideFor()
}
