/*
 * Drives the dialog's countdown display, updating minutes and seconds every second and hiding the
 * countdown container when time runs out.
 */
package com.elrovik.face.ui.analyse

import android.os.CountDownTimer
import android.view.View

class CountdownTimer(millisInFuture: Long, private val fragment: ShareDialogFragment) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // 将毫秒转换为分钟和秒钟
        val total_seconds = millisUntilFinished / 1000
        // For 125000 ms: 125 seconds gives min 2 and sec 5; the % 60 wraps minutes past one hour.
        val min = total_seconds / 60 % 60
        val sec = total_seconds % 60
        fragment.binding.tvDownMin.text = min.toString()
        fragment.binding.tvDownSecond.text = sec.toString()
    }

    override fun onFinish() {
        fragment.binding.csCountDown.visibility = View.GONE
    }
}
