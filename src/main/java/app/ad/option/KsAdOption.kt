package app.ad.option

import ad.sdk.AdSourceInfo
import com.kwad.sdk.api.KsScene
import com.sdk.ad.config.KSConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class KsAdOption(moduleId :Int, adType: AdSourceInfo) :  AdOption(moduleId,adType){
    var tabId:String? = null
    var scene: KsScene? = null

    companion object {
        fun create(itemBean: ModuleDataItemBean, config: KSConfig?): KsAdOption {
            val option = KsAdOption(itemBean.moduleId,AdSourceInfo(itemBean.advDataSource,itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.renderType = itemBean.render_type
            option.advPos = "${itemBean.fbAdvPos}"
            itemBean.fbIds?.let { option.fbId  = it[0]}
            // KsScene takes the position id as a Long, so fbId must be numeric after trimming. If
            // fbIds is null, fbId stays empty and no scene is built.
            val posId = option.fbId.trim().toLongOrNull() ?: return option
            val builder :  KsScene.Builder =  KsScene.Builder(posId).adNum(itemBean.fbAdvCount)
            config?.let{
                // Only positive sizes are applied. Zero or a negative value keeps the builder's
                // own setting.
                if(it.size.width>0){
                    builder.width(it.size.width)
                }
                if(it.size.height>0){
                    builder.height(it.size.height)
                }
            }
            option.scene = builder.build()
            return option
        }
    }

}
