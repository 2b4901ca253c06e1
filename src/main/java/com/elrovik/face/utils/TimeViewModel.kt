/*
 * Counts seconds on a background Timer and reports each new count to one listener.
 * setTimeChangeListener must be called before the first tick, because the tick calls the lateinit
 * listener.
 */
package com.elrovik.face.utils

import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

class TimeViewModel : ViewModel() {

    private lateinit var timer: Timer
    private var elapsedSeconds=0
    private lateinit var onTimeChangeListener: OnTimeChangeListener

    fun stopTimer () {
        timer.cancel()
    }

    fun setTimeChangeListener(onTimeChangeListener: OnTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener
    }

    fun startTimer(startAt: Int) {
        if (::timer.isInitialized) timer.cancel()
        timer = Timer()
        elapsedSeconds = startAt
        val timerTask = object : TimerTask() {
            override fun run() {
                elapsedSeconds++
                onTimeChangeListener.onTimeChanged(elapsedSeconds)
            }
        }
        // The first tick comes after one second and then one tick each second, on the timer's
        // thread. With startAt 5 the listener gets 6, 7, 8 and so on.
        timer.schedule(timerTask, 1000, 1000)
    }

    override fun onCleared() {
        super.onCleared()
        if (::timer.isInitialized) timer.cancel()
    }

    interface OnTimeChangeListener{
        fun onTimeChanged(seconds: Int)
    }

}
