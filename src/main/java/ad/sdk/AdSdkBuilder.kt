/*
 * Lets the host fill in the AdSdkInitParam that AdSdkManager.initSdk reads as soon as applyParam
 * returns.
 */
package ad.sdk

import com.sdk.ad.AdSdkInitParam

interface AdSdkBuilder {
    val extraInfo: String

    fun applyParam(initParam: AdSdkInitParam?)
}
