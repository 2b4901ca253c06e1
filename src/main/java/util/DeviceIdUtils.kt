package util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /** The publisher's device id Pangle mediation reports: the android id. */
    @SuppressLint("HardwareIds")
    fun getPublisherDid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
