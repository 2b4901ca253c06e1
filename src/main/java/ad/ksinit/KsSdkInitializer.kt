/*
 * Starts KsAdSDK with the given context, a fixed app id, notifications turned on, and debug mode
 * taken from App.isDebug().
 */
package ad.ksinit

import android.content.Context
import com.elrovik.face.App
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

/**
 * 快手广告 SDK 初始化。
 */
object KsSdkInitializer {
    fun init(context: Context) {
        KsAdSDK.init(
            context,
            SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .showNotification(true)
                .debug(App.isDebug())
                .build()
        )
    }
}
