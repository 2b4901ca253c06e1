/*
 * Builds a ToponAdOption from a module data item and an optional ToponConfig; the config can only
 * replace the image size.
 */
package app.ad.option

import ad.sdk.AdSourceInfo
import com.sdk.ad.config.Size
import com.sdk.ad.config.ToponConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class ToponAdOption(moduleId :Int, adType: AdSourceInfo) :  AdOption(moduleId,adType){
    var tabId:String? = null    //广告id
    var timeout: Int = 3000
    /**
     * Stays 1080 by 1920 unless the config carries its own size.
     */
    var imageAdSize:Size = Size(1080,1920) //开屏宽高

    companion object {
        /**
         *creatOption
         * **/
        fun create(itemBean: ModuleDataItemBean, config: ToponConfig?): ToponAdOption {
            val option = ToponAdOption(itemBean.moduleId,AdSourceInfo(itemBean.advDataSource, itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.advPos = "${itemBean.fbAdvPos}"
            option.renderType = itemBean.render_type
            // Only the first entry of fbIds is used; a null list leaves fbId empty.
            itemBean.fbIds?.let { option.fbId  = it[0]}
            config?.let {
                it.imageAdSize?.let{
                    option.imageAdSize = it
                }
            }
            return option
        }

    }

}
