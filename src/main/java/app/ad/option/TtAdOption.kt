/*
 * Builds a TtAdOption whose AdSlot is assembled from a module data item and an optional TTConfig.
 * The item gives the code id (first fbIds entry) and ad count; the config sets the timeout and
 * adds deep link, image and express sizes, orientation, load type and render control. When config
 * is null none of those config-driven builder calls run.
 */
package app.ad.option

import ad.sdk.AdSourceInfo
import android.content.Context
import app.ad.util.AdSdkLog
import app.ad.util.DisplayUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.sdk.ad.config.TTConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class TtAdOption(moduleId :Int, adType: AdSourceInfo) :  AdOption(moduleId,adType){
    var tabId:String? = null
    var adSlot: AdSlot? = null
    var timeout: Int = 3000

    companion object {
        /**
         *creatOption
         * **/
        fun create(context: Context,itemBean: ModuleDataItemBean, config: TTConfig?): TtAdOption {
            val option = TtAdOption(itemBean.moduleId,AdSourceInfo(itemBean.advDataSource,itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.advPos = "${itemBean.fbAdvPos}"
            option.renderType = itemBean.render_type
            itemBean.fbIds?.let { option.fbId  = it[0]}
            // Must follow the fbIds copy above, since setCodeId reads fbId.
            val builder = AdSlot.Builder().setCodeId(option.fbId).setAdCount(itemBean.fbAdvCount)

            config?.let {
                // Only a positive splashTimeout replaces the 3000 default; 0 keeps 3000.
                if(it.splashTimeout>0){
                    option.timeout = it.splashTimeout
                }
                it.supportDeepLink?.let{
                    builder.setSupportDeepLink(it)
                }
                it.imageAcceptSize?.let{
                    builder.setImageAcceptedSize(it.width,it.height)
                    AdSdkLog.log("AdSdk_1.84", " builder.setImageAcceptedSize(${it.width}, ${it.height})")
                }
                // Express size is applied only for template rendering; the log shows the raw
                // config values while the builder gets the DisplayUtil.convertSize results.
                if (option.renderType){
                    it.expressViewAcceptedSize?.let{
                        builder.setExpressViewAcceptedSize(DisplayUtil.convertSize(context,it.width),DisplayUtil.convertSize(context,it.height))
                        AdSdkLog.log("AdSdk_1.84", " builder.setExpressViewAcceptedSize(${it.width.toFloat()}, ${it.height.toFloat()})")
                    }
                }
                builder.setOrientation(it.orientation)
                builder.setAdLoadType(TTAdLoadType.LOAD)
                builder.supportRenderControl()
            }

            option.adSlot = builder.build()

            return option
        }

    }
}
