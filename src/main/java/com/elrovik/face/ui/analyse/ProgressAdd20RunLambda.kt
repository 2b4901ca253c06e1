/*
 * Copies the view model's current progress into both the text and the bar, so a progress of 40
 * shows as "40%".
 */
package com.elrovik.face.ui.analyse

private fun progressAdd20RunLambda(fragment: FaceAnalyseStartFragment) {
    fragment.binding.tvProgress.text =
        StringBuilder().append(fragment.viewModel.currentProgress()).append("%").toString()
    fragment.binding.progressBar.progress = fragment.viewModel.currentProgress()
}
