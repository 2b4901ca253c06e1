/*
 * Collapses the fragment's app bar with animation each time it is invoked.
 */
package com.elrovik.face.ui.analyse

// 收起AppBar
class ExpandAppBarAction(
    private val fragment: FaceAnalyseResultFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.appBarLayout.setExpanded(false, true)
    }
}
