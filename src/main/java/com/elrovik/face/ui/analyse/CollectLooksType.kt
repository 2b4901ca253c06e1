/*
 * Feeds every looks type result from the view model into this fragment through LooksTypeCollector.
 */
package com.elrovik.face.ui.analyse

private suspend fun FaceAnalyseResultFragment.collectLooksType() {
    viewModel.looksTypeResultF.collect(
        collector = LooksTypeCollector(this)
    )
}
