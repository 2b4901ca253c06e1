package com.elrovik.face.ui.analyse

private suspend fun FaceAnalyseResultFragment.collectLooksType() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.looksTypeFlow.collect(
        collector = LooksTypeCollector(this)
    )
}
