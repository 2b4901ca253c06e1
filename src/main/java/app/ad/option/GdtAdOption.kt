/*
 * Builds a GdtAdOption from a module data item and an optional GDTConfig. The item supplies ids,
 * render flag, position and fetch count; the config supplies native size, video option, banner
 * refresh, confirm policy and download flag, and when it is null those keep their defaults.
 */
package app.ad.option

import ad.sdk.AdSourceInfo
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.sdk.ad.config.GDTConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class GdtAdOption(moduleId :Int, adType:AdSourceInfo) :  AdOption(moduleId,adType) {

    var tabId:String? = null
    var advCount:Int = 1            //一次最大拉取广告数量
    var adSize: ADSize? = null      //广告位大小
    var videoOption: VideoOption? = null
    var bannerRefresh:Int = 0
    var confirmPolicy: DownAPPConfirmPolicy = DownAPPConfirmPolicy.Default
    var downloadConfirm:Boolean =false
    companion object {
        fun create(itemBean: ModuleDataItemBean, config: GDTConfig?): GdtAdOption {
            val option = GdtAdOption(itemBean.moduleId,AdSourceInfo(itemBean.advDataSource,itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.renderType = itemBean.render_type
            option.advPos = "${itemBean.fbAdvPos}"
            itemBean.fbIds?.let { option.fbId  = it[0]}
            option.advCount = itemBean.fbAdvCount
            config?.let {
               option.adSize =  it.adNativeSize
               option.videoOption = it.videoOption
               option.bannerRefresh = it.bannerRefresh
               // The boolean maps to the SDK policy: true gives Default, false gives NOConfirm.
               option.confirmPolicy = if(it.confirmPolicy) DownAPPConfirmPolicy.Default else  DownAPPConfirmPolicy.NOConfirm
                option.downloadConfirm = it.downloadConfirm
            }
            // Runs both when config is null and when it carries no native size.
            if(option.adSize == null){
                //未配置时使用默认尺寸
                option.adSize = ADSize(-1,-2)
            }
            return option
        }
    }
}
