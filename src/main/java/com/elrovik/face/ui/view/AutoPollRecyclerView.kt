/*
 * RecyclerView that scrolls itself a little every 16 ms, stops when the user touches it and
 * resumes when the touch ends. startPolling sets both flags and posts PollTask. Each run scrolls
 * by two pixels on both axes and reposts itself while both flags are true. polling tracks whether
 * the loop is running. autoPollEnabled records that auto-scrolling was requested, so onTouchEvent
 * can restart it.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    companion object

    private var polling = false
    private var autoPollEnabled = false

    private var pollTask = PollTask(this)

    class PollTask(autoPollRecyclerView: AutoPollRecyclerView) : Runnable {
        // Holds the view weakly, so a pending post does not keep the view alive; once the view is
        // collected, the task does nothing and the chain ends.
        private val recyclerViewRef: WeakReference<AutoPollRecyclerView> = WeakReference(autoPollRecyclerView)

        override fun run() {
            recyclerViewRef.get()?.let { autoPollRecyclerView ->
                val polling = autoPollRecyclerView.polling
                val autoPollEnabled = autoPollRecyclerView.autoPollEnabled
                if (polling && autoPollEnabled) {
                    val offset = 2
                    autoPollRecyclerView.scrollBy(offset, offset)
                    autoPollRecyclerView.postDelayed(autoPollRecyclerView.pollTask, 16)
                }
            }
        }
    }


    fun startPolling() {
        // Removes any pending post first, so a repeat call does not leave two chains of the same
        // task queued.
        if (polling) {
            stopPolling()
        }
        autoPollEnabled = true
        polling = true
        postDelayed(pollTask, 16)
    }

    /**
     * Clears only polling; autoPollEnabled stays true, so the next touch release restarts
     * scrolling.
     */
    fun stopPolling() {
        polling = false
        removeCallbacks(pollTask)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (polling) {
                    stopPolling()
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                if (autoPollEnabled) {
                    startPolling()
                }
            }
        }
        // Always hands the event to RecyclerView, so normal drag scrolling still works while the
        // loop is paused.
        return super.onTouchEvent(event)
    }

}
