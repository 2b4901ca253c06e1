/*
 * Creates a LibInit tied to this view model's scope and application; each initLib call replaces
 * the previous instance, passing through a possibly null uri.
 */
package com.elrovik.face.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.lib.LibInit

class MainViewModel(app: Application) : AndroidViewModel(app) {
    private val application: Application = app
    var libInit: LibInit? = null
    fun initLib(uri: Uri?) {
        libInit = LibInit(application = application, viewModelScope, uri) //插件初始化
    }
}
