/*
 * Moves the tutorial one step forward shortly after a PAG animation finishes; every other playback
 * event is ignored.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.lifecycleScope
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

/**
 * 播放结束后延迟跳转下一步
 * */
internal class Block3PagListener(private val fragment: QFaceFragment) : PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(pagImageView: PAGImageView) {
        // do nothing
    }

    override fun onAnimationEnd(pagImageView: PAGImageView) {
        AppLog.instance.d("lhb", "onAnimationEnd")
        // Launched in the fragment's lifecycle scope on the main thread, so the delayed step is
        // dropped if that lifecycle is destroyed first, and nextStep runs on the UI thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Holds the finished frame for 500 ms before advancing.
            delay(500)
            AppLog.instance.d("lhb", "onAnimationEnd nextStep")
            fragment.nextStep()
        }
    }

    override fun onAnimationCancel(pagImageView: PAGImageView) {
        // do nothing
    }

    override fun onAnimationRepeat(pagImageView: PAGImageView) {
        // do nothing
    }

    override fun onAnimationUpdate(pagImageView: PAGImageView) {
        // do nothing
    }
}
