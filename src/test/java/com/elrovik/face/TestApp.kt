package com.elrovik.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import server.BackendServer
import java.io.File
import java.io.FileInputStream

/**
 * Robolectric's test application (named Test + App): the back end runs before App starts the SDKs,
 * and the device has an ANDROID_ID as a real one does. With native graphics, the first image
 * decode sets up the native runtime's class references; it must run on the main thread (a worker
 * thread's lookup aborts the JVM), so one tiny picture is written and read back here first.
 */
class TestApp : App() {
    override fun onCreate() {
        BackendServer.start()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "android-0")
        val file = File(cacheDir, "warm-up.png")
        file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeFile(file.path)
        FileInputStream(file).use { BitmapFactory.decodeFileDescriptor(it.fd) }
        super.onCreate()
    }
}
