/*
 * Closes the subscription page through the view model's event handler, then reports an A/B-test
 * close event labelled with both configured product ids.
 */
package com.elrovik.face.ui.subiap

import analytics.StatisticParams
import analytics.StatisticReporter
import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

class CloseClickListener(private val viewModel: SubIapFragmentViewModel) : ThrottledClickListener {
    override fun onThrottledClick(view: View?) {
        viewModel.subIapEvent?.closeSubscribePage()
        // The label joins the two button product ids with "#", so "p1" and "p2" give "p1#p2".
        StatisticReporter.instance.reportAbTest(
            StatisticParams(
                "${viewModel.styleData.button1Text1}#${viewModel.styleData.button2Text1}",
                eventAction = "inapp_resource_close",
                abVer = "4"
            )
        )
    }
}
