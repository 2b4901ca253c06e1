/*
 * Collects the five string fields of a pn 2 promotion bean. Callers set advertId and then fill the
 * rest from a TTKInfo with fillFromUserInfo. The result is turned into JSON with short keys (af,
 * aa, ge, re, oaid) for logging, or into a PromotionDataBean for sending.
 */
package com.selmeno.v2.internal

import android.text.TextUtils
import com.sdk.statistic.bean.PromotionDataBean
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.UserFrom
import org.json.JSONException
import org.json.JSONObject

/**
 * 45协议桥接请求构造
 */
class Statistics45Builder {
    // App来源
    var afDetails = ""
        set
    var afAgency = ""
        set
    /**
     * Nullable only because of the setter. fillFromUserInfo turns null back into "", which
     * toPromotionBean relies on.
     */
    var ga: String? = ""
        set
    var referrer = ""
        set
    var advertId = ""
        set

    /**
     * An empty campaign or originData becomes "", and referrer is always cleared. ga is set only
     * for Organic or GABuy users and otherwise keeps its current value, which is "" on a new
     * builder. An exception is printed and the partly filled builder is still returned.
     */
    fun fillFromUserInfo(buyTrackerUserInfo: TTKInfo): Statistics45Builder {
        try {
            afAgency = if (TextUtils.isEmpty(buyTrackerUserInfo.campaign)) "" else buyTrackerUserInfo.campaign!!
            referrer = ""
            afDetails = if (TextUtils.isEmpty(buyTrackerUserInfo.originData)) "" else buyTrackerUserInfo.originData!!
            if (buyTrackerUserInfo.userFrom == UserFrom.Organic.value) {
                ga = StatisticConfig.getOrganicUtm()
            } else if (buyTrackerUserInfo.userFrom == com.selmeno.v2.UserFrom.GABuy.value) {
                ga = StatisticConfig.buildBannerUtm(buyTrackerUserInfo)
            }
            // Neither UTM helper returns null, so this only resets a null assigned from outside.
            if (ga == null) {
                ga = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun toJsonString(): String {
        val pn2Json = JSONObject()
        //  App来源详情	string	App来源参数
        //	App来源机构	string	App来源所述渠道
        //  来源地址	string	GA来源是自然量时，ge> utm_source为google-play&utm_medium为organic时；GA来源信息是banner时，传递自己的投放信息；其他来源类型时为空
        //	用户参数	string	一般传空
        //  广告标识	string
        try {
            // put returns the same JSONObject, so the chain fills all five keys. Any exception
            // leaves the keys added before it.
            pn2Json.put("af", afDetails)
                .put("aa", afAgency)
                .put("ge", ga)
                .put("re", referrer)
                .put("oaid", advertId)
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
        return pn2Json.toString()
    }

    fun toPromotionBean(): PromotionDataBean {
        val promotionDataBean = PromotionDataBean()
        // pn 2 is the value UploadListener checks to record that the 45 upload succeeded.
        promotionDataBean.pn = 2
        promotionDataBean.setAFAgency(afAgency)
        promotionDataBean.setAFDetails(afDetails)
        // Throws if ga was set to null after the last fillFromUserInfo call.
        promotionDataBean.setGa(ga!!)
        promotionDataBean.setReferrer(referrer)
        promotionDataBean.setAdvertId(advertId)
        return promotionDataBean
    }

    override fun toString(): String {
        return "Statistics45Builder{" +
                "af='" + afDetails + '\'' +
                ", aa='" + afAgency + '\'' +
                ", ge='" + ga + '\'' +
                ", re='" + referrer + '\'' +
                ", oaid='" + advertId + '\'' +
                '}'
    }
}
