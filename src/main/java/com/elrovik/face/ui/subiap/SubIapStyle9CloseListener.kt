/*
 * On a throttled click, asks the view model's event callback to close the page; with no callback
 * set, nothing happens.
 */
package com.elrovik.face.ui.subiap

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

class SubIapStyle9CloseListener(private val model: SubIapFragmentViewModel) : ThrottledClickListener {

    override fun onThrottledClick(v: View?) {
        model.subIapEvent?.closeSubscribePage()
    }
}
