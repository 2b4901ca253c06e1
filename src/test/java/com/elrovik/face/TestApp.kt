package com.elrovik.face

import android.provider.Settings
import server.BackendServer

/**
 * Robolectric's test application (named Test + App): the back end runs before App starts the SDKs,
 * and the device has an ANDROID_ID as a real one does.
 */
class TestApp : App() {
    override fun onCreate() {
        BackendServer.start()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "android-0")
        super.onCreate()
    }
}
