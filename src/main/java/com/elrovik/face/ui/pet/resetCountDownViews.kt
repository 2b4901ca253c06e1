package com.elrovik.face.ui.pet

import android.view.View

private fun PetFragment.resetCountDownViews() {
    // 1. 停止动画
    if (binding.countDownAnimView.isPlaying) {
        // stop() runs only while the animation is playing.
        binding.countDownAnimView.stop()
    }
    // Both the idle and the animated views are hidden, and the plain countdown layout is shown.
    binding.countDownIdleView.visibility = View.GONE
    binding.countDownAnimView.visibility = View.GONE
    binding.countDownLayout.visibility = View.VISIBLE
    
    // 2. 恢复TextView显示
    binding.countDownTipText.text = ""
    // The texts are cleared but left visible, so the next values can be filled in directly.
    binding.countDownTipText.visibility = View.VISIBLE
    
    binding.countDownTimeText.text = ""
    binding.countDownTimeText.visibility = View.VISIBLE
}
