/*
 * Puts the countdown views back into their timing state. It stops the completion animation if it
 * is playing, hides that animation and the completed image, and shows the timing icon. It then
 * shows the minute and second text views with empty text.
 */
package com.elrovik.face.ui.pet

import android.view.View

private fun PetFragment.resetCountDownViews() {
    // 1. 停止动画
    if (binding.pagViewCountdownCompleted.isPlaying) {
        binding.pagViewCountdownCompleted.stop()
    }
    binding.imgCountdownCompleted.visibility = View.GONE
    binding.pagViewCountdownCompleted.visibility = View.GONE
    binding.imgTiming.visibility = View.VISIBLE
    
    // 2. 恢复TextView显示
    binding.tvMin.text = ""
    binding.tvMin.visibility = View.VISIBLE
    
    binding.tvSec.text = ""
    binding.tvSec.visibility = View.VISIBLE
}
