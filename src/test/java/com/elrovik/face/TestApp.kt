package com.elrovik.face

import server.BackendServer

/** Robolectric's test application (named Test + App): the back end runs before App starts the SDKs. */
class TestApp : App() {
    override fun onCreate() {
        BackendServer.start()
        super.onCreate()
    }
}
