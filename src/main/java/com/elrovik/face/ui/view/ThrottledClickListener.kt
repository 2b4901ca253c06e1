/*
 * Runs onThrottledClick only when the shared companion throttle accepts the click.
 */
package com.elrovik.face.ui.view

import android.view.View

interface ThrottledClickListener : View.OnClickListener {
    // Drops clicks that arrive within 300 ms of the last accepted one
    override fun onClick(v: View?) {
        if (ClickThrottle.isRapidClick()) return
        onThrottledClick(v)
    }

    fun onThrottledClick(view: View?)

    companion object ClickThrottle {
        // One timestamp is shared by every implementation, so a click on one view also blocks
        // clicks on other views.
        private var lastClickTime: Long = 0

        fun isRapidClick(): Boolean {
            val now = System.currentTimeMillis()
            val duration = now - lastClickTime
            if (duration < 300) return true
            lastClickTime = now
            return false
        }
    }
}
