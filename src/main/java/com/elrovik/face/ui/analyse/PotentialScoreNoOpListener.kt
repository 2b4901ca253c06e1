/*
 * Consumes clicks with an empty handler so taps stop at the view it is attached to.
 */
package com.elrovik.face.ui.analyse

import android.view.View

import com.elrovik.face.ui.view.ThrottledClickListener

class PotentialScoreNoOpListener : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        // 空实现（拦截点击）
    }
}
