/*
 * Builds a BdAdOption from a module data item plus an optional BDConfig: ids, render flag and
 * position come from the item, and only the download-confirm flag comes from the config.
 */
package app.ad.option

import ad.sdk.AdSourceInfo
import com.sdk.ad.config.BDConfig
import com.sdk.ad.net.bean.ModuleDataItemBean

class BdAdOption(moduleId :Int, adType:AdSourceInfo) : AdOption(moduleId,adType) {
    var tabId:String? = null    //广告id
    var downloadConfirm:Boolean = true //是否弹出二次下载确认弹窗
    companion object {
        fun create(itemBean: ModuleDataItemBean, config: BDConfig?): BdAdOption {
            val option = BdAdOption(itemBean.moduleId, AdSourceInfo(itemBean.advDataSource, itemBean.onlineAdvType))
            option.tabId = itemBean.fbTabId
            option.renderType = itemBean.render_type
            option.advPos = "${itemBean.fbAdvPos}"
            itemBean.fbIds?.let { option.fbId  = it[0]}
            // A null config keeps downloadConfirm at its true default.
            config?.let {
                option.downloadConfirm = it.downloadConfirm
            }
            return option
        }
    }
}
