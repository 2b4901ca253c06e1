/*
 * Base placement settings, all mutable with defaults, that the per-network option types extend.
 */
package app.ad.option

import ad.sdk.AdSourceInfo

open class AdOption(val moduleId :Int, val adType:AdSourceInfo) {
    var sequence:Int = 0
    var advPos :String = ""
    var placementId:String = ""  //广告id
    var fbId:String = ""       //第三方id
    var renderType:Boolean = true //是否模板渲染
}
