/*
 * Builds a TtmAdOption from a module data item and an optional TTMConfig. Besides the common ids,
 * it parses a '#'-separated url into source, app id and position id, clamps the ad count, and
 * takes splash, download, deep-link, size and orientation settings from the config.
 */
package app.ad.option

import ad.sdk.AdSourceInfo
import com.sdk.ad.config.Size
import com.sdk.ad.config.TTMConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class TtmAdOption(moduleId :Int, adType: AdSourceInfo) :  AdOption(moduleId,adType){
    var tabId:String? = null    //广告id
    var downloadConfirm:Boolean = false //是否弹出二次下载确认弹窗
    var splashPreLoad:Boolean = false   //开屏是否预加载
    var splashShake:Boolean = false     //开屏是否兼容摇一摇
    var timeout: Int = 3000             //开屏超时时间
    var imageAdSize:Size = Size(1080,1920) //开屏宽高
    var supportDeepLink: Boolean? = false    //开屏支持app_link
    var byAdSource:Int = -1
    var byAdAppId:String = ""          //穿山甲应用id
    var byAdAppPosId:String = ""       //穿山甲应用广告id
    var adCount:Int = 1
    var orientation: Int = 1
    /**
     * Prints tabId under the label appId.
     */
    override fun toString(): String {
        return "TTMAdOption(appId=$tabId, downloadConfirm=$downloadConfirm, timeout=$timeout, imageAdSize=${imageAdSize}, supportDeepLink=${supportDeepLink}, " +
                "byAdSource=$byAdSource, byAdAppid='$byAdAppId', byAdAppPosid='$byAdAppPosId', mAdCount=$adCount, isSplashPreLoad=$splashPreLoad, isSplashShake=$splashShake, orientation=$orientation)"
    }
    companion object {
        fun create(itemBean: ModuleDataItemBean, config: TTMConfig?): TtmAdOption {
            val option = TtmAdOption(itemBean.moduleId, AdSourceInfo(itemBean.advDataSource, itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.advPos = "${itemBean.fbAdvPos}"
            option.renderType = itemBean.render_type
            // Fields are assigned in order and any exception is caught, so partial input keeps
            // what was parsed: "5#abc" sets byAdSource 5 and byAdAppId "abc", then list[2] throws
            // and byAdAppPosId keeps its default; a non-numeric first part leaves all three at
            // defaults.
            try {
                itemBean.url?.let {
                    val list = it.split("#")
                    list?.apply {
                        option.byAdSource = list[0].toInt()
                        option.byAdAppId = list[1]
                        option.byAdAppPosId = list[2]
                    }
                }
            }catch (e:Exception){}
            itemBean.fbIds?.let { option.fbId  = it[0]}
            // A count of 0 or below becomes 1; 3 stays 3.
            option.adCount = Math.max(1,itemBean.fbAdvCount)

            config?.let{
                option.splashPreLoad = it.isSplashPreLoad
                option.splashShake = it.isSplashShake
                option.downloadConfirm = it.downloadConfirm
                // Copied without a positive check, so any config value, 0 included, replaces the
                // 3000 default.
                option.timeout = it.splashTimeout
                it.supportDeepLink?.let{
                    option.supportDeepLink = it
                }
                it.imageAdSize?.let{
                    option.imageAdSize = it
                }
                option.orientation = it.orientation
            }
            return option
        }
    }
}
