/*
 * Opens the privacy policy web page in a browser through AppUtil, using the context given at
 * construction, each time the view is clicked.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil

class PrivacyPolicyClickListener(private val context: Context) : ThrottledClickListener {
    override fun onThrottledClick(view: View?) {
        AppUtil.openUrlInBrowser(context, "https://resource.example/app/privacy.html")
    }
}
